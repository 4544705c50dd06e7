/*
 * Resolves a limited URL into a localized address and stores an action that opens it in a web view
 * in saved state. If any step fails, it reports a mapped error instead.
 */
package app.feed

import app.error2.ErrorState
import app.nintendo.model.StatusCodeException
import app.calendar5.buildLocalizedUrl
import java.util.concurrent.CancellationException
import navigation.OpenAction

internal suspend fun LimitedUrlFetcher(viewModel: HomeViewModel, request: LimitedUrlRequest) {
    try {
        val resolvedUrl =
            buildLocalizedUrl(
                localizedUrlBuilder = viewModel.settingsRepository,
                limitedUrl = request.url
            )
        val openEventWebView = OpenAction.OpenRealEventByWebView(
            isFullScreen = resolvedUrl.shouldOpenFullScreenWebView,
            url = resolvedUrl.url
        )
        viewModel.savedStateHandle["SAVED_STATE_KEY_EVENT_REQUEST"] = openEventWebView
    } catch (cause: CancellationException) {
        // Rethrown so that coroutine cancellation is not reported as an error.
        throw cause
    } catch (cause: Throwable) {
        val newState: ErrorState = cause.run {
            when {
                // A server error with this code gets its own invalid-URL state. Every other
                // failure goes through the generic mapping tagged with the operation name.
                this is StatusCodeException && this.serverError?.errorCode == "INVALID_LIMITED_URL_TOKEN" -> ErrorState.LimitedUrlInvalidError()
                else -> ErrorState.mapToErrorStateOrDefault(this, "FetchLimitedUrl")
            }
        }
        viewModel.errorStateManager.reportError(
            errorState = newState,
            throwable = cause
        )
    }
}
