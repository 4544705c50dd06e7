/*
 * Holds the state a magazine footer renders: title, paging position, scroll direction and layout
 * flags.
 */
package app.contentdetail

internal data class MagazineFooterUiModel(
    val title: String,
    val hasNextContent: Boolean,
    val hasFullScreenToggle: Boolean = false,
    val isFullScreenLayout: Boolean,
    val isInformationEnabled: Boolean,
    val totalPages: Int,
    val currentPageZeroBasedIndex: Int,
    val scrollDirection: ScrollDirection,
    val hasPrependItem: Boolean,
) {
    companion object {
        /**
         * Computed once as the sum of two paddings and an icon size.
         */
        val TOTAL_HEIGHT = PaddingLarge + PaddingMedium + IconSize
    }
}
