/*
 * Tap handler for a magazine overlay that acts on the current overlay visibility but never flips
 * the visibility itself.
 */
package app.contentdetail

import androidx.compose.runtime.MutableState
import app.contentdetail.ContentDetailUiModel.MagazineSectionUiModel
import androidx.compose.runtime.MutableLongState
import java.time.Instant

class OverlayToggleAction(
    private val onToggle: (Boolean) -> Unit,
    private val overlayTimeState: MutableLongState,
    private val overlayState: MutableState<MagazineSectionUiModel>
) : () -> Unit {
    override fun invoke() {
        if (!overlayState.value.isOverlayVisible) {
            // When hidden, only the current epoch milliseconds are recorded, which lets observers
            // of this state react.
            overlayTimeState.longValue = Instant.now().toEpochMilli()
        } else {
            // When visible, the hide request is delegated to `onToggle`.
            onToggle(false)
        }
    }
}
