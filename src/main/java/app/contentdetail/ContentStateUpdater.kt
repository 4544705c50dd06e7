/*
 * Copies each muted value into the view model's uiState only when it holds a playable content
 * model; other UI models, and a null model, are left unchanged.
 */
package app.contentdetail

import app.contentdetail.ContentDetailPageUiModel.PlayableContentUiModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class ContentStateUpdater(private val viewModel: ContentDetailViewModel) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) = viewModel.uiState.update { current ->
        when (val uiModel = current.uiModel) {
            is PlayableContentUiModel -> current.copy(uiModel = uiModel.withMuted(value))

            else -> current
        }
    }
}
