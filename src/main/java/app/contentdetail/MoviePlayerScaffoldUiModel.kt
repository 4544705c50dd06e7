/*
 * Immutable layout and playback flags for the movie player scaffold, with four more flags derived
 * once in init from the constructor values.
 */
package app.contentdetail

import app.stepping.StepDirection

data class MoviePlayerScaffoldUiModel(
    val movieAspectRatio: Float,
    val isPlayerSectionFillMaxSize: Boolean,
    val isFullScreenLayout: Boolean,
    val isFooterControlSectionVisible: Boolean,
    val isFloatingButtonSectionVisible: Boolean,
    val ratingUiModel: RatingUiModel?,
    val isNewsVisible: Boolean,
    val isPiPMode: Boolean,
    val enableEnterPiPMode: Boolean,
    val isMuteOn: Boolean,
    val playbackSpeed: Float,
    val isSeekDirectionModeEnabled: Boolean,
    val seekDirection: StepDirection?,
    val isFullScreenSwipeEnabled: Boolean
) {
    val isFooterControlSectionShown: Boolean
    val showControls: Boolean

    val isSeekDirectionDefault: Boolean
    val hasSeekDirection: Boolean

    init {
        this.isFooterControlSectionShown = this.isFooterControlSectionVisible
        // Controls show when either section is visible, so footer false and floating true gives
        // true.
        this.showControls = this.isFooterControlSectionVisible || this.isFloatingButtonSectionVisible

        // True only when seek-direction mode is on but no direction is set. A null direction with
        // the mode off gives false.
        this.isSeekDirectionDefault = this.seekDirection == null && this.isSeekDirectionModeEnabled
        this.hasSeekDirection = this.seekDirection != null
    }
}
