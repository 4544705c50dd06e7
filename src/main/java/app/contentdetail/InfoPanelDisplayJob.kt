/*
 * Suspending job that switches the shown content type to the information panel, then animates the
 * pager one page past `pageIndex`.
 */
package app.contentdetail

import analytics.ContentType
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState

class InfoPanelDisplayJob(
    private val infoState: MutableState<ContentType>,
    private val pagerState: PagerState,
    private val pageIndex: Int
){
    suspend fun invoke() {
        infoState.value = ContentType.INFORMATION_PANEL
        // Suspends until the scroll animation finishes; for pageIndex 2 it scrolls to page 3.
        pagerState.animateScrollToPage(pageIndex + 1)
    }
}
