/*
 * Gathers the initial data a content web page asks for over the JS bridge and emits it as one
 * GetInitialDataResult tagged with the request's id. It reads the user id and takes the safe-area
 * inset from awaitPlaybackState. It then combines next-content, platform, premiere, header and
 * account data into one success result. Only after emitting does it set the loading flag.
 */
package app.contentdetail

import app.content2.ContentData
import app.webview.PlatformInfo
import contentdetail.ContentJSBridgeCallback.GetInitialDataResult
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlin.time.Duration.Companion.milliseconds

internal class LoadWidgetInfoJob(
    private val viewModel: ContentDetailViewModel,
    private val request: ContentRequest,
) {

    suspend fun run() {
        val aotId = viewModel.pageTracker.fetchUserId()
        val safeAreaInset = viewModel.awaitPlaybackState()

        val currentContent = viewModel.currentContent
        val nextContentRef = viewModel.nextContentRef
        // Next content is sent only when a next reference exists and the current content is
        // web-view content; otherwise the field is null.
        val nextContent = when {
            nextContentRef != null && currentContent is ContentData.WebViewContentData -> {
                GetInitialDataResult.NextContent(
                    videoId = nextContentRef.contentId(),
                    url = nextContentRef.contentUrl(),
                    thumbImageUrl = nextContentRef.thumbnailUrl(),
                    title = nextContentRef.title,
                )
            }

            else -> null
        }
        val platformInfo =
            PlatformInfo(
                version = viewModel.environment.applicationVersion(),
            )
        // Premiere data is present only when the premiere has a pre-start poster URL.
        val premiereContent = viewModel.contentPremiere?.videoPosterBeforeStartUrl?.let {
            GetInitialDataResult.PremiereContent(
                thumbImageUrl = it,
            )
        }
        val additionalHeaders = viewModel.crashReporter.loadHeaders().toList()
        val currentAccount = viewModel.accountRepository.getCurrentNintendoAccount().firstOrNull()
        val bridgeResult = GetInitialDataResult.GetInitialDataSuccess(
            aotId = aotId,
            safeAreaInset = safeAreaInset,
            nextContent = nextContent,
            platformInfo = platformInfo,
            premiereContent = premiereContent,
            additionalHeaders = additionalHeaders,
            account = currentAccount?.toAccountModel(),
        )
        val result = GetInitialDataResult(
            requestId = request.requestId,
            bridgeResult = bridgeResult,
        )
        viewModel.eventChannel.emit(result)
        // The loading flag changes 100 ms after the result is emitted, not together with it.
        delay(100.milliseconds)
        viewModel.isLoading.update { true }
    }
}
