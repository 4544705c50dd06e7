package app.ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.drawText
import kotlinx.coroutines.delay

/**
 * One line of text measured once (without soft wrap) and the width of the box that shows it. While
 * the text is wider than the box, [scrollOffset] moves it left so that its end comes into view.
 */
@Stable
class AutoSizeTextState(val textLayoutResult: TextLayoutResult) {
    /** Whether the text may scroll; AutoSizeText copies its flag here. */
    val enabled: MutableState<Boolean> = mutableStateOf(true)

    /** The width of the box in px, set each time the box is measured. */
    val containerWidth = mutableFloatStateOf(0f)

    /** The horizontal offset of the text in px: 0 at rest, negative while scrolled. */
    val scrollOffset: Animatable<Float, AnimationVector1D> = Animatable(0f)

    /** The width of the whole line in px. */
    val textWidth: Float get() = textLayoutResult.size.width.toFloat()

    /** The height of the line in px. */
    val height: Int get() = textLayoutResult.size.height
}

/**
 * Scrolls the text of [state] while [needsScroll]: it rests at the start, moves left at [speed] px
 * a second until its end stands [spacing] px inside the box, rests, and starts over. Without the
 * need (the text fits, scrolling is off) the text goes back to its start.
 */
suspend fun AutoSizeEffect(needsScroll: Boolean, state: AutoSizeTextState, spacing: Float, speed: Float) {
    if (!needsScroll || speed <= 0f) {
        state.scrollOffset.snapTo(0f)
        return
    }
    while (true) {
        delay(ScrollPauseMillis)
        val distance = state.textWidth - state.containerWidth.floatValue + spacing
        val durationMillis = (distance / speed * 1000f).toInt().coerceAtLeast(1)
        state.scrollOffset.animateTo(-distance, tween(durationMillis, easing = LinearEasing))
        delay(ScrollPauseMillis)
        state.scrollOffset.snapTo(0f)
    }
}

private const val ScrollPauseMillis = 1_500L

/**
 * Draws the text of [state] in [color], shifted by its scroll offset. Where the text runs past the
 * box its edges fade: the right edge over its last 5 %, and once scrolled the left edge too.
 */
fun DrawScope.drawAutoSizeText(state: AutoSizeTextState, color: Color) {
    val visibleWidth = state.containerWidth.floatValue
    val offset = state.scrollOffset.value
    val stops = when {
        state.textWidth <= visibleWidth -> arrayOf(0f to color, 1f to color)
        offset < 0f -> arrayOf(0f to Color.Transparent, 0.05f to color, 0.95f to color, 1f to Color.Transparent)
        else -> arrayOf(0f to color, 0.95f to color, 1f to Color.Transparent)
    }
    // The gradient spans the visible box, opposite to the text's shift, so the fades stay at its
    // edges.
    val brush = Brush.horizontalGradient(*stops, startX = -offset, endX = visibleWidth - offset)
    translate(left = offset) {
        drawText(state.textLayoutResult, brush = brush, topLeft = Offset.Zero)
    }
}
