/*
 * Holds every dependency and callback of the feed's pull-to-refresh area and draws it when
 * invoked. The invoke method wraps ScreenContent in a full-size BoxWithConstraints. That box turns
 * taps into a callback built from feedState, feeds nested scroll events into feedState.connection
 * and reserves the bottom padding of contentPadding. Every other field goes to ScreenContent
 * unchanged, while feedState and contentPadding are used only by this wrapper.
 */
package app.feed

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import app.announcement.FeedItemData
import app.calendar9.SlotContent
import app.calendar9.SlotContent2
import app.calendar9.SlotContent3
import app.cydato.DorveRen
import app.home.ui.HomeDorveRenEvent
import app.list.GenerationCounter
import app.spot.SpotTicket
import app.ui2.noRippleClickable
import app.webview2.FeedRouter
import kotlinx.coroutines.CoroutineScope

// Content of the pull-to-refresh box
class FeedPullRefreshContent(
    val feedState: FeedState,
    val contentPadding: PaddingValues,
    val listState: LazyListState,
    val repository: GenerationCounter,
    val uiState: HomeViewModel.UiState,
    val router: FeedRouter,
    val callbacks: CalendarComponents,
    val scope: CoroutineScope,
    val onItemClick: (FeedItemData) -> Unit,
    val onTagSelected: (String, List<String>) -> Unit,
    val onCategoriesChanged: (List<String>) -> Unit,
    val onRetry: () -> Unit,
    val onFilterChanged: (HomeDorveRenEvent) -> Unit,
    val onOpenLink: (DorveRen?) -> Unit,
    val dialogSlot: SlotContent,
    val bannerSlot: SlotContent2,
    val onRefresh: () -> Unit,
    val headerSlot: SlotContent3,
    val onItemSelected: (SpotTicket) -> Unit,
    val onBottomReached: () -> Unit,
    val onErrorDismiss: () -> Unit
) {
    @Composable
    operator fun invoke(boxScope: BoxScope) {
        // remember keyed on feedState rebuilds the click callback only when a different feedState
        // instance arrives, so recompositions with the same state reuse the one already built.
        val onContentClick = remember(feedState) {
            SnapshotBackport.createConnectionCallback(feedState)
        }
        // The click handler and nestedScroll come before padding, so taps and nested scrolls are
        // caught over the whole box, including the bottom padding strip; only ScreenContent is
        // pushed up by the padding.
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxSize()
                .noRippleClickable(onContentClick)
                .nestedScroll(feedState.connection)
                .padding(bottom = contentPadding.calculateBottomPadding())
        ) {
            // Each argument here is the constructor field of the same name, passed through as is.
            ScreenContent(
                listState = listState,
                repository = repository,
                uiState = uiState,
                router = router,
                callbacks = callbacks,
                scope = scope,
                onItemClick = onItemClick,
                onTagSelected = onTagSelected,
                onCategoriesChanged = onCategoriesChanged,
                onRetry = onRetry,
                onFilterChanged = onFilterChanged,
                onOpenLink = onOpenLink,
                dialogSlot = dialogSlot,
                bannerSlot = bannerSlot,
                onRefresh = onRefresh,
                headerSlot = headerSlot,
                onItemSelected = onItemSelected,
                onBottomReached = onBottomReached,
                onErrorDismiss = onErrorDismiss
            )
        }
    }
}
