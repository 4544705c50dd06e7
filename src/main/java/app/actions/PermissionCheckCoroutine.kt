/*
 * Reports to the page whether the app holds camera and microphone permission, emitting one
 * callback keyed by requestId. Each flag is true only when checkSelfPermission returns
 * PERMISSION_GRANTED, so a denied permission gives false. It only checks and never asks the user
 * for a permission.
 */
package app.actions

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import jsbridge.JsBridgeRequest
import jsbridge.BraneZaJsBridgeCallback

suspend fun WebViewViewModel.permissionCheckCoroutine(request: JsBridgeRequest.GetPermissionStatuses) {
    commandChannel.emit(
        BraneZaJsBridgeCallback.GetPermissionStatusesResult(
            requestId = request.requestId,
            success = BraneZaJsBridgeCallback.GetPermissionStatusesResult.Success(
                isCameraPermitted = ContextCompat.checkSelfPermission(application, Manifest.permission.CAMERA) ==
                    PackageManager.PERMISSION_GRANTED,
                isMicPermitted = ContextCompat.checkSelfPermission(
                    application,
                    Manifest.permission.RECORD_AUDIO,
                ) == PackageManager.PERMISSION_GRANTED,
            ),
        ),
    )
}
