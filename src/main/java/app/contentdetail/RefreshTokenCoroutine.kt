/*
 * Coroutine body that reloads the auth token with relogin, emits a success event tagged with the
 * request's id, and sets the loading flag after 100 ms. Any failure in these steps, even after the
 * success event has been emitted, goes to the error handler. The handler gets a retry that calls
 * refreshToken with the same request, and MakeCloseRequiredAction as the close path.
 */
package app.contentdetail

import app.error2.ErrorState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.milliseconds

class RefreshTokenCoroutine(private val viewModel: ContentDetailPageViewModel,
private val request: ContentState.RequestTokenRequest): suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val currentRequest2 = request
        val result = p1.runCatching {
            val token = viewModel.authRepository.loadWithRelogin()
            viewModel.eventChannel.emit(
                ContentEvent.RequestTokenResult(
                    currentRequest2.requestId,
                    ContentEvent.RequestTokenResult.RequestTokenSuccess(token)
                )
            )

            delay(100.milliseconds)
            viewModel.isLoading.update { true }
        }
        val e = result.exceptionOrNull()
        if (e != null) {
            // runCatching also catches cancellation, so it is rethrown here to keep coroutine
            // cancellation working.
            if (e is CancellationException) {
                throw e
            }
            val errorState: ErrorState = viewModel.createErrorState(e, "RefreshToken", false)
            viewModel.errorHandler.handleError(
                errorState,
                { viewModel.refreshToken(currentRequest2) },
                MakeCloseRequiredAction(viewModel),
                e
            )
        }
    }
}
