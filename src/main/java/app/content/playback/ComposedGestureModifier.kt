/*
 * Builds a composed modifier that passes each new layout size to a TransformState and installs two
 * pointer-input handlers: one for pan, zoom and fling gestures, and one for taps and double taps.
 * The pan/zoom handler is remembered against the state, the coroutine scope and the scroll
 * animatable, so recomposition reuses it until one of those changes.
 */
package app.content.playback

import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize

fun Modifier.composedGestureModifier(

    gestureState: TransformState,

    onDoubleTap: (Offset) -> Unit,

    onTap: (Offset) -> Unit,

    ): Modifier = composed {

    val coroutineScope = rememberCoroutineScope()

    // Remembered once, so the same instance survives recomposition and the handler key below stays
    // stable.
    val scrollAnimatable = remember { k0.c_2.i() }

    val onGloballyPositioned: (IntSize) -> Unit = { size ->

        gestureState.updateSize(size)

    }

    val pointerInputEventHandler: PointerInputEventHandler = remember(

        key1 = gestureState,
        key2 = coroutineScope,
        key3 = scrollAnimatable

    ) {

        PointerGestureHandler(

            coroutineScope = coroutineScope,

            gestureState = gestureState,

            scrollAnimatable = scrollAnimatable

        )

    }

    // Rebuilt when either callback changes identity, for example when a new lambda is passed in on
    // recomposition.
    val tapGestureHandler = remember(onDoubleTap, onTap) {

        TapGestureHandler(onDoubleTap = onDoubleTap, onTap = onTap)
    }

    // Both pointerInput calls use Unit as their key, so only the remembered handler objects vary
    // between recompositions.
    onSizeChanged(

        onSizeChanged = onGloballyPositioned

    ).pointerInput(

        key1 = Unit, block = pointerInputEventHandler

    ).pointerInput(

        key1 = Unit, block = tapGestureHandler

    )

}
