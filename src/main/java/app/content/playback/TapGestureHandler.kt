/*
 * Wraps detectTapGestures in a PointerInputEventHandler so tap callbacks can be installed with
 * pointerInput. Because onDoubleTap is supplied, a single tap is reported only after the
 * double-tap timeout passes.
 */
package app.content.playback

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class TapGestureHandler(

    private val onDoubleTap: (Offset) -> Unit,
    private val onTap: (Offset) -> Unit,

    ) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() =

        detectTapGestures(onDoubleTap = onDoubleTap, onTap = onTap)

}
