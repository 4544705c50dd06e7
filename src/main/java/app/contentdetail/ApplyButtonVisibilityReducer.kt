/*
 * Copies the visibility flag from a JS bridge request into the floating-button section of the view
 * model's UI state. If the current content model is not the web-view section, the state is kept
 * unchanged and a debug line is logged.
 */
package app.contentdetail

import app.jsbridge.JsRequest
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * Reducer that applies the button visibility change to the UI state.
 */
class ApplyButtonVisibilityReducer(
    private val viewModel: ContentDetailViewModel,
    private val request: JsRequest.ContentDetailRequest,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val stateFlow = viewModel.uiState
        while (true) {
            val oldState = stateFlow.value
            val oldUiModel = oldState.contentUiModel as? ContentDetailPageUiModel.WebViewSectionUiModel
            val newState = if (oldUiModel != null) {
                val newUiModel = oldUiModel.copy(
                    isVisibleFloatingButtonSection = request.isVisible
                )
                oldState.copy(
                    contentUiModel = newUiModel
                )
            } else {
                Timber.tag("ContentDetailPageUiStateReducer")
                Timber.d("applyButtonChangeVisibilityJsRequest: current UiModel is not WebViewSectionUiModel: $oldState")
                oldState
            }
            // compareAndSet fails if another writer replaced the state after it was read, so the
            // loop rereads and rebuilds rather than overwriting that change.
            if (stateFlow.compareAndSet(oldState, newState)) break
        }
    }
}
