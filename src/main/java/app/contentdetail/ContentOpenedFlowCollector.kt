package app.contentdetail

import app.content2.Content
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

/**
 * Marks the page of each emitted [Content] as opened; contents flagged as already opened
 * start no new work.
 */
internal class ContentOpenedFlowCollector(private val viewModel: ContentDetailViewModel) : FlowCollector<Content> {

    /**
     * Launches in viewModelScope, so emit never waits for the load, and the load outlives this
     * collector's cancellation.
     */
    override suspend fun emit(value: Content) {
        if (!value.isOpened) {
            viewModel.viewModelScope.launch { viewModel.performDetailPageLoading(value) }
        }
    }
}
