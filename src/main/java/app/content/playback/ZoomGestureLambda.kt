/*
 * Turns a bound function reference into a suspend callback taking scale, offset and bounds. The
 * offset is passed on as its packed value, and the work runs in a new coroutineScope that returns
 * only after its children finish.
 */
package app.content.playback

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlinx.coroutines.coroutineScope

class ZoomGestureLambda(
    arity: Int,
    flags: Int,
    owner: Class<*>,
    boundReceiver: Any?,
    name: String,
    signature: String
) : AdaptedFunctionReference(arity, boundReceiver, owner, name, signature, flags),
    suspend (Float, Offset, Rect) -> Unit {

    override suspend fun invoke(scale: Float, offset: Offset, bounds: Rect) {
        // The cast throws if the bound receiver is not a TransformState.
        val controller = receiver as TransformState

        coroutineScope(
            CalendarRepository(scale, offset.packedValue, bounds, controller)
        )
    }
}
