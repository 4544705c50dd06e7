/*
 * Turns a function reference into a suspend (scale, offset, bounds) callback. Its receiver must be
 * a TransformState, and each call passes the arguments to GestureSnapCoroutine inside a new
 * coroutine scope.
 */
package app.content.playback

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlinx.coroutines.coroutineScope

internal class GestureFunctionWrapper(
    arity: Int,
    flags: Int,
    type: Class<*>,
    receiver: Any?,
    name: String,
    signature: String
) : AdaptedFunctionReference(
    arity,
    receiver,
    type,
    name,
    signature,
    flags
), suspend (Float, Offset, Rect) -> Unit {
    override suspend fun invoke(newScale: Float, newOffset: Offset, newBounds: Rect) {
        // The cast fails if the reference was built with any other receiver, null included.
        val animatable = this@GestureFunctionWrapper.receiver as TransformState

        // coroutineScope suspends until every coroutine launched in it finishes.
        coroutineScope {
            return@coroutineScope GestureSnapCoroutine(
                newScale = newScale,
                newOffset = newOffset,
                newBounds = newBounds,
                state = animatable
            ).invoke(this)
        }
    }
}
