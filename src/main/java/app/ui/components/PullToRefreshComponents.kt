/*
 * Wraps Material 3 pull-to-refresh in a Box and draws a custom arrow indicator on a Canvas.
 * PullToRefreshBox attaches the pull gesture to its container and lays out the caller's content
 * and indicator in that order. PullRefreshIndicator reads the pull progress through a lambda and
 * fades the arrow with a 300 ms linear animation toward that progress, then hands the drawing to
 * drawRefreshArrow. The arrow is a small open V path, rebuilt on each draw, moved to the arc's
 * right edge and rotated around the canvas center.
 */
package app.ui.components

import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.animation.core.LinearEasing
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.pulltorefresh.pullToRefresh
import kotlin.math.min

object PullToRefreshComponents {
    /**
     * Canvas side length. After deflating by ArrowInset on every side, the arc bounds become 16 -
     * 2 * 2.5 = 11 dp square.
     */
    val IndicatorSize = 16.dp

    val IndicatorContainerSize = 40.dp

    /**
     * Width of the V at scale 1; half of it is the inset that lines the arrow up with the arc.
     */
    val ArrowTipSize = 10.dp

    /**
     * Used for three things: shrinking the arc bounds on every side, setting the stroke width, and
     * lifting the arrow upward.
     */
    val ArrowInset = 2.5.dp

    val ArrowTipRatio = 5.5.dp

    /**
     * Depth of the V at scale 1, measured from its open top down to its point.
     */
    val ArrowSpacing = 5.dp

    /**
     * Drives only the alpha animation; the values built for the arrow shape follow the raw
     * progress with no easing.
     */
    val IndicatorAnimationSpec: TweenSpec<Float> =
        tween(
            durationMillis = 300, easing = LinearEasing
        )

    @Composable
    fun rememberPullToRefreshState(): PullToRefreshState =
        androidx.compose.material3.pulltorefresh.rememberPullToRefreshState()

    @Composable
    fun PullToRefreshBox(
        isRefreshing: Boolean,
        onRefresh: () -> Unit,
        modifier: Modifier = Modifier,
        state: PullToRefreshState,
        contentAlignment: Alignment = Alignment.TopStart,
        indicator: @Composable BoxScope.() -> Unit,
        content: @Composable BoxScope.() -> Unit
    ) {
        // Pull handling is attached through PullToRefreshElement on the Box, with the trigger
        // threshold fixed at PullToRefreshDefaults.Threshold.
        Box(
            modifier =
                modifier.pullToRefresh(
                        isRefreshing = isRefreshing,
                        onRefresh = onRefresh,
                        state = state,
                        threshold = PullToRefreshDefaults.PositionalThreshold
                ),
            contentAlignment = contentAlignment
        ) {
            // The indicator is composed after the content, so it draws on top of it inside the
            // Box.
            content.invoke(this)
            indicator.invoke(this)
        }
    }

    @Composable
    fun PullRefreshIndicator(
        pullProgress: () -> Float,
        color: Color,
    ) {
        // Remembered once so that the same Path object is reset and refilled on every draw instead
        // of being allocated per frame.
        val arrowPath = remember { Path().apply { fillType = PathFillType.EvenOdd } }
        // Wrapping the lambda in derivedStateOf turns the progress into state the animation can
        // target, and that state changes only when the computed value does.
        val rawProgress by remember { derivedStateOf { pullProgress() } }
        // The animated value becomes the arrow's alpha, so the arrow fades in over 300 ms behind
        // the raw pull progress.
        val animatedProgress = animateFloatAsState(
            targetValue = rawProgress,
            animationSpec = IndicatorAnimationSpec
        )
        Canvas(
            Modifier
                .semantics(mergeDescendants = true) {
                    // Accessibility reports the raw progress as a continuous bar in 0..1, with
                    // zero steps.
                    progressBarRangeInfo = ProgressBarRangeInfo(pullProgress(), 0f..1f, 0)
                }
                .size(IndicatorSize)
        ) {
            // Read directly rather than through the animation, so the shape values keep up with
            // the pull; at progress 0.5 the values passed are 180 and 0.5.
            val progress = pullProgress()
            val arcBounds = Rect(Offset.Zero, size).deflate(ArrowInset.toPx())
            drawRefreshArrow(
                arrowPath,
                arcBounds,
                color,
                animatedProgress.value,
                ArrowValues(progress * 360f, progress)
            )
        }
    }

    /**
     * Rebuilds the path on each call as a V running from the origin down to (tip/2 * scale,
     * spacing * scale) and back up to (tip * scale, 0). It then moves the V into place and strokes
     * it. At scale 1 and density 1 the V is 10 px wide and 5 px deep.
     */
    fun DrawScope.drawRefreshArrow(
        path: Path,
        arcBounds: Rect,
        color: Color,
        alpha: Float,
        values: ArrowValues
    ) {
        // The Path is shared across frames, so without this reset each draw would append another V
        // to the previous ones.
        path.reset()
        path.moveTo(0f, 0f)
        path.lineTo(
            ArrowTipSize.toPx() * values.scale / 2,
            ArrowSpacing.toPx() * values.scale
        )
        path.lineTo(
            ArrowTipSize.toPx() * values.scale,
            0f
        )
        // This is the radius of the largest circle that fits the bounds; for 11 dp square bounds
        // it is 5.5 dp.
        val radius = min(arcBounds.width, arcBounds.height) / 2f
        /* offset to line up the tip of the arrow with the arc */
        val inset = ArrowTipSize.toPx() * values.scale / 2f
        // Puts the V's midpoint on the circle's right edge and lifts it by ArrowInset. With
        // density 1, scale 1 and 11 px bounds, x is center + 5.5 - 5 = center + 0.5.
        path.translate(
            Offset(
                arcBounds.center.x + radius - inset,
                arcBounds.center.y - ArrowInset.toPx()
            )
        )
        // Deflating keeps the canvas center as the arc center, so pivoting here makes the arrow
        // orbit the circle as the rotation value grows.
        rotate(degrees = values.rotation - ArrowInset.toPx(), pivot = center) {
            drawPath(
                path = path,
                color = color,
                alpha = alpha,
                style = Stroke(width = ArrowInset.toPx())
            )
        }
    }
}
