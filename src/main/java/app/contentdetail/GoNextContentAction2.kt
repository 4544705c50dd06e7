/*
 * Builds a callback that moves to the next content. It pauses the player if there is one, and
 * dismisses any rating dialog only when the next content cannot open in full screen. It then calls
 * goToContent.
 */
package app.contentdetail

import androidx.compose.runtime.MutableState

fun interface GoNextContentAction2 : () -> Unit {

    companion object {
        fun create(
            player: MoviePlayerState?,
            contentSection: ContentDetailPageUiModel.MovieSectionUiModel,
            goToContent: () -> Unit,
            shouldShowRatingDialog: MutableState<MoviePlayerUiState>,
            contentDetailSectionState: StateSetter,
            onPlayToggled: (Int, Boolean) -> Unit,
        ): GoNextContentAction2 =
            GoNextContentAction2 {
                player?.controller?.pause()
                // When the next content supports full screen, the rating dialog state is left as
                // it is before navigating.
                if (!contentSection.isNextContentFullScreenSupported()) {
                    dismissRatingDialogIfShown(
                        onPlayToggled,
                        shouldShowRatingDialog,
                        contentDetailSectionState,
                        userExited = false,
                    )
                }
                goToContent()
            }
    }
}
