/*
 * When the effect is disposed, clears canStartSequence, isSettingEnabled and closeRequiredOnError
 * so a reused view model loads again; hasOpenedOSCalendarConfirmDialog is kept.
 */
package app.notification.settings2

import androidx.compose.runtime.DisposableEffectResult
import kotlinx.coroutines.flow.update

/**
 * UiState からの一時的状態消去のアクション
 */
class UiStateResetAction(
    private val viewModel: NotificationSettingViewModel,
) : DisposableEffectResult {
    override fun dispose() {
        viewModel.mutableUiState.update {
            it.copy(
                canStartSequence = false,
                isSettingEnabled = null,
                closeRequiredOnError = false
            )
        }
    }
}
