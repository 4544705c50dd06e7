package app.permission

import android.Manifest
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState

/**
 * The permission to post notifications (Android 13 and later); before Android 13 it needs no
 * asking. The calendar's reminders arrive as notifications.
 */
@OptIn(ExperimentalPermissionsApi::class)
class NotificationPermissionState internal constructor(private val permission: PermissionState?) {
    /** Asks for the permission when it is needed and not granted yet. */
    fun check() {
        if (permission != null && !permission.status.isGranted) {
            permission.launchPermissionRequest()
        }
    }
}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun rememberNotificationPermissionState(): NotificationPermissionState {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        return remember { NotificationPermissionState(null) }
    }
    val permission = rememberPermissionState(Manifest.permission.POST_NOTIFICATIONS)
    return remember(permission) { NotificationPermissionState(permission) }
}
