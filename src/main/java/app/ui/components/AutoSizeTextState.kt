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
class AutoSizeTextState(@JvmField val textLayoutResult: TextLayoutResult) {
    /** Whether the text may scroll; AutoSizeText copies its flag here. */
    val enabled: MutableState<Boolean> = mutableStateOf(true)

    /** The width of the box in px, set each time the box is measured. */
    @JvmField
    val containerWidth = mutableFloatStateOf(0f)

    /** The horizontal offset of the text in px: 0 at rest, negative while scrolled. */
    @JvmField
    val scrollOffset: Animatable<Float, AnimationVector1D> = Animatable(0f)

    /** The width of the whole line in px. */
    @JvmField
    val textWidth: Float = textLayoutResult.size.width.toFloat()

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

/** The packed value of Color.Transparent, for CanvasDrawer's colour stops. */
@JvmField
val TRANSPARENT: Long = Color.Transparent.value.toLong()

/** A colour stop of CanvasDrawer's gradient; [color] is a packed Color, which Java cannot box. */
fun colorStop(fraction: Float, color: Long): Pair<Float, Color> = fraction to Color(color.toULong())

/** CanvasDrawer's brush: a horizontal gradient through [stops] from [startX] to [endX]. */
fun horizontalBrush(stops: Array<Pair<Float, Color>>, startX: Float, endX: Float): Brush =
    Brush.horizontalGradient(*stops, startX = startX, endX = endX)

/** CanvasDrawer's text: [layoutResult] drawn with [brush], moved by [left] and [top]. */
fun drawTranslated(scope: DrawScope, layoutResult: TextLayoutResult, brush: Brush, left: Float, top: Float) {
    scope.translate(left, top) {
        drawText(layoutResult, brush = brush, topLeft = Offset.Zero)
    }
}
