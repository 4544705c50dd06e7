/*
 * Starts sound capture for a bridge request once RECORD_AUDIO is confirmed granted, then emits a
 * StartSoundUDCaptureResult with the request ID. A missing permission emits PERMISSION_DENIED
 * without touching soundCapture. Any other non-cancellation error emits UNKNOWN.
 */
package app.actions

import android.Manifest.permission.RECORD_AUDIO
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.webview.Failure
import jsbridge.JsBridgeRequest.StartSoundUDCapture
import jsbridge.BraneZaJsBridgeCallback.StartSoundUDCaptureResult
import kotlin.coroutines.cancellation.CancellationException
import timber.log.Timber

internal suspend fun WebViewViewModel.startSoundCaptureCoroutine(
    request: StartSoundUDCapture,
) {
    try {
        // Check if RECORD_AUDIO permission is granted
        val permissionStatus = ContextCompat.checkSelfPermission(application, RECORD_AUDIO)
        if (permissionStatus != PackageManager.PERMISSION_GRANTED) {
            Timber.tag("BraneZaViewModel").d("jsRequestStartSoundUDCapture PERMISSION_DENIED)")

            commandChannel.emit(
                StartSoundUDCaptureResult(
                    requestId = request.requestId,
                    error = Failure("PERMISSION_DENIED")
                )
            )

            // Returning here keeps capture from starting without the permission and avoids a
            // second result for the same request.
            return
        }

        // Success is emitted only after start returns normally; if start throws, the request gets
        // UNKNOWN instead.
        soundCapture.start()

        commandChannel.emit(
            StartSoundUDCaptureResult(
                requestId = request.requestId,
                success = StartSoundUDCaptureResult.Success
            )
        )

        Timber.tag("BraneZaViewModel").d("jsRequestStartSoundUDCapture Success")
    } catch (exception: CancellationException) {
        // Rethrown so that cancellation propagates instead of being reported as an unknown
        // failure.
        throw exception
    } catch (exception: Throwable) {
        Timber.tag("BraneZaViewModel").e(exception, "jsRequestStartSoundUDCapture ERROR_UNKNOWN")

        commandChannel.emit(
            StartSoundUDCaptureResult(
                requestId = request.requestId,
                error = Failure("UNKNOWN")
            )
        )
    }
}
