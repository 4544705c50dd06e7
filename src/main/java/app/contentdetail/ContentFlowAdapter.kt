package app.contentdetail

import app.content2.Content
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Adapts a [ContentDetailPageUiState] flow into a [Flow] of the page's [Content],
 * skipping states that have no content.
 */
internal class ContentFlowAdapter(private val uiStateFlow: MutableStateFlow<ContentDetailPageUiState>) : Flow<Content> {

    /**
     * Each collect subscribes afresh to the state flow. Only the current state and later distinct
     * states reach the collector.
     */
    override suspend fun collect(collector: FlowCollector<Content>) = uiStateFlow.collect(ContentPageFilterCollector(collector))
}
