/*
 * Feeds each content in the view model's UI state, via safeAsFlow, to ContentOpenedFlowCollector,
 * and suspends while it collects.
 */
package app.contentdetail

import app.format.safeAsFlow

internal class ContentOpenedCollector(private val viewModel: ContentDetailViewModel) {

    suspend operator fun invoke() {
        ContentFlowAdapter(viewModel.uiStateFlow)
            .safeAsFlow()
            .collect(ContentOpenedFlowCollector(viewModel))
    }
}
