/*
 * Waits for the shared visibility state to turn false, or for a 500 ms timeout, and then passes
 * the content model's musicUrl to onTitle. snapshotFlow turns reads of the Compose state into a
 * flow. A timeout is caught and replaced with an emitted false, so onTitle runs either way. Any
 * other error is rethrown.
 */
package app.contentdetail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.timeout
import kotlin.time.Duration.Companion.milliseconds

private class TimedFlowCollector(
    private val visibleState: MutableState<Boolean>,
    private val onTitle: (String) -> Unit,
    private val titleSource: PlayableContentUiModel
) : suspend CoroutineScope.() -> Unit {
    @OptIn(FlowPreview::class)
    override suspend fun invoke(scope: CoroutineScope) {
        snapshotFlow { visibleState.value }
            .filter { !it }
            // If nothing arrives in time, continue as if false had been emitted
            .timeout(500.milliseconds)
            .catch { cause ->
                if (cause is TimeoutCancellationException) emit(false)
                else throw cause
            }
            .collect {
                // The cast requires titleSource to be a VodScreenUiModel; any other model throws a
                // ClassCastException here.
                val title = (titleSource as VodScreenUiModel).musicUrl
                onTitle(title)
            }
    }
}
