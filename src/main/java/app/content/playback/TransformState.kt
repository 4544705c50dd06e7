/*
 * Holds an image's zoom and pan as three Animatables (scale, x offset, y offset) and changes them
 * in three ways: snapping, animating, or decaying a fling. contentSize, viewportSize and maxOffset
 * must be set first, because applyTransform and computeBounds read them directly. snapTransform
 * records centroid positions in flingTracker during pure pans. onGestureEnd then runs settleFling,
 * pulls scale back into [1, maxScale] and clears the tracker. Every offset written goes through
 * computeBounds for the target scale, and isAnimating is true only while a fling decay runs.
 */
package app.content.playback

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isUnspecified
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.unit.Velocity
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * 变换状态管理器
 *
 * 管理缩放/平移动画、fling 减速和边界计算。
 */
class TransformState(
    val maxScale: Float = 8.0f,
    val zoomStep: Float = 2.0f
) {
    // 缩放允许在 [0.9, maxScale * 1.1] 内越界，手势结束后再回弹
    private val animatableScale = Animatable(1f).apply {
        // With the default maxScale of 8 the Animatable itself clamps scale to [0.9, 8.8],
        // whatever value snapTo or animateTo asks for.
        updateBounds(0.9f, maxScale * 1.1f)
    }
    private val offsetXAnimatable = Animatable(0f)
    private val offsetYAnimatable = Animatable(0f)
    /** The pan offsets, read by the image's graphics layer (app.ui.ViewLambda's kind 9). */
    val offsetX: Animatable<Float, AnimationVector1D> get() = offsetXAnimatable
    val offsetY: Animatable<Float, AnimationVector1D> get() = offsetYAnimatable

    var contentSize: Size = Size.Unspecified
    var viewportSize: Size = Size.Unspecified
    /**
     * Added to the offset in applyTransform and subtracted in computeBounds, so it shifts the
     * allowed pan window off centre.
     */
    var maxOffset: Offset = Offset.Unspecified

    // Fling 速度跟踪器
    val flingTracker = VelocityTracker()

    // Fling 动画状态锁
    val isAnimating = AtomicBoolean(false)

    var isReturningFromDisposed: Boolean? = null

    suspend fun settleFling(decay: DecayAnimationSpec<Float>) {
        if (scale > 1f) {
            // Passing Float.MAX_VALUE as the maximum leaves the measured velocity uncapped.
            val velocity = flingTracker.calculateVelocity(Velocity(Float.MAX_VALUE, Float.MAX_VALUE))

            // A fling with no velocity returns before the bounds or isAnimating are touched.
            if (velocity.x == 0f && velocity.y == 0f) return

            val bounds = computeBounds(scale)

            isAnimating.set(true)
            try {
                // withContext returns only after both decays finish, and finally clears the
                // temporary bounds and the flag even if the fling is cancelled.
                withContext(Dispatchers.Main) {
                    launch {
                        offsetXAnimatable.updateBounds(bounds.left, bounds.right)
                        offsetXAnimatable.animateDecay(velocity.x, decay)
                    }
                    launch {
                        offsetYAnimatable.updateBounds(bounds.top, bounds.bottom)
                        offsetYAnimatable.animateDecay(velocity.y, decay)
                    }
                }
            } finally {
                offsetXAnimatable.updateBounds(null, null)
                offsetYAnimatable.updateBounds(null, null)
                isAnimating.set(false)
            }
        }
    }

    suspend fun snapTransform(zoomCenter: Offset, pan: Offset, scaleMultiplier: Float, timeMillis: Long) {
        // Uses the same range as the scale Animatable's bounds.
        val newScale = (scale * scaleMultiplier).coerceIn(0.9f, maxScale * 1.1f)
        applyTransform(zoomCenter, pan, newScale, ::snapTo)
        // 纯平移时记录位置用于 fling，缩放时重置
        if (scaleMultiplier == 1.0f) {
            // Fling velocity comes from the zoomCenter positions, so it follows the centroid
            // rather than the image offset.
            flingTracker.addPosition(timeMillis, zoomCenter)
        } else {
            flingTracker.resetTracking()
        }
    }

    /**
     * 缩放切换：
     * - 当前 > 1.0 → 回到 1.0
     * - 当前 ≤ 1.0 → 放大到 scale * zoomStep（至少 1.0，至多 maxScale）
     */
    suspend fun settleZoom(center: Offset) {
        if (scale > 1f) {
            // Offsets head back to 0, clamped to the bounds at scale 1.
            val bounds = computeBounds(1f)
            coroutineScope {
                launch { animatableScale.animateTo(1f) }
                launch { offsetXAnimatable.animateTo(0f.coerceIn(bounds.left, bounds.right)) }
                launch { offsetYAnimatable.animateTo(0f.coerceIn(bounds.top, bounds.bottom)) }
            }
        } else {
            // Only scales of 1 or below reach here, so 0.95 becomes 1.9, and with the default step
            // the result is 2 at most.
            val targetScale = (scale * zoomStep).coerceAtLeast(1f).coerceAtMost(maxScale)
            applyTransform(center, Offset.Zero, targetScale, ::animateTo)
        }
    }

    /**
     * 手势结束：先处理 fling，超过 maxScale 时回弹到 maxScale，低于 1.0 时回弹到 1.0
     */
    suspend fun onGestureEnd(decay: DecayAnimationSpec<Float>, zoomLocation: Offset) {
        settleFling(decay)
        val safeLocation = if (zoomLocation.isUnspecified) Offset.Zero else zoomLocation
        // After this spring, scale equals maxScale, so the next check cannot also run.
        if (scale > maxScale) {
            applyTransform(safeLocation, Offset.Zero, maxScale, ::animateTo)
        }
        if (scale < 1f) {
            // Unlike settleZoom, the current offset is kept and only clamped to the bounds at
            // scale 1, instead of being recentred.
            val currentOffset = getOffset()
            val bounds = computeBounds(1f)
            coroutineScope {
                launch { animatableScale.animateTo(1f) }
                launch { offsetXAnimatable.animateTo(currentOffset.x.coerceIn(bounds.left, bounds.right)) }
                launch { offsetYAnimatable.animateTo(currentOffset.y.coerceIn(bounds.top, bounds.bottom)) }
            }
        }
        flingTracker.resetTracking()
    }

    /**
     * 以 zoomCenter 为缩放中心计算新的偏移，再交给 transform 应用新的缩放、偏移和边界
     */
    suspend fun applyTransform(
        zoomCenter: Offset,
        pan: Offset,
        newScale: Float,
        transform: suspend (Float, Offset, Rect) -> Unit
    ) {
        // Scale is at least 0.9 because of the Animatable bounds, so this never divides by zero.
        val scaleChange = newScale / scale
        val shiftedOffset = getOffset() + maxOffset
        val viewportCenter = Offset(viewportSize.width, viewportSize.height) / 2f
        // Keeps the point under zoomCenter fixed. In a 1000×1000 viewport with zero offsets,
        // zooming from 1 to 2 about (700, 500) gives a translation of (700 − 500) × (1 − 2) = −200
        // in x.
        val translation = (zoomCenter - (shiftedOffset + viewportCenter)) * (1f - scaleChange)
        val newOffset = getOffset() + pan + translation

        Timber.tag("ImageContentGesture").d(
            ("calculateTranslation: $newOffset <-- newScale = $newScale, oldScale = $scale" +
                ",\n                                                 zoomCenter = $zoomCenter" +
                ",\n                                                 offset = ${getOffset()}, pan = $pan" +
                "\n                ").trimIndent()
        )

        // Bounds are for the new scale; the transform function clamps the offsets to them.
        val bounds = computeBounds(newScale)
        transform(newScale, newOffset, bounds)
    }

    /**
     * Runs the three snaps in order on the caller's coroutine, with no animation.
     */
    private suspend fun snapTo(newScale: Float, offset: Offset, bounds: Rect) {
        animatableScale.snapTo(newScale)
        offsetXAnimatable.snapTo(offset.x.coerceIn(bounds.left, bounds.right))
        offsetYAnimatable.snapTo(offset.y.coerceIn(bounds.top, bounds.bottom))
    }

    /**
     * coroutineScope returns only after all three animations finish, or rethrows if one fails.
     */
    private suspend fun animateTo(newScale: Float, offset: Offset, bounds: Rect) {
        coroutineScope {
            launch { animatableScale.animateTo(newScale) }
            launch { offsetXAnimatable.animateTo(offset.x.coerceIn(bounds.left, bounds.right)) }
            launch { offsetYAnimatable.animateTo(offset.y.coerceIn(bounds.top, bounds.bottom)) }
        }
    }

    val scale: Float get() = animatableScale.value

    fun isZoomed(): Boolean = scale > 1f
    fun getOffset(): Offset = Offset(offsetXAnimatable.value, offsetYAnimatable.value)

    /**
     * Each side allows pan up to half the overflow of the scaled content, shifted by maxOffset.
     * For content 1000 wide, a viewport of 800, scale 2 and maxOffset.x 100: halfDiff is 600, so
     * left is −700 and right is 500. Content narrower than the viewport gives 0 on both sides,
     * which pins the offset.
     */
    fun computeBounds(scale: Float): Rect {
        val scaledContent = contentSize * scale
        val halfDiffX = (scaledContent.width - viewportSize.width) / 2f
        val left = -(maxOffset.x + halfDiffX).coerceAtLeast(0f)
        val right = (halfDiffX - maxOffset.x).coerceAtLeast(0f)
        val halfDiffY = (scaledContent.height - viewportSize.height) / 2f
        val top = -(maxOffset.y + halfDiffY).coerceAtLeast(0f)
        val bottom = (halfDiffY - maxOffset.y).coerceAtLeast(0f)
        return Rect(left, top, right, bottom)
    }
}
