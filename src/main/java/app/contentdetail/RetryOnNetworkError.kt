/*
 * Handles a failed page-load attempt by mapping the throwable to an error state and, for magazine
 * sections, launching the page-load coroutine again with it.
 */
package app.contentdetail

import androidx.lifecycle.viewModelScope
import app.error2.ErrorState
import java.io.IOException
import kotlinx.coroutines.launch
import network.NetworkException

internal class RetryOnNetworkError(
    private val viewModel: ContentDetailViewModel,
) : (Int, Throwable) -> Unit {
    override fun invoke(attempt: Int, error: Throwable) {
        // I/O failures and HTTP 504 count as network errors, everything else as unexpected.
        val errorState = if (error is IOException || (error is NetworkException && error.response.code == 504)) {
            ErrorState.ContentMagazineNetwork()
        } else {
            // For example, a NetworkException with code 500 ends up here.
            ErrorState.ContentMagazineUnexpected()
        }

        // Only a magazine section model starts a new load, launched in viewModelScope so it is
        // cancelled along with the view model; any other model ignores the error.
        when (val uiModel = viewModel.uiStateFlow.value.uiModel) {
            is ContentUiModel.MagazineSectionUiModel -> {
                viewModel.viewModelScope.launch {
                    PageLoadCoroutine(
                        section = uiModel,
                        attempt = attempt,
                        error = errorState,
                        viewModel = viewModel
                    )
                }
            }
        }
    }
}
