/*
 * Runs the pan/zoom gesture loop for a TransformState, turning callbacks from PanZoomGestureLoop
 * into coroutines on the supplied scope. Three callbacks are built for each pointer-input session.
 * One applies an incremental transform, one clears the active gesture and resets scrolling, and
 * one waits for pending pointer events to drain before flinging the scroll animatable.
 */
package app.content.playback

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PointerGestureHandler(

    private val coroutineScope: CoroutineScope,

    private val gestureState: TransformState,

    private val scrollAnimatable: v.y_2<Float>,

    ) : PointerInputEventHandler {


    override suspend fun PointerInputScope.invoke() {

        // Each transform step is launched on its own, so the pointer loop never waits for it to
        // finish.
        val fling: (zoom: Offset, pan: Offset, gestureZoom: Float, timeMillis: Long) -> Unit =
            { zoom, pan, gestureZoom, timeMillis ->
                coroutineScope.launch {
                    gestureState.applyTransform(zoom, pan, gestureZoom, timeMillis)
                }
            }

        val dispatch: () -> Unit = {
            coroutineScope.launch {
                gestureState.activeGesture = null
                // The nested coroutineScope makes this launch finish only after the reset and any
                // children it starts have completed.
                kotlinx.coroutines.coroutineScope {
                    gestureState.resetScrollState(this)
                }
            }
        }

        val gestures: (pendingEvents: AtomicInteger, velocity: Offset) -> Unit =
            { pendingEvents, velocity ->
                coroutineScope.launch {
                    // Wait until every pending pointer event has been handled before flinging
                    while (pendingEvents.get() > 0) {
                        F0.c_2.Q()
                    }
                    // Runs only after the pending-event counter has reached zero, using the
                    // velocity captured at release.
                    gestureState.animateFling(scrollAnimatable, velocity)
                }
            }

        // awaitEachGesture restarts the block for each new gesture, so the same three callbacks
        // serve every gesture.
        awaitEachGesture(

            block = PanZoomGestureLoop(dispatch, fling, gestures)

        )
    }

}
