/*
 * Handles a WebView HTML load error. Unless it returns early, it logs the error, maps it to an
 * error state, calls onReload and then closes the screen through the view model. The close runs in
 * a new coroutine in viewModelScope rather than in the given scope.
 */
package app.contentdetail

import androidx.lifecycle.viewModelScope
import app.content.playback.ContentPlaybackException
import app.content.playback.PlaybackError
import app.error2.ErrorState
import app.flow.firstValue
import app.logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class WebViewErrorReporter(
    private val htmlLoadState: PlaybackError,
    private val viewModel: ContentDetailViewModel,
    private val onReload: () -> Unit
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The early return needs both conditions, a failing URL other than the entry point and
        // isLoading.firstValue() being true, so an entry point failure always proceeds.
        if (htmlLoadState.errorUrl != htmlLoadState.entryPointUrl &&
            viewModel.isLoading.firstValue()
        ) return // An error on a URL other than the entry point is ignored when the check passes.
        Logger.tag("ContentDetailPageViewModel")
        Logger.error("WebView HTML load error: $htmlLoadState")
        val errorState = when (htmlLoadState) {
            is PlaybackError.HttpError -> ErrorState.Unexpected("ContentDetailWebView")
            is PlaybackError.NetworkError -> ErrorState.NetworkCancelableClose("ContentDetailWebView")
        }
        // onReload runs before the close is launched.
        onReload()
        val exception = ContentPlaybackException(htmlLoadState.toString())
        viewModel.viewModelScope.launch {
            viewModel.closeOnError(errorState, exception)
        }
    }
}
