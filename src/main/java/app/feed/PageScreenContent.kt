/*
 * Returns composable content that fills the available space with a LazyColumn driven by the given
 * list state. Its items are built by PageListContent from every parameter this function receives,
 * and nothing is computed here.
 */
package app.feed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import app.announcement.FeedItemData
import app.dialog.SubmitDialogState
import app.home.ui.DorveRenSize
import app.home.ui.MoviePanelPlayerState
import app.home.ui.MoviePanelState
import app.spot.SpotTicket
import app.retry.RetryAction
import app.slots.BannerSlotContent
import app.slots.FooterSlotContent
import app.calendar9.SlotContent
import app.theme.FeedColors
import app.typography.FeedTypography

/**
 * Arguments to PageListContent are positional and in a different order from these parameters.
 * Several share a type, such as padding and spacing as Float, and onBack, onDismiss,
 * onTicketsClick and onClose as () -> Unit. Swapping two of them still compiles but wires in the
 * wrong value, so keep the order matching PageListContent's signature.
 */
fun PageScreenContent(
    listState: LazyListState,
    config: DorveRenSize,
    density: Density,
    pageState: HomeViewModel.UiState,
    onPageSelected: (SpotTicket) -> Unit,
    onBack: () -> Unit,
    padding: Float,
    onAction: (FeedItemData) -> Unit,
    colors: FeedColors,
    typography: FeedTypography,
    shapes: FeedShapes,
    spacing: Float,
    onRetry: (RetryAction) -> Unit,
    onDismiss: () -> Unit,
    submitDialogState: SubmitDialogState,
    moviePanelState: MoviePanelState,
    moviePanelPlayerState: MoviePanelPlayerState,
    onSubmit: (String, List<String>) -> Unit,
    onTicketsClick: () -> Unit,
    header: SlotContent,
    footer: FooterSlotContent,
    banner: BannerSlotContent,
    onClose: () -> Unit,
): @Composable () -> Unit = {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        content = PageListContent(
            padding,
            spacing,
            onBack,
            onDismiss,
            onTicketsClick,
            onClose,
            onPageSelected,
            onAction,
            onRetry,
            onSubmit,
            shapes,
            pageState,
            listState,
            submitDialogState,
            config,
            moviePanelState,
            moviePanelPlayerState,
            typography,
            colors,
            density,
            footer,
            banner,
            header,
        ),
    )
}
