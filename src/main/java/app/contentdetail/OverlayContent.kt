/*
 * Shows the magazine section's overlay only when the model carries one whose kind is Overlay. When
 * it does, the visibility flag and the close, timeout and error handlers are wired into
 * showOverlay.
 */
package app.contentdetail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.common.BoundCallback
import app.content.playback.showOverlay
import app.contentdetail.ContentDetailUiModel.MagazineContentUiModel
import app.feed.FeedErrorCallback
import app.model.OverlayUiModel

class OverlayContent(
    private val state: MagazineContentUiModel,
    private val isVisible: Boolean,
    private val onDismiss: () -> Unit,
    private val onTimeout: (Long) -> Unit,
    private val onError: (Throwable) -> Unit
) {

    @Composable
    operator fun invoke() {
        val isOverlay = state.overlay
        if (isOverlay != null && isOverlay.kind is OverlayUiModel.Kind.Overlay) {
            // Rebuilt when either the listener or the section model changes, so the bound callback
            // carries the current model. The error wrapper depends on its listener alone.
            val stableOnTimeout = remember(onTimeout, state) { BoundCallback(5, onTimeout, state) }
            val stableOnError = remember(onError) { FeedErrorCallback(1, onError) }
            showOverlay(
                content = isOverlay,
                visible = isVisible,
                onClose = onDismiss,
                onTimeout = stableOnTimeout,
                onError = stableOnError
            )
        }
    }
}
