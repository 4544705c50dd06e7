/*
 * Flags that tell a movie player overlay which controls to show, whether the loading icon appears
 * and whether the overlay is visible.
 */
package app.contentdetail

data class MoviePlayerWithOverlayUiModel(
    val hasRewind10Button: Boolean,
    val hasPlayButton: Boolean,
    val hasPauseButton: Boolean,
    val hasReplayButton: Boolean,
    val hasForward10Button: Boolean,
    val hasLoadingIcon: Boolean,
    val isOverlayVisible: Boolean,
)
