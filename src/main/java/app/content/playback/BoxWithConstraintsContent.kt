/*
 * Builds the content lambda for a BoxWithConstraints that fits the item's width-to-height ratio
 * into the constraints, converts the result to dp and shows ZoomableBox at exactly that size. The
 * shared TransformState is fed the laid-out size and applies its transform in a graphics layer, so
 * zooming never changes layout. Three effects keep callers in sync: one reports size changes, one
 * forwards zoom changes while zooming is enabled, and one resets the state when zooming is
 * switched off.
 */
package app.content.playback

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpSize
import app.media.MediaLoader
import app.ui.geometry.toSize
import app.ui.layout.aspectFitSize

fun BoxWithConstraintsContent(
    uiModel: ZoomableItemContentUiModel,
    onSizeChanged: (DpSize) -> Unit,
    state: TransformState,
    zoomEnabled: Boolean,
    onZoomedChanged: (Boolean) -> Unit,
    enabled: Boolean,
    consumeNeedReloadContent: () -> Unit,
    onStateChanged: (MediaLoader.State.Success) -> Unit,
    onError: (Throwable) -> Unit,
    content: @Composable () -> Unit
): @Composable BoxWithConstraintsScope.() -> Unit = {
    val zoomableItem = uiModel.zoomableItem
    // Size that fits the item's aspect ratio into the available constraints
    val size = aspectFitSize(zoomableItem.sizeWidth / zoomableItem.sizeHeight, false).toSize()
    val dpSize = LocalDensity.current.toDpSize(size)
    LaunchedEffect(dpSize) {
        // Keyed on dpSize, so the callback runs once per distinct size rather than on every
        // recomposition.
        onSizeChanged(dpSize)
    }
    LaunchedEffect(state.isZoomed) {
        // Zoom changes are forwarded only while zooming is enabled.
        if (zoomEnabled) onZoomedChanged(state.isZoomed)
    }
    LaunchedEffect(zoomEnabled) {
        // Runs when zooming turns off, so a zoom applied earlier is not kept once gestures stop
        // being handled.
        if (!zoomEnabled) state.reset()
    }
    ZoomableBox(
        zoomableItem.source,
        enabled,
        consumeNeedReloadContent,
        Modifier.size(dpSize)
            .onSizeChanged { state.onLayoutSizeChanged(it) }
            .graphicsLayer { state.applyTransform(this) },
        onStateChanged = onStateChanged,
        onError = { onError(it) },
        content = content
    )
}
