/*
 * Lays out the content detail screen in a full-size box. The caller's header is composed first,
 * then animated bottom and top overlays, then a layer padded by the safe area that holds the
 * controller and the body, trailing and footer slots. The header gets a top padding computed from
 * the state and reports its measured size through a callback into local state. That size gates the
 * scroll-indicator body slot in full-screen layout and is passed on to ContentDetailBody in the
 * other layout. Most animated parts follow state.isVisible, while the trailing slot follows the
 * visible parameter.
 */
package app.contentdetail

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsIgnoringVisibility
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.content.playback.OverlayEnterTransition
import app.content.playback.OverlayExitTransition
import app.theme.ColorPalette
import app.theme2.LocalPageSpacing
import app.ui.components.rememberAutoSizeTextState

val BaseSpacing = 8.dp
val IndicatorSize = DpSize(6.dp, 6.dp)
val SectionSpacing = 12.dp
/**
 * One indicator width plus base spacing, 6 dp + 8 dp = 14 dp, also reused as the extra top spacing
 * when the state has a scroll indicator.
 */
val IndicatorSlotWidth = IndicatorSize.width + BaseSpacing
/**
 * 26 dp plus section spacing, 38 dp in total, reserved above the content when the state has a
 * header label.
 */
val ContentTopInset = 26.dp + SectionSpacing
/**
 * Compose colors here are 0xAARRGGBB, so the scrim has zero alpha, the panel is about half opaque
 * (0x80) and the button about 90 percent opaque (0xE6).
 */
val ScrimColor = Color(0x00030303)
val PanelColor = Color(0x80010101)
val ButtonColor = Color(0xE6000000)

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ContentDetailScreen(
    state: ContentState,
    visible: Boolean,
    modifier: Modifier,
    onShowInformationPanel: () -> Unit,
    goNextContent: () -> Unit,
    onEnterFullScreen: () -> Unit,
    onExitFullScreen: () -> Unit,
    onClickMoviePortal: (String) -> Unit,
    headerContent: @Composable (Dp, (DpSize) -> Unit) -> Unit,
    bodyContent: @Composable () -> Unit,
    trailingContent: @Composable () -> Unit,
    footerContent: @Composable () -> Unit,
) {
    // Navigation bar insets are counted even while the bars are hidden, so this padding keeps the
    // same size whether or not the bars are shown.
    val safeArea = WindowInsets.displayCutout.union(WindowInsets.navigationBarsIgnoringVisibility).asPaddingValues()
    // Start and end are resolved with a fixed left-to-right direction, so these are the physical
    // left and right insets even in right-to-left locales.
    val leftPadding = safeArea.calculateStartPadding(LayoutDirection.Ltr)
    val rightPadding = safeArea.calculateEndPadding(LayoutDirection.Ltr)
    val topPadding = safeArea.calculateTopPadding()
    val title = state.footer.title
    // Created once and passed to both ContentDetailController call sites, so whichever layout
    // branch runs uses the same state for the footer title.
    val autoSizeState = rememberAutoSizeTextState(title, LocalPageSpacing.current.headline.paragraph.tnum)
    // Header size as last reported by headerContent; it stays DpSize.Zero until the first report,
    // and writing it recomposes the readers below.
    var size by remember { mutableStateOf(DpSize.Zero) }
    Box(
        modifier = modifier.fillMaxSize()
            .background(ColorPalette.Background),
    ) {
        val additionalTopSpacing = if (state.hasScrollIndicator) IndicatorSlotWidth else 0.dp
        val headerLabelSpacing = if (state.headerLabel != null) ContentTopInset else 0.dp
        val isFullScreenLayout = state.isFullScreenLayout
        // Top padding handed to the header: zero in full-screen layout, otherwise the sum, e.g.
        // with a scroll indicator and a header label it is 14 dp + 38 dp + ControllerHeight.
        val padding = if (isFullScreenLayout) 0.dp else additionalTopSpacing + headerLabelSpacing + ControllerHeight
        // As the first child of the Box the header is drawn beneath the overlays and the
        // controller layer that follow.
        headerContent(padding) { size = it }
        // Bottom overlay sits in the outer box, so it is aligned to the bottom of the whole screen
        // rather than inside the safe-area padding.
        AnimatedVisibility(
            visible = state.isVisible,
            modifier = Modifier.align(Alignment.BottomCenter),
            enter = OverlayEnterTransition,
            exit = OverlayExitTransition,
        ) {
            ContentDetailBottomOverlay(state)
        }
        AnimatedVisibility(
            visible = state.isNewsOverlayVisible,
            modifier = Modifier.align(Alignment.TopStart),
            enter = OverlayEnterTransition,
            exit = OverlayExitTransition,
        ) {
            // This overlay is also outside the padded layer, so it receives the left and top
            // safe-area insets directly.
            ContentDetailTopOverlay(leftPadding, topPadding)
        }
        // Everything composed inside this box stays clear of the display cutout and navigation
        // bars.
        Box(
            modifier = Modifier.fillMaxSize()
                .padding(safeArea)
                .align(Alignment.BottomCenter),
        ) {
            if (isFullScreenLayout) {
                Row(modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter)) {
                    Column(modifier = Modifier.weight(1f).align(Alignment.Bottom)) {
                        Box(modifier = Modifier.fillMaxWidth()) {
                            // The body slot is not composed at all until the header has reported a
                            // non-zero size and the state has a scroll indicator.
                            if (size != DpSize.Zero && state.hasScrollIndicator) {
                                androidx.compose.animation.AnimatedVisibility(
                                    visible = state.isVisible,
                                    modifier = Modifier.align(Alignment.BottomCenter)
                                        .padding(bottom = 8.dp)
                                        .offset(x = (78.dp + 4.dp + rightPadding - leftPadding) / 2),
                                    enter = OverlayEnterTransition,
                                    exit = OverlayExitTransition,
                                ) {
                                    bodyContent()
                                }
                            }
                            // Trailing slot is pinned bottom-start, padded 12 dp at start and
                            // bottom and 80 dp at the end, and capped at 280 dp wide.
                            Box(
                                modifier = Modifier.align(Alignment.BottomStart)
                                    .padding(start = 12.dp, end = 80.dp, bottom = 12.dp)
                                    .widthIn(max = 280.dp),
                            ) {
                                androidx.compose.animation.AnimatedVisibility(
                                    visible = visible,
                                    enter = OverlayEnterTransition,
                                    exit = OverlayExitTransition,
                                ) {
                                    trailingContent()
                                }
                            }
                        }
                        // The strip keeps ControllerHeight even while the controller inside
                        // animates out, so the content above it does not move.
                        Box(modifier = Modifier.fillMaxWidth().height(ControllerHeight)) {
                            androidx.compose.animation.AnimatedVisibility(
                                visible = state.isVisible,
                                enter = OverlayEnterTransition,
                                exit = OverlayExitTransition,
                            ) {
                                ContentDetailController(
                                    state,
                                    onShowInformationPanel,
                                    goNextContent,
                                    onEnterFullScreen,
                                    onExitFullScreen,
                                    autoSizeState,
                                )
                            }
                        }
                    }
                    // Footer sits in the Row after the weighted column, so it takes its own width
                    // and the column fills what is left.
                    androidx.compose.animation.AnimatedVisibility(
                        visible = state.isVisible,
                        enter = OverlayEnterTransition,
                        exit = OverlayExitTransition,
                    ) {
                        footerContent()
                    }
                }
            } else {
                // Non-full-screen layout: the body area takes all height left over after the fixed
                // controller strip at the bottom.
                Column(
                    modifier = Modifier.fillMaxSize(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    BoxWithConstraints(
                        modifier = Modifier.fillMaxWidth().weight(1f),
                        contentAlignment = Alignment.TopCenter,
                    ) {
                        // In this layout the body, trailing and footer slots are not placed here;
                        // they are handed to ContentDetailBody with both spacing values, the
                        // header size and the visible flag.
                        ContentDetailBody(
                            additionalTopSpacing,
                            headerLabelSpacing,
                            state,
                            size,
                            bodyContent,
                            onClickMoviePortal,
                            visible,
                            trailingContent,
                            footerContent,
                        )
                    }
                    // Same controller strip as in full-screen layout, with the same callbacks and
                    // autoSizeState.
                    Box(modifier = Modifier.fillMaxWidth().height(ControllerHeight)) {
                        androidx.compose.animation.AnimatedVisibility(
                            visible = state.isVisible,
                            enter = OverlayEnterTransition,
                            exit = OverlayExitTransition,
                        ) {
                            ContentDetailController(
                                state,
                                onShowInformationPanel,
                                goNextContent,
                                onEnterFullScreen,
                                onExitFullScreen,
                                autoSizeState,
                            )
                        }
                    }
                }
            }
        }
    }
}
