/*
 * Runs one pointer gesture: it waits for the first down, tells tapInteractor, then reads each
 * Main-pass event and derives zoom, rotation and pan deltas from the pointers. The deltas build up
 * until their combined effect in pixels passes touch slop. After that, each delta that is not a
 * no-op goes to transformInteractor, and any Job it returns is tracked in a counter shared with
 * tapFallbackOnEnd. The loop stops once an event arrives already consumed, or once no pointer is
 * pressed. It then hands over the counter and the centroid of the last dispatched transform.
 */
package app.content.playback

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.positionChanged
import gesture.PointerMath
import interaction.TapInteractor
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.PI
import kotlin.math.abs
import kotlinx.coroutines.Job

/**
 * 单次手势的平移/缩放/旋转处理。
 * 越过 touch slop 后逐事件回调 transformInteractor；
 * 手势结束时把未完成的变换任务计数和最后一次回调的质心交给 tapFallbackOnEnd。
 */
class PanZoomGestureLoop(
    private val tapInteractor: TapInteractor,
    private val transformInteractor: (Offset, Offset, Float, Float, Long) -> Job?,
    private val tapFallbackOnEnd: (AtomicInteger, Offset) -> Unit,
) : suspend (AwaitPointerEventScope) -> Unit {

    override suspend fun invoke(scope: AwaitPointerEventScope) {
        val touchSlop = scope.viewConfiguration.touchSlop
        // Raised before each dispatch and lowered when the call returns null or its job completes,
        // so at gesture end it holds the number of transform jobs still running.
        val pendingJobs = AtomicInteger(0)
        var rotation = 0f
        var zoom = 1f
        var pan = Offset.Zero
        var pastTouchSlop = false
        var lockedToPanZoom = false
        var lastCentroid = Offset.Zero

        // requireUnconsumed = false lets the gesture start even when another handler has already
        // consumed the down.
        scope.awaitFirstDown(requireUnconsumed = false)
        tapInteractor.onDown()

        do {
            val event = scope.awaitPointerEvent(PointerEventPass.Main)
            // If anything consumed a change before this loop saw it, the whole event is ignored
            // and the do-while exits after this pass.
            val canceled = event.changes.any { it.isConsumed }
            if (!canceled) {
                // 缩放增量
                val currentSize = PointerMath.centroidSize(event, true)
                val previousSize = PointerMath.centroidSize(event, false)
                // Ratio of current to previous spread, so a spread going from 100 to 120 gives
                // 1.2; a zero spread, as with one finger, gives 1 and avoids dividing by zero.
                val zoomChange = if (currentSize == 0f || previousSize == 0f) 1f else currentSize / previousSize

                // 旋转增量：按各触点到质心的距离加权
                var pressedCount = 0
                for (finger in event.changes) {
                    // Only fingers down in both frames have a usable previous and current
                    // position; one that just landed or lifted is left out.
                    pressedCount += if (finger.previousPressed && finger.pressed) 1 else 0
                }
                val rotationChange: Float = if (pressedCount < 2) {
                    0f
                } else {
                    val currentCentroid = PointerMath.centroid(event, true)
                    val previousCentroid = PointerMath.centroid(event, false)
                    var weight = 0f
                    var weightedRotation = 0f
                    for (finger in event.changes) {
                        if (finger.pressed && finger.previousPressed) {
                            val previousOffset = finger.previousPosition - previousCentroid
                            val currentOffset = finger.position - currentCentroid
                            val previousAngle = PointerMath.angle(previousOffset)
                            var dr = PointerMath.angle(currentOffset) - previousAngle
                            // The weight is the length of the mean of the finger's previous and
                            // current offsets, so fingers far from the centroid dominate the
                            // average.
                            val p = (currentOffset + previousOffset).getDistance() / 2f
                            // Wraps the difference into [-180, 180]: going from 170° to -170°
                            // gives -340, which becomes a 20° turn.
                            if (dr > 180f) dr -= 360f
                            else if (dr < -180f) dr += 360f
                            weightedRotation = dr * p + weightedRotation
                            weight += p
                        }
                    }
                    // All pressed fingers sitting on the centroid give zero weight, so rotation is
                    // 0 instead of a division by zero.
                    if (weight == 0f) 0f else weightedRotation / weight
                }

                // 平移增量
                val currentCentroid = PointerMath.centroid(event, true)
                val panChange = if (currentCentroid == Offset.Unspecified) {
                    Offset.Zero
                } else {
                    currentCentroid - PointerMath.centroid(event, false)
                }

                if (!pastTouchSlop) {
                    zoom *= zoomChange
                    rotation += rotationChange
                    pan += panChange
                    val centroidSize = PointerMath.centroidSize(event, false)
                    // Turns each accumulated change into pixels at the spread radius. With a
                    // spread of 100 and a slop of 8, zoom 1.1 gives 10, and 5° of rotation gives
                    // an arc of about 8.7; both pass. A pan of exactly 8 does not pass, because
                    // the test is strict.
                    val scaleError = abs(1 - zoom) * centroidSize
                    val rotationError = abs(PI.toFloat() * rotation * centroidSize / 180f)
                    val panError = pan.getDistance()
                    if (
                        scaleError > touchSlop ||
                        rotationError > touchSlop ||
                        panError > touchSlop
                    ) {
                        lockedToPanZoom = false
                        pastTouchSlop = true
                    }
                }

                // Checked again, not an else branch, so the event that crosses slop is also
                // dispatched as the first transform.
                if (pastTouchSlop) {
                    val centroid = PointerMath.centroid(event, false)
                    val effectiveRotation = if (lockedToPanZoom) 0f else rotationChange
                    val uptimeMillis = event.changes[0].uptimeMillis
                    if (effectiveRotation != 0f || zoomChange != 1f || panChange != Offset.Zero) {
                        lastCentroid = centroid
                        // Incremented before the call, so a job that completes at once, or a null
                        // return, never drives the count below zero.
                        pendingJobs.incrementAndGet()
                        val job = transformInteractor(centroid, panChange, zoomChange, effectiveRotation, uptimeMillis)
                        if (job == null) {
                            pendingJobs.decrementAndGet()
                        } else {
                            // Moved changes are consumed only when a job came back, so other
                            // handlers still see the movement when no transform was started.
                            job.invokeOnCompletion { pendingJobs.decrementAndGet() }
                            for (finger in event.changes) {
                                if (finger.positionChanged()) {
                                    finger.consume()
                                }
                            }
                        }
                    }
                }
            }
        } while (!canceled && event.changes.any { it.pressed })

        // lastCentroid stays Offset.Zero if slop was never passed or no transform was dispatched.
        tapFallbackOnEnd(pendingJobs, lastCentroid)
    }
}
