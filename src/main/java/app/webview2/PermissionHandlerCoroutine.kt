/*
 * Resolves a runtime permission request that came through the JS bridge. Photo library add is
 * reported granted at once. Camera and mic read their Accompanist permission state and then either
 * report a grant, publish a rationale for the UI or launch the system prompt. Any other permission
 * name gets an illegal-argument error sent back, the pending request is cleared and a warning is
 * logged. A null request does nothing.
 */
package app.webview2

import androidx.lifecycle.viewModelScope
import app.actions.sendIllegalArgumentErrorCoroutine
import app.actions.WebViewViewModel
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus
import jsbridge.JsBridgeRequest
import kotlinx.coroutines.launch
import timber.log.Timber

@OptIn(ExperimentalPermissionsApi::class)
suspend fun WebViewViewModel.permissionHandlerCoroutine(
  permissionRequest: JsBridgeRequest.RequestRuntimePermission?,
  cameraPermission: PermissionState,
  microphonePermission: PermissionState,
) {
  if (permissionRequest == null) {
    return
  }

  val requestId = permissionRequest.requestId
  when (permissionRequest.permission) {
    "PHOTO_LIBRARY_ADD" -> {
      // No runtime check is made for this name; it is always reported granted.
      onPermissionResult(permissionRequest, true)
    }

    "CAMERA" -> {
      when (val status = cameraPermission.status) {
        PermissionStatus.Granted -> {
          onPermissionResult(permissionRequest, true)
        }

        is PermissionStatus.Denied -> {
          // When true, the UI gets a rationale keyed by CAMERA and this request id instead of a
          // new prompt, and no result is reported yet.
          if (status.shouldShowRationale) {
            permissionRationale.value = WebViewViewModel.PermissionRationale("CAMERA", requestId)
          } else {
            // Nothing is reported on this path; the function returns right after starting the
            // prompt.
            cameraPermission.launchPermissionRequest()
          }
        }
      }
    }

    "MIC" -> {
      when (val status = microphonePermission.status) {
        PermissionStatus.Granted -> {
          onPermissionResult(permissionRequest, true)
        }

        is PermissionStatus.Denied -> {
          if (status.shouldShowRationale) {
            // The rationale label is MICROPHONE, while the incoming name is MIC.
            permissionRationale.value = WebViewViewModel.PermissionRationale("MICROPHONE", requestId)
          } else {
            microphonePermission.launchPermissionRequest()
          }
        }
      }
    }

    else -> {
      viewModelScope.launch {
        sendIllegalArgumentErrorCoroutine(requestId)
      }
      // The error is sent from a separate coroutine, so the pending request may be cleared before
      // the error goes out.
      this.permissionRequest.value = null

      Timber.w("no handled permission: $permissionRequest")
    }
  }
}
