/*
 * Handles a content-share request from the web view. It marks the content as not downloading, runs
 * the age gate and then answers the page. An age-gate error answers NOT_SHAREABLE. A successful
 * check stores the playlist, share text and content id in shareParams before emitting an empty
 * success.
 */
package app.actions

import app.calendar10.ShareState
import app.webview.EmptySuccess
import app.webview.Failure
import java.util.concurrent.CancellationException
import jsbridge.JsBridgeRequest
import jsbridge.BraneZaJsBridgeCallback.RequestContentShareResult
import kotlinx.coroutines.flow.update

internal suspend fun WebViewViewModel.shareRequest(
    request: JsBridgeRequest.RequestContentShare,
) {
    try {
        val content =
            appRepository
                .setDownloaded(
                    id = request.contentId,
                    downloading = false,
                ).content
        val shareState = ageGate.checkAgeGate(content, "BraneZaJSBridge", localeProvider.language)

        if (shareState is ShareState.ShareError) {
            commandChannel.emit(
                RequestContentShareResult(
                    requestId = request.requestId,
                    error = Failure("NOT_SHAREABLE"),
                ),
            )
            return
        }
        // Any other share state ends the call without answering the page.
        if (shareState !is ShareState.ShareSuccess) {
            return
        }
        val playlist = appRepository.loadPlaylist(content.id())
        // The new parameters replace any earlier ones.
        shareParams.update {
            (
                    WebViewViewModel.ShareParams(
                        playlist = playlist,
                        shareText = shareState.shareText,
                        contentId = request.contentId,
                    )
            )
        }
        commandChannel.emit(
            RequestContentShareResult(
                requestId = request.requestId,
                success = EmptySuccess,
            ),
        )
    } catch (e: CancellationException) {
        // Rethrown so that cancellation is not handled as a share error.
        throw e
    } catch (e: Throwable) {
        val result =
            handleError(
                throwable = e,
                tag = "BraneZaJSBridge",
            )
        // Only a Failed error result is sent back to the page; other results emit nothing here.
        if (result is WebViewViewModel.ErrorResult.Failed) {
            commandChannel.emit(
                RequestContentShareResult(
                    requestId = request.requestId,
                    error = result.failure,
                ),
            )
        }
    }
}
