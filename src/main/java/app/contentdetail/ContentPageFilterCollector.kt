/*
 * Forwards each UI state's content to the wrapped collector; states whose UI model or content is
 * null emit nothing.
 */
package app.contentdetail

import app.content2.Content
import kotlinx.coroutines.flow.FlowCollector

internal class ContentPageFilterCollector(private val collector: FlowCollector<Content>) : FlowCollector<ContentDetailPageUiState> {

    override suspend fun emit(value: ContentDetailPageUiState) {
        val contentStateChange = value.uiModel?.content ?: return

        collector.emit(contentStateChange)
    }
}
