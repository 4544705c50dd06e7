/*
 * Builds a tap handler for the magazine overlay. When the overlay is hidden, it records the
 * current time as the last interaction. When the overlay is visible, it calls onPlayToggled with
 * false.
 */
package app.contentdetail

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.State
import java.time.Instant

fun interface ToggleOverlayAction : () -> Unit {

    companion object {
        fun create(
            uiModelState: State<ContentDetailPageUiModel>,
            onPlayToggled: (Boolean) -> Unit,
            lastInteractionTimeMillisState: MutableLongState,
        ): ToggleOverlayAction {
            return ToggleOverlayAction {
                // The cast throws ClassCastException unless the current UI model is a
                // MagazineSectionUiModel.
                val uiModel = uiModelState.value as ContentDetailPageUiModel.MagazineSectionUiModel
                if (!uiModel.isOverlayVisible) {
                    lastInteractionTimeMillisState.longValue = Instant.now().toEpochMilli()
                } else {
                    onPlayToggled(false)
                }
            }
        }
    }
}
