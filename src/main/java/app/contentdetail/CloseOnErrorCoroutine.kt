/*
 * Coroutine body that hands an error to the view model's error-state object. It passes a listener
 * built from the view model and a callback that calls makeCloseRequiredOnError on that same view
 * model.
 */
package app.contentdetail

import app.error2.ErrorState
import app.schedule.ErrorListener
import kotlinx.coroutines.CoroutineScope

class CloseOnErrorCoroutine(
    val viewModel: ContentDetailViewModel,
    val scope: ErrorState,
    val error: Throwable
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val errorStateManager = viewModel.errorState
        val errorListener = ErrorListener(12, viewModel)
        errorStateManager.handleError(
            scope,
            errorListener,
            MakeCloseRequiredFunction(0, 0, ContentDetailViewModel::class.java, viewModel, "makeCloseRequiredOnError", "makeCloseRequiredOnError()V"),
            error
        )
    }
}
