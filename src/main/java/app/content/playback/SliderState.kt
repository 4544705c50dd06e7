package app.content.playback

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

/**
 * Scale feedback of a swipe-to-dismiss drag on the player. The swipe handler writes the drag
 * into it; the player layer reads the current scale through progressState.
 */
class SliderState(
    val isSwipeEnabled: Boolean,
    val shrinksOnDragDown: Boolean,
) {
    val scale: Animatable<Float, AnimationVector1D> = Animatable(1f)

    @JvmField
    val progressState: State<Float> = scale.asState()

    val isDragging: MutableState<Boolean> = mutableStateOf(false)

    var dragProgress: Float = 0f

    var accumulatedDrag: Float = 0f

    /** A drag delta only applies while a swipe is in progress (not after release or reset). */
    fun canDrag(): Boolean = isDragging.value
}
