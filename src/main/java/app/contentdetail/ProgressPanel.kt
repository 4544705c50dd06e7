/*
 * Lays out a player screen inside BoxWithConstraints: the video surface first, then stacked
 * overlays for the error, bottom content, progress bar, replay toggle, actions, extra controls,
 * center controls, a zoom label and loading. Each overlay fades with the shared
 * overlayEnter/overlayExit transitions and is switched by flags in PlayerUiState. The
 * PlayerController applies its transform to the video layer and reports a lock flag that hides the
 * progress bar and controls, while the error, zoom label and loading overlays ignore it. Later Box
 * children draw on top, so loading covers everything.
 */
package app.contentdetail

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import sizing.fitSize
import video.PlayerController
import video.overlayEnter
import video.overlayExit

/**
 * BoxWithConstraints 內容：依狀態計算畫面尺寸，並排列畫面與各層疊加內容。
 */
@Composable
@NonRestartableComposable
private fun BoxWithConstraintsScope.ProgressPanel(
    state: PlayerUiState,
    modifier: Modifier,
    controller: PlayerController,
    videoContent: @Composable BoxWithConstraintsScope.(Modifier, Modifier, () -> Unit, Boolean) -> Unit,
    bottomContent: @Composable (Modifier) -> Unit,
    endPadding: Dp,
    onError: (Throwable) -> Unit,
    enabled: Boolean,
    onRetry: () -> Unit,
    userSeek: (Long) -> Unit,
    bottomPadding: Dp,
    startPadding: Dp,
    onToggleReplay: (Boolean) -> Unit,
    onDismissReplay: () -> Unit,
    actions: @Composable () -> Unit,
    extraControls: @Composable () -> Unit,
    centerPadding: Dp,
) {
    val fullscreen = state.fullscreen
    // 填滿可用空間，或依畫面比例計算尺寸
    val size = if (state.fillBounds) {
        DpSize(maxWidth, maxHeight)
    } else {
        // fitSize's result is treated as pixels and converted to Dp with the local density, so
        // both branches yield a DpSize.
        val localDensity = LocalDensity.current
        val fitted = fitSize(state.aspectRatio, fullscreen)
        with(localDensity) { DpSize(fitted.width.toDp(), fitted.height.toDp()) }
    }

    // The first modifier is the caller's modifier plus the computed size. The second is a fresh
    // sized modifier whose graphics layer gets the controller's transform. The reset lambda and
    // lock flag are passed straight through.
    videoContent(
        modifier.size(size),
        Modifier.size(size).graphicsLayer { controller.applyTransform(this) },
        { controller.resetTransform() },
        controller.isLocked(),
    )

    // The error overlay depends only on state.error, not the lock, and gets the same size as the
    // video.
    AnimatedVisibility(
        visible = state.error != null, enter = overlayEnter, exit = overlayExit
    ) { ErrorContent(state, endPadding, size, onError, enabled, onRetry, userSeek) }

    // The offset is measured from the center: a 200dp-tall video gives (200 + 26) / 2 + 12 = 125dp
    // below center, just under the video.
    if (!fullscreen) {
        bottomContent(
            Modifier.align(Alignment.Center).offset(y = (size.height + 26.dp) / 2 + 12.dp)
        )
    }

    Box(Modifier.align(Alignment.BottomCenter)) {
        AnimatedVisibility(
            visible = state.showProgressBar && !controller.isLocked(),
            modifier = Modifier.align(Alignment.BottomCenter),
            enter = overlayEnter, exit = overlayExit
        ) { ProgressContent(state) }
        Row(
            Modifier.padding(bottom = bottomPadding).padding(start = startPadding, end = endPadding),
            verticalAlignment = Alignment.Bottom
        ) {
            // The weighted column takes the remaining width, leaving the trailing slot free for
            // fullscreen actions.
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(11.dp)) {
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.Bottom) {
                    AnimatedVisibility(
                        visible = state.showReplayToggle && !controller.isLocked(),
                        enter = overlayEnter, exit = overlayExit
                    ) { ReplayToggle(onToggleReplay, state, onDismissReplay) }
                    Spacer(Modifier.weight(1f))
                    // Actions appear here only outside fullscreen. The trailing slot below uses
                    // the opposite fullscreen condition, so the flag picks the slot.
                    AnimatedVisibility(
                        visible = !fullscreen && state.showActions && !controller.isLocked(),
                        enter = overlayEnter, exit = overlayExit
                    ) { actions() }
                }
                AnimatedVisibility(
                    visible = state.showExtraControls && !controller.isLocked(),
                    enter = overlayEnter, exit = overlayExit
                ) { extraControls() }
            }
            AnimatedVisibility(
                visible = fullscreen && state.showActions && !controller.isLocked(),
                enter = overlayEnter, exit = overlayExit
            ) { actions() }
        }
    }

    // A full-size box aligned top-start gives the center controls the whole panel to position
    // themselves in.
    Box(Modifier.fillMaxSize().align(Alignment.TopStart)) {
        AnimatedVisibility(
            visible = state.showCenterControls && !controller.isLocked(),
            enter = overlayEnter, exit = overlayExit
        ) { CenterControls(state, centerPadding, startPadding) }
    }

    // 以 16:9 比例的高度定位縮放提示
    val density = LocalDensity.current
    // Example: with maxHeight 800dp and a 200dp label height, the box sits at (800 - 200) / 2 + 16
    // = 316dp from the top.
    val labelFitted = fitSize(0.5625f, false)
    val labelSize = with(density) { DpSize(labelFitted.width.toDp(), labelFitted.height.toDp()) }
    Box(
        Modifier.align(Alignment.TopCenter).offset(y = (maxHeight - labelSize.height) / 2 + 16.dp),
        contentAlignment = Alignment.Center
    ) {
        val scaleLabel = remember { mutableFloatStateOf(1f) }
        val scale = state.scale
        // The label value is copied from state in an effect keyed on the scale and whether it
        // differs from 1.
        LaunchedEffect(scale != 1f, scale) {
            scaleLabel.floatValue = state.scale
        }
        AnimatedVisibility(
            visible = scale != 1f, enter = overlayEnter, exit = overlayExit
        ) { ScaleLabel(scaleLabel.floatValue) }
    }

    // Loading comes last, so it draws over the video and every other overlay.
    AnimatedVisibility(
        visible = state.showLoading, enter = overlayEnter, exit = overlayExit
    ) { LoadingContent(size, state) }
}
