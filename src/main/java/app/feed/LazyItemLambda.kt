/*
 * Renders one lazy-list item as a collapsible schedule section built from the feed state's home
 * schedule content.
 */
package app.feed

import androidx.compose.foundation.lazy.LazyListState
import Ib.m_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.webview2.FeedRouter
import kotlinx.coroutines.CoroutineScope

class LazyItemLambda(
    private val state: AnimationViewModel.FeedUiState,
    private val item: FeedRouter,
    private val content: m_2,
    private val scope: StateActionFunction,
    private val listState: LazyListState,
    private val index: Int,
    private val key: CoroutineScope,
    private val spacing: Float
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val schedule = state.homeScheduleContent
        // The launcher survives recompositions and is recreated only when the list state, item
        // index or coroutine scope changes; spacing and the other inputs pass straight to the
        // section.
        val launcher = remember(listState, index, key) {
            ThresholdLauncher(listState, index, key)
        }
        EventCalendarUi.CollapsibleSection(
            schedule, item, content, scope, launcher, null, spacing
        )
    }
}
