package app.contentdetail

import app.contentdetail.ContentDetailUiModel.MagazineSectionUiModel
import kotlinx.coroutines.CoroutineScope

// Runs the block once the pager has reached the last page of the section
class PageSettledEffect(
    private val state: MagazineSectionUiModel,
    private val block: suspend () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // When isLast, the pager index is reduced by one first. Example: isLast, four titles, page
        // 4 gives 3, the lastIndex, so block runs.
        val receivedCount = if (state.isLast) {
            state.currentPageOnPager - 1
        } else {
            state.currentPageOnPager
        }

        if (receivedCount == state.pageTitles.lastIndex) {
            block()
        }
    }
}
