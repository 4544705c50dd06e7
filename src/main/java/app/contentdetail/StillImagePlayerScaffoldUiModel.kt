package app.contentdetail

import app.content2.SmgmContent

/**
 * isNewsOverlayVisible lives outside the constructor, so equals and hashCode ignore it; copy
 * recomputes it, e.g. isNews true with overlay hidden gives false.
 */
data class StillImagePlayerScaffoldUiModel(
    val isNews: Boolean,
    val isOverlayExceptBottomActionButtonVisible: Boolean,
    val isFullScreenLayout: Boolean,
    val hasScrollIndicator: Boolean,
    val smgmContent: SmgmContent?,
    val footerUiModel: StillImageFooterUiModel,
    val isBottomActionButtonVisible: Boolean,
) {
    /** Whether the still image overlay for a news content is visible. */
    val isNewsOverlayVisible: Boolean = isNews && isOverlayExceptBottomActionButtonVisible
}
