/*
 * Closes the screen once the UI state asks for it. It runs the completion callback and then clears
 * that request in the view model's state.
 */
package app.notification.settings

import androidx.compose.runtime.State

/** コルーチン: 画面終了フラグが立っていればコールバックを呼び、フラグをクリアする。 */
class ClearUpdatedFlagCoroutine(
    private val onComplete: () -> Unit,
    private val viewModel: NotificationSettingsViewModel,
    private val stateFlow: State<NotificationSettingsUiState>
) {
    fun run() {
        // Nothing happens unless the close request is set in the passed State.
        if (stateFlow.value.shouldCloseScreen) {
            onComplete()
            // Retries the swap until no concurrent update slips in between the read and the write.
            while (true) {
                val state = viewModel.uiStateFlow.value
                if (viewModel.uiStateFlow.compareAndSet(
                        state,
                        state.copy(shouldCloseScreen = false)
                    )
                ) break
            }
        }
    }
}
