/*
 * Suspends while the pager animates to the given page, so it must run inside a coroutine.
 */
package app.bootstrap

import androidx.compose.foundation.pager.PagerState

class SelectorLoadCoroutine(
    private val pagerState: PagerState,
    private val page: Int,
) {
    suspend operator fun invoke() {
        pagerState.animateScrollToPage(page)
    }
}
