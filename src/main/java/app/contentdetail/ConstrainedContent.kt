/*
 * Lays out the still-image player overlays inside a BoxWithConstraints. An action overlay and an
 * optional description are placed relative to the measured content size in sizeState. A
 * width-capped box sits at bottom-start and a footer at bottom-end, and both are placed on every
 * pass. Visibility flags come from the scaffold model, and each block uses the same enter and exit
 * transitions.
 */
package app.contentdetail

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.content.playback.OverlayEnterTransition
import app.content.playback.OverlayExitTransition
import app.model.ContentSize

class ConstrainedContent(
    private val topOffset: Dp,
    private val bottomOffset: Dp,
    private val state: StillImagePlayerScaffoldUiModel,
    private val sizeState: MutableState<DpSize>,
    private val descriptionContent: @Composable () -> Unit,
    private val onItemClick: (ContentSize) -> Unit,
    private val recommendedValue: Boolean,
    private val paddingContent: @Composable () -> Unit,
    private val footerContent: @Composable () -> Unit
) {

    @Composable
    operator fun invoke(boxScope: BoxWithConstraintsScope) {
        with(boxScope) {
            // Nothing is placed relative to the content until its size is known
            if (sizeState.value != DpSize.Zero) {
                // This is the distance from the top offset to the bottom edge of content centered
                // in the space left between the two offsets. For example, maxHeight 800dp, offsets
                // of 100dp each and a content height of 200dp give (800 - 200 + 200) / 2 = 400dp.
                val centerOffset = (
                    maxHeight - topOffset - bottomOffset +
                        sizeState.value.height
                    ) / 2

                // The action overlay needs both flags: this one decides whether it is composed at
                // all, and isOverlayVisible drives its animation.
                if (state.isOverlayExceptBottomActionButtonVisible) {
                    AnimatedVisibility(
                        visible = state.isOverlayVisible,
                        modifier = Modifier.padding(
                            top = centerOffset + ContentTopInset
                        ),
                        enter = OverlayEnterTransition,
                        exit = OverlayExitTransition
                    ) {
                        descriptionContent()
                    }
                }

                val description = state.description
                // The local copy lets the null check smart-cast for the call below; with no
                // description nothing is composed here.
                if (description != null) {
                    // Adding topOffset back measures the padding from the box top, so the
                    // description starts just under the centered content; in the example above
                    // that is 400 + 100 = 500dp.
                    AnimatedVisibility(
                        visible = state.isDescriptionVisible,
                        modifier = Modifier.padding(
                            top = centerOffset + topOffset
                        ),
                        enter = OverlayEnterTransition,
                        exit = OverlayExitTransition
                    ) {
                        StillImageDescription(description, onItemClick)
                    }
                }
            }

            // Composed whatever the measured size is; recommendedValue alone decides whether its
            // content animates in.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(start = 12.dp, end = 80.dp, bottom = 12.dp)
                    .widthIn(max = 280.dp)
            ) {
                AnimatedVisibility(
                    visible = recommendedValue,
                    enter = OverlayEnterTransition,
                    exit = OverlayExitTransition
                ) {
                    paddingContent()
                }
            }

            // Shares isOverlayVisible with the action overlay, so the two animate together. It is
            // not gated by the measured size or by isOverlayExceptBottomActionButtonVisible.
            AnimatedVisibility(
                visible = state.isOverlayVisible,
                modifier = Modifier.align(Alignment.BottomEnd),
                enter = OverlayEnterTransition,
                exit = OverlayExitTransition
            ) {
                footerContent()
            }
        }
    }
}
