/*
 * Starts the settings refresh in the view model's scope, so it is cancelled when the view model is
 * cleared.
 */
package app.notification.settings

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** コルーチン: 通知設定をリフレッシュする。 */
class RefreshSettingsCoroutine(private val viewModel: NotificationSettingsViewModel) {
    fun run() {
        viewModel.viewModelScope.launch { refreshSettingsCoroutine(viewModel) }
    }
}
