/*
 * Grants a WebView permission request only for audio and video capture, dropping any other
 * requested resource, so a request for audio capture plus protected media is granted audio alone.
 * A null request or no match calls neither grant nor deny.
 */
package app.webview2

import android.webkit.PermissionRequest
import kotlinx.coroutines.CoroutineScope

internal class MediaPermissionGranter(
    val request: PermissionRequest?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val allowedPermissions = setOf(
            PermissionRequest.RESOURCE_AUDIO_CAPTURE,
            PermissionRequest.RESOURCE_VIDEO_CAPTURE,
        )

        val grantedPermissions = request?.resources?.filter { permission ->
            allowedPermissions.contains(permission)
        }

        if (!grantedPermissions.isNullOrEmpty()) {
            request?.grant(grantedPermissions.toTypedArray())
        }
    }
}
