/*
 * Turns a vertical drag on the movie player into a swipe that scales the player and, past a
 * threshold, dismisses or cancels. The pointer loop reads touches in the Initial pass. It starts a
 * gesture only inside the player area, unless the layout is full-screen. Once the drag passes
 * touch slop, it consumes moves and launches dragOffset on the given scope to update the
 * SliderState's accumulatedDrag, dragProgress and scale. On release, a dragProgress of 1 or more
 * calls onCancel in full-screen layout or onDismiss otherwise, and the scale springs back to 1.
 */
package app.contentdetail

import androidx.compose.animation.core.spring
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.unit.IntSize
import app.content.playback.SliderState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs

class SwipeDismissHandler(
    private val enabled: Boolean,
    private val swipeState: () -> MoviePlayerScaffoldUiModel,
    private val offsetState: () -> SliderState,
    private val onCancel: () -> Unit,
    private val onDismiss: () -> Unit,
    private val scope: CoroutineScope,
    private val canDismiss: () -> Boolean,
    private val swipeThreshold: Float,
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        // With enabled false the handler returns at once, so no events are observed or consumed.
        if (enabled.not()) {
            return
        }

        awaitPointerEventScope {
            while (true) {
                // Only a press starts a gesture; events with no pressed change are skipped and the
                // loop waits again.
                val down = awaitPointerEvent(PointerEventPass.Initial)
                    .changes
                    .firstOrNull { it.pressed }
                    ?: continue

                val scaffoldUiModel = swipeState()
                // In full-screen layout any press counts; otherwise the press must fall inside the
                // computed player rectangle.
                if (!scaffoldUiModel.isFullScreenLayout &&
                    isInSwipeArea(down.position, size, scaffoldUiModel).not()
                ) {
                    continue
                }

                val pointerId = down.id
                var isSwiping = false
                var totalDragY = 0f

                while (true) {
                    val event = awaitPointerEvent(PointerEventPass.Initial)
                    // The gesture follows only the first pressed pointer; if that pointer is
                    // missing from an event, the gesture ends without the release handling.
                    val change = event.changes.firstOrNull { it.id == pointerId } ?: break

                    if (change.pressed.not()) {
                        if (isSwiping) {
                            val offset = offsetState()
                            var isDismiss = false
                            if (offset.isSwipeEnabled) {
                                offset.isDragging.value = false
                                // A progress of 1 or more at release means the drag reached
                                // maxDistance in dragOffset.
                                isDismiss = offset.dragProgress >= 1f
                                offset.dragProgress = 0f
                            }

                            if (isDismiss) {
                                if (swipeState().isFullScreenLayout) onCancel() else onDismiss()
                            }
                            scope.launch {
                                resetOffset(offset)
                            }
                        }
                        break
                    }

                    // While canDismiss is true, movement is ignored and not consumed, and a
                    // running swipe is reset to scale 1.
                    if (canDismiss()) {
                        if (isSwiping) {
                            scope.launch {
                                resetSwipe(offsetState())
                            }
                            isSwiping = false
                        }
                        continue
                    }

                    val verticalChange = change.positionChange().y
                    totalDragY += verticalChange

                    // Start swiping once the accumulated drag exceeds the touch slop
                    if (!isSwiping && abs(totalDragY) > viewConfiguration.touchSlop) {
                        val offset = offsetState()
                        if (offset.isSwipeEnabled) {
                            offset.isDragging.value = true
                            offset.accumulatedDrag = 0f
                        }
                        change.consume()
                        isSwiping = true
                    }

                    if (isSwiping) {
                        scope.launch {
                            dragOffset(offsetState(), verticalChange)
                        }
                        change.consume()
                    }
                }
            }
        }
    }

    private fun isInSwipeArea(
        position: Offset,
        size: IntSize,
        swipeState: MoviePlayerScaffoldUiModel,
    ): Boolean {
        val totalWidth = size.width.toFloat()
        val totalHeight = size.height.toFloat()

        val playerWidth: Float
        val playerHeight: Float
        if (swipeState.isPlayerSectionFillMaxSize) {
            playerWidth = totalWidth
            playerHeight = totalHeight
        } else {
            // Calculate player section bounds from video aspect ratio
            val videoAspectRatio = swipeState.movieAspectRatio
            // A container wider than the video fits the player by height: for example, 2000x1000
            // with ratio 1.5 gives a 1500x1000 player centred with left 250.
            val containerAspectRatio = totalWidth / totalHeight
            if (containerAspectRatio > videoAspectRatio) {
                playerHeight = totalHeight
                playerWidth = playerHeight * videoAspectRatio
            } else {
                playerWidth = totalWidth
                playerHeight = playerWidth / videoAspectRatio
            }
        }

        val left = (totalWidth - playerWidth) / 2f
        val top = (totalHeight - playerHeight) / 2f

        // Edges are inclusive; points in the bands beside or above the player return false.
        return position.x in left..(left + playerWidth) &&
            position.y in top..(top + playerHeight)
    }

    private suspend fun resetOffset(offset: SliderState) {
        offset.scale.animateTo(
            1f,
            spring(
                dampingRatio = 0.8f,
                stiffness = 400f,
            ),
        )
    }

    private suspend fun resetSwipe(offset: SliderState) {
        // Unlike resetOffset, this also clears the drag state and animates with the default spec.
        offset.isDragging.value = false
        offset.dragProgress = 0f
        offset.accumulatedDrag = 0f
        offset.scale.animateTo(1f)
    }

    private suspend fun dragOffset(offset: SliderState, delta: Float) {
        if (offset.isSwipeEnabled.not() || offset.canDrag().not()) {
            return
        }
        offset.accumulatedDrag += delta

        val dragDistance = offset.accumulatedDrag
        // With swipeThreshold 2, maxDistance is 140, so a 70-unit downward drag gives progress 0.5
        // and scale 0.95.
        val maxDistance = swipeThreshold * 70f

        // Shrinking players respond to downward drags (positive y), the others to upward drags;
        // moves the other way reset progress and scale to neutral.
        if (offset.shrinksOnDragDown) {
            if (dragDistance > 0) {
                // Progress may overshoot to 1.5, but the scale stops at 0.9, which it reaches at
                // progress 1.
                offset.dragProgress = (dragDistance / maxDistance).coerceIn(0f, 1.5f)
                val scale =
                    (1f - (offset.dragProgress * 0.1f)).coerceIn(0.9f, 1f)
                offset.scale.snapTo(scale)
            } else {
                offset.dragProgress = 0f
                offset.scale.snapTo(1f)
            }
        } else {
            if (dragDistance < 0) {
                offset.dragProgress = (-dragDistance / maxDistance).coerceIn(0f, 1.5f)
                val scale =
                    (1f + (offset.dragProgress * 0.1f)).coerceIn(1f, 1.1f)
                offset.scale.snapTo(scale)
            } else {
                offset.dragProgress = 0f
                offset.scale.snapTo(1f)
            }
        }
    }
}
