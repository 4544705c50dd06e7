/*
 * Reacts when the UI state says notifications must be enabled on the device. It opens the system
 * app notification settings or asks for the permission, then clears the flag so each request is
 * handled once.
 */
package app.notification.settings

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.compose.runtime.State
import app.permission.PermissionGrant
import app.permission.PermissionRequester

/** コルーチン: 端末の通知設定画面を開く、または権限を要求する。 */
class OpenNotificationSettingsCoroutine(
    private val permissionRequester: PermissionRequester,
    private val context: Context,
    private val viewModel: NotificationSettingsViewModel,
    private val stateFlow: State<NotificationSettingsUiState>
) {
    fun run() {
        if (stateFlow.value.needEnabledNotificationOnDevice) {
            // Settings open below API 33, or when the status is anything other than Denied(false).
            // For example, API 33 with Denied(false) calls request() instead.
            if (Build.VERSION.SDK_INT < 33 || permissionRequester.currentStatus() != PermissionGrant.Denied(false)) {
                val intent =
                    Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                        .putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
                context.startActivity(intent)
            } else {
                permissionRequester.request()
            }
            // Clears the flag with a compare-and-set retry, so a concurrent state change is kept.
            while (true) {
                val state = viewModel.uiStateFlow.value
                if (viewModel.uiStateFlow.compareAndSet(
                        state,
                        state.copy(needEnabledNotificationOnDevice = false)
                    )
                ) break
            }
        }
    }
}
