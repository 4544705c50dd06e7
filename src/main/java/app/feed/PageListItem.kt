/*
 * Builds the composable content for one lazy-list item: a header panel with the page content
 * column drawn over it. HeightRecorder writes the measured content height into contentHeight.
 * HeaderOffsetCalculation combines that height with the list scroll offset and a 4 dp threshold
 * into headerOffsetState. The panel's graphics layer reads this state together with scrollOffset.
 * The State objects are passed rather than their values, so the reads happen inside those blocks
 * instead of while this item composes.
 */
package app.feed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.LocalPinnableContainer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import app.announcement.FeedItemData
import app.effects.PinnedItemEffect
import app.home.ui.DorveRenSize
import app.spot.SpotTicket
import app.layers.HeaderLayerBlock
import app.measure.HeightRecorder
import app.retry.RetryAction
import app.theme.FeedColors
import app.typography.FeedTypography
import kotlin.math.roundToInt

fun PageListItem(
    config: DorveRenSize,
    density: Density,
    listState: LazyListState,
    pageState: HomeViewModel.UiState,
    onPageSelected: (SpotTicket) -> Unit,
    onLoadMore: () -> Unit,
    padding: Float,
    onAction: (FeedItemData) -> Unit,
    colors: FeedColors,
    typography: FeedTypography,
    shapes: FeedShapes,
    spacing: Float,
    onRetry: (RetryAction) -> Unit,
    onDismiss: () -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    val pinnableContainer = LocalPinnableContainer.current
    DisposableEffect(pinnableContainer, PinnedItemEffect(1, pinnableContainer))
    val scope = rememberCoroutineScope()
    val statusBarInsets = WindowInsets.statusBars
    // Header height in pixels without the status bar inset
    val headerOffset = remember(config, statusBarInsets, density) {
        // Rounds the configured pixel height and subtracts the status bar top inset; for example,
        // 600.4 px with a 72 px inset gives 528. The value is recomputed when config, insets or
        // density change.
        config.heightPx.roundToInt() - statusBarInsets.getTop(density)
    }
    val scrollOffset = remember { derivedStateOf(ListScrollOffset(0, listState)) }
    val contentHeight = remember { mutableFloatStateOf(0f) }
    Box(Modifier.fillMaxWidth()) {
        // At density 2.5 this is 10 px.
        val offsetThreshold = with(density) { 4.dp.toPx() }
        val headerOffsetState = remember {
            derivedStateOf(HeaderOffsetCalculation(config, offsetThreshold, contentHeight, scrollOffset))
        }
        val dorveRen = pageState.dorveRen
        // A missing panel state counts as not playing.
        val isPlaying = dorveRen?.isPlaying ?: false
        // The panel is the Box's first child, so the content column is painted on top of it.
        // Unbounded wrapContentHeight lets the fixed config height apply even when the incoming
        // constraints are smaller.
        DorveRenPanel(
            dorveRen,
            config,
            onPageSelected,
            Modifier
                .fillMaxWidth()
                .wrapContentHeight(Alignment.Top, unbounded = true)
                .height(config.height)
                .graphicsLayer(HeaderLayerBlock(1, scrollOffset, headerOffsetState)),
            isPlaying,
            onLoadMore,
        )
        Column(Modifier.fillMaxWidth()) {
            // Records the measured height of the page content
            Column(Modifier.fillMaxWidth().onGloballyPositioned(HeightRecorder(1, contentHeight))) {
                // This is placed first inside the measured column, so the recorded height includes
                // it.
                DorveRenPlaceholder(config)
                if (pageState.showAnnouncements) {
                    PaddedSection(padding) {
                        Announcements(pageState, onAction)
                    }
                    // The 14 dp gap is added only when announcements are shown.
                    Spacer(Modifier.height(14.dp))
                }
                PaddedSection(padding) {
                    FeedPages(pageState, colors, typography, shapes, listState, headerOffset, scope, spacing)
                }
                PaddedSection(padding) {
                    FeedFooter(pageState, onRetry)
                }
            }
            // The banner sits outside the measured column, so its height is not part of
            // contentHeight.
            pageState.banner?.let {
                Banner(it, onDismiss)
            }
        }
    }
}
