/*
 * Installs tap gesture detection on a pointer input scope and builds each callback from shared
 * MutableState holders given at construction. Double tap is wired only in full-screen layout,
 * while long press, press and tap are always wired. The press callback waits for release and, if
 * the overlay is visible, invokes the function stored in a state holder and then hides the
 * overlay.
 */
package app.contentdetail

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import app.calendar4.ScreenEffectHandler
import app.feed.CallbackDispatcher
import app.navigation.compose.BackStackEntryLambda

/**
 * A [PointerInputEventHandler] that detects tap gestures on the still image.
 * When a press is released, a visible overlay is dismissed and hidden.
 */
class StillImagePointerHandler(
    private val playerState: MoviePlayerScaffoldUiModel,
    private val overlayVisible: MutableState<Boolean>,
    private val isFullscreenState: MutableState<*>,
    private val sizeState: MutableState<*>,
    private val pressedState: MutableState<*>,
    private val onAutoDismiss: MutableState<*>,
    private val hideDelayState: MutableState<*>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onDoubleTap = if (playerState.isFullScreenLayout) {
                BackStackEntryLambda(overlayVisible, isFullscreenState, sizeState, 1)
            } else {
                null
            },
            onLongPress = CallbackDispatcher(4, overlayVisible, pressedState),
            onPress = OverlayDismissCoroutine(overlayVisible, onAutoDismiss),
            onTap = ScreenEffectHandler(overlayVisible, hideDelayState, sizeState, 2),
        )
    }

    private class OverlayDismissCoroutine(
        private val visibleState: MutableState<Boolean>,
        private val onDismissState: MutableState<*>,
    ) : suspend (PressGestureScope, Offset) -> Unit {
        override suspend fun invoke(scope: PressGestureScope, offset: Offset) {
            // tryAwaitRelease returns false when the press is cancelled, so nothing is dismissed
            // in that case.
            if (scope.tryAwaitRelease()) {
                if (visibleState.value) {
                    (onDismissState.value as () -> Unit).invoke()
                    // Hiding comes after the callback, so the callback still sees the overlay as
                    // visible.
                    visibleState.value = false
                }
            }
        }
    }
}
