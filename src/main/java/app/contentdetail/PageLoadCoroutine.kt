/*
 * Starts loading one page through its error-state manager, with a listener that reports back to
 * the view model for that page.
 */
package app.contentdetail

import app.error2.ErrorState
import kotlinx.coroutines.CoroutineScope

class PageLoadCoroutine(
    val state: DetailState,
    val pageIndex: Int,
    val scope: ErrorState,
    val viewModel: ContentDetailViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // Example: with a leading page, pageIndex 3 uses manager 2; without one it uses 3.
        // getOrNull makes -1 or an index past the end load nothing.
        val index = if (state.hasLeadingPage) pageIndex - 1 else pageIndex
        state.errorStateManagers.getOrNull(index)?.load(
            scope = scope,
            errorListener = PageLoadListener(viewModel, pageIndex),
            onComplete = null
        )
    }
}
