/*
 * Hosts a zoomable item full screen. It creates a TransformState bound to the scale limits,
 * derives a vertical content offset from the cutout and system bar insets and the bottom padding,
 * and pushes that offset to the state. With zooming on, transformGestures handles the gestures: a
 * double tap toggles zoom at the tapped point, and a single tap resets zoom or, if nothing is
 * zoomed, calls onClick. With zooming off, a plain clickable without a ripple calls onClick. The
 * inner boxes pad for the insets unless the layout is edge-to-edge, and BoxWithConstraintsContent
 * sizes and shows the item.
 */
package app.content.playback

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpSize
import app.media.MediaLoader
import app.ui.modifier.thenIf
import kotlinx.coroutines.launch

@Composable
fun ZoomableContent(
    uiModel: ZoomableItemContentUiModel,
    zoomEnabled: Boolean,
    enabled: Boolean,
    consumeNeedReloadContent: () -> Unit,
    onClick: () -> Unit,
    onSizeChanged: (DpSize) -> Unit,
    onZoomedChanged: (Boolean) -> Unit,
    onStateChanged: (MediaLoader.State.Success) -> Unit,
    onError: (Throwable) -> Unit,
    maxScale: Float,
    minScale: Float,
    content: @Composable () -> Unit,
) {
    // The union takes, on each side, the larger of the cutout and system bar insets.
    val paddingValues = WindowInsets.displayCutout.union(WindowInsets.systemBars).asPaddingValues()
    // Keyed on both limits, so changing either builds a new state and drops any current zoom.
    val state = remember(minScale, maxScale) { TransformState(minScale, maxScale) }
    val coroutineScope = rememberCoroutineScope()
    // In edge-to-edge layout the offset is just contentAreaBottomPadding.
    var offset = uiModel.contentAreaBottomPadding
    // Example: with a top inset of 24 dp, a bottom inset of 48 dp and contentAreaBottomPadding of
    // 56 dp, the offset is (24 − 56 − 48) / 2 = −40 dp.
    if (!uiModel.isEdgeToEdgeLayout) {
        // Shift of the content centre once the system bar padding is applied
        offset = (paddingValues.calculateTopPadding() - offset - paddingValues.calculateBottomPadding()) / 2
    }
    // The offset is converted to pixels because that is the unit passed to the state.
    val offsetPx = with(LocalDensity.current) { offset.toPx() }
    // Keyed on state as well, so a state rebuilt for new scale limits also receives the current
    // offset.
    LaunchedEffect(state, offsetPx) {
        state.updateContentOffset(offsetPx)
    }
    // The two thenIf branches have opposite conditions, so exactly one of the gesture handler and
    // the clickable applies.
    Box(
        Modifier.fillMaxSize().clipToBounds()
            .thenIf(
                zoomEnabled,
                Modifier.transformGestures(
                    state = state,
                    onDoubleTap = { position -> coroutineScope.launch { state.toggleZoom(position) } },
                    onTap = { if (state.isZoomed) coroutineScope.launch { state.reset() } else onClick() }
                )
            )
            .thenIf(
                !zoomEnabled,
                Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { onClick() }
                )
            )
    ) {
        // Inset padding applies only outside edge-to-edge layout, which matches the offset
        // calculated above.
        Box(
            Modifier.fillMaxSize().thenIf(!uiModel.isEdgeToEdgeLayout, Modifier.padding(paddingValues)),
            Alignment.TopCenter
        ) {
            // Reserves contentAreaBottomPadding at the bottom, so the item is centred in the space
            // that remains.
            BoxWithConstraints(
                Modifier.padding(bottom = uiModel.contentAreaBottomPadding).fillMaxSize(),
                Alignment.Center,
                content = BoxWithConstraintsContent(
                    uiModel,
                    onSizeChanged,
                    state,
                    zoomEnabled,
                    onZoomedChanged,
                    enabled,
                    consumeNeedReloadContent,
                    onStateChanged,
                    onError,
                    content
                )
            )
        }
    }
}
