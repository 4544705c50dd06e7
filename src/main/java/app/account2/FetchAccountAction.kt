/*
 * Copies the first account the view model's repository emits into its UI state; a null result
 * leaves the state untouched.
 */
package app.account2

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

internal class FetchAccountAction(
    private val viewModel: LogoutViewModel,
) {
    suspend fun invoke() {
        viewModel.npfRepository.currentNintendoAccount
            .first()
            ?.let { nintendoAccount ->
                viewModel.uiStateFlow.update { state ->
                    state.copy(nintendoAccount = nintendoAccount)
                }
            }
    }
}
