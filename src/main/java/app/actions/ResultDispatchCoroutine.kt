/*
 * Answers the page's notification-settings request with the personalized-notification flag, read
 * from cacheRepository once it is ready. Cancellation is rethrown. Any other failure goes to
 * handleError, which either yields a failure to send back under the same requestId or reports the
 * error, leaving the page without a reply.
 */
package app.actions

import app.notification.NotificationSetting
import jsbridge.JsBridgeRequest
import jsbridge.BraneZaJsBridgeCallback
import kotlinx.coroutines.CancellationException

suspend fun WebViewViewModel.resultDispatchCoroutine(request: JsBridgeRequest.GetNotificationSettings) {
    try {
        // The cast throws ClassCastException if the ready value is not a NotificationSetting; that
        // exception lands in the Throwable branch below.
        val localSetting = cacheRepository.awaitReady() as NotificationSetting

        commandChannel.emit(
            BraneZaJsBridgeCallback.GetNotificationSettingsResult(
                requestId = request.requestId,
                success = BraneZaJsBridgeCallback.GetNotificationSettingsResult.Success(
                    isPersonalPushNotificationEnabled = localSetting.personalizedNotificationActive,
                ),
            ),
        )
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        when (val result = handleError(throwable = e, tag = "BraneZaJSBridge")) {
            is WebViewViewModel.ErrorResult.Failed -> commandChannel.emit(
                BraneZaJsBridgeCallback.GetNotificationSettingsResult(
                    requestId = request.requestId,
                    error = result.failure,
                ),
            )

            is WebViewViewModel.ErrorResult.Reported -> Unit
        }
    }
}
