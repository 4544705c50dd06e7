package app.contentdetail

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Footer content shown inside an animated visibility scope of the overlay.
 * Nothing is shown when the player state has no footer model.
 */
@Composable
fun AnimatedVisibilityScope.AnimatedFooterContent(
    playerState: MoviePlayerScaffoldUiModel,
    extraOffset: Float,
    animationDelay: Long,
    onError: (Throwable) -> Unit,
    showFooter: Boolean,
    onDismiss: () -> Unit,
    onTimeUpdate: (Long) -> Unit,
) {
    // The rating model gates the footer: when it is null, nothing is shown.
    val ratingUiModel = playerState.ratingUiModel ?: return
    // Vertical offset: if floating buttons are visible, push content below them
    val verticalOffset = if (playerState.isFloatingButtonSectionVisible) {
        // The base 12 plus 58 and 14 clear the floating buttons; with extraOffset 10 this gives
        // 94.
        12f + 58f + 14f + extraOffset
    } else {
        12f
    }
    val fillWidth = Modifier.fillMaxWidth()
    // The same floating-button flag used for the offset is passed on, so both stay in step.
    PipControls(ratingUiModel, animationDelay, playerState.isFloatingButtonSectionVisible,
        verticalOffset, onError, showFooter, onDismiss, fillWidth, onTimeUpdate)
}
