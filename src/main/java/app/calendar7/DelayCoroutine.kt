package app.calendar7

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

/** Scrolls the list back to its first item. */
internal class DelayCoroutine(
    private val listState: LazyListState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the animation ends or is cancelled.
        listState.animateScrollToItem(0)
    }
}
