/*
 * Holds the layout state for the magazine viewer scaffold.
 */
package app.contentdetail

internal data class MagazineViewerScaffoldUiModel(
    val isNews: Boolean,
    val isOverlayVisible: Boolean,
    val isFullScreenLayout: Boolean,
    val hasScrollIndicator: Boolean,
    val footerUiModel: MagazineFooterUiModel,
    val totalPagesOnPager: Int,
    val isRatingVisible: Boolean,
    val directionGuidanceResId: Int,
    val initialPageOnPager: Int,
    val hasPrependItem: Boolean,
    val hasAppendItem: Boolean,
) {
    /**
     * Computed once when the object is built and not a constructor parameter, so it stays out of
     * equals and copy arguments. For example, isNews true with isOverlayVisible false gives false.
     */
    val isNewsOverlayVisible: Boolean = isNews && isOverlayVisible
}
