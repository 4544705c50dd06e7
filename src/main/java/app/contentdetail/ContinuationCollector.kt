/*
 * Adapts a pair collector to page UI states by emitting the uiModel's isContentActive() with
 * isPaused. The first value is null when uiModel is null.
 */
package app.contentdetail

import kotlinx.coroutines.flow.FlowCollector

class ContinuationCollector(private val collector: FlowCollector<Pair<Boolean?, Boolean>>): FlowCollector<ContentDetailPageUiState> {
    override suspend fun emit(value: ContentDetailPageUiState) {
        value.uiModel.let { content ->
            collector.emit(Pair(content?.isContentActive(), value.isPaused))
        }
    }

}
