/*
 * Suspending body that moves the pager straight to pageIndex through scrollToPage, so it must run
 * inside a coroutine.
 */
package app.contentdetail

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class PagerScrollCoroutine(val state: PagerState, val pageIndex: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        state.scrollToPage(pageIndex)
    }
}
