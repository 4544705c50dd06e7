/*
 * Records the previous and next titles of the current navigation state under the pager indices on
 * either side of the current page. It then sets the view model's navigation-loading flag to true.
 */
package app.contentdetail

import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine that stores the neighbouring titles by page index and sets the navigation loading flag.
 */
class SaveNavigationHistoryCoroutine(
    private val viewModel: ContentDetailViewModel,
    private val navState: MutableState<NavigationState?>,
    private val indexToTitle: SnapshotStateMap<Int, String>,
    private val pagerState: IntState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        navState.value?.let { state ->
            state.previousTitle?.let { indexToTitle[pagerState.intValue - 1] = it }
            state.nextTitle?.let { indexToTitle[pagerState.intValue + 1] = it }
        }
        val stateFlow = viewModel.isLoadingNavigationState
        while (true) {
            val value = stateFlow.value
            if (stateFlow.compareAndSet(value, true)) break
        }
    }
}
