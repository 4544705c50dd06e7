/*
 * Clears the page error shown on screen by copying uiState with its error set to null.
 */
package app.actions

import kotlinx.coroutines.flow.update

internal class ClearErrorState(
    private val viewModel: WebViewViewModel
) {
    suspend fun run() {
        viewModel.uiState.update {
            it.copy(
                error = null
            )
        }
    }
}
