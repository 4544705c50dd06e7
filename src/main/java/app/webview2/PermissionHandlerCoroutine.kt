package app.webview2

import androidx.lifecycle.viewModelScope
import app.actions.SendIllegalArgumentErrorCoroutine
import app.actions.WebViewViewModel
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus
import jsbridge.JsBridgeRequest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Answers a runtime permission request from the JS bridge. A null request is ignored.
 */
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
      // Granted straight away, with no runtime permission check.
      setPermissionResult(requestId, true)
      publish()
    }

    "CAMERA" -> {
      when (val status = cameraPermission.status) {
        PermissionStatus.Granted -> {
          setPermissionResult(requestId, true)
          publish()
        }

        is PermissionStatus.Denied -> {
          // After an earlier denial, the rationale is shown first, tagged with the request id so
          // the later answer matches this request.
          if (status.shouldShowRationale) {
            uiState.update {
              it.copy(
                permissionRationale =
                  WebViewViewModel.UiState.PermissionRationale.CAMERA.copy(requestId = requestId),
              )
            }
            publish()
          } else {
            // Asks the system directly; no result is set or published on this path.
            cameraPermission.launchPermissionRequest()
          }
        }
      }
    }

    "MIC" -> {
      when (val status = microphonePermission.status) {
        PermissionStatus.Granted -> {
          setPermissionResult(requestId, true)
          publish()
        }

        is PermissionStatus.Denied -> {
          if (status.shouldShowRationale) {
            uiState.update {
              it.copy(
                permissionRationale =
                  WebViewViewModel.UiState.PermissionRationale.MICROPHONE.copy(requestId = requestId),
              )
            }
            publish()
          } else {
            // Same as the camera case: no result is set or published here.
            microphonePermission.launchPermissionRequest()
          }
        }
      }
    }

    else -> {
      // An unknown permission name gets an illegal-argument error for its request id, sent in a
      // separate coroutine.
      viewModelScope.launch {
        SendIllegalArgumentErrorCoroutine(requestId)
      }
      publish()

      Timber.a.j("no handled permission: $permissionRequest")
    }
  }
}
