/*
 * A page is visible only when it is the pager's current page and ZoomableContent has reported it
 * settled through the index callback. Listeners are remembered so that their identity changes only
 * when their captured callback or index changes.
 */
package app.content.playback

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.error2.ErrorState
import app.ui.components.ErrorUiListener

// One page of the pager. Decides whether it is a leading/trailing slot or a real page, builds the item's visibility and selection state, wraps the page content, and wires the callbacks for scroll, visibility, first/last page, and errors.
internal class PagerPageItem(
    private val hasLeadingContent: Boolean,
    private val pageIndex: Int,
    private val leadingContent: @Composable () -> Unit,
    private val hasTrailingContent: Boolean,
    private val pageCount: Int,
    private val trailingContent: @Composable () -> Unit,
    private val pagerState: ZoomableItemContentListUiModel,
    private val pagerLayoutState: PagerState,
    private val pageSelection: PageSelection,
    private val pageContent: (@Composable (modifier: Modifier, pageErrors: ErrorState, pageErrorListener: ErrorUiListener) -> Unit)?,
    private val onFirstPageShown: () -> Unit,
    private val onLastPageShown: () -> Unit,
    private val onScrollChanged: (distance: Dp) -> Unit,
    private val onVisibilityChanged: (visible: Boolean) -> Unit,
    private val onIndexChanged: (index: Int) -> Unit,
    private val onError: (index: Int, throwable: Throwable) -> Unit,
    private val horizontalPadding: Float,
    private val verticalPadding: Float,
) {
    @Composable
    operator fun invoke() {
        // Slot checks run first, in this order. With both slots present and pageCount 1, index 0
        // shows the leading slot, not the trailing one.
        when {
            hasLeadingContent && pageIndex == 0 -> leadingContent()
            hasTrailingContent && pageIndex == pageCount.minus(1) -> trailingContent()
            else -> {
                // With a leading slot, pageIndex 3 maps to list index 2. Without one, it stays 3.
                val encapsulatedPageIndex = if (hasLeadingContent) pageIndex.minus(1) else pageIndex
                // Indexes outside the list compose nothing instead of throwing. This happens when
                // the pager has more pages than the list entries plus slots.
                if (encapsulatedPageIndex >= 0 && encapsulatedPageIndex < pagerState.zoomableItemContentUiModelList.size) {
                    // Starts false, so a page is not visible until settleListener receives true.
                    val itemIsSettled = remember { mutableStateOf(false) }
                    // Re-evaluated on each recomposition, so the value follows changes to
                    // currentPage.
                    val pagerPageIsCurrent = rememberUpdatedState(pageIndex == pagerLayoutState.currentPage)
                    val itemData = pagerState.zoomableItemContentUiModelList[encapsulatedPageIndex]
                    // AllPage selects every page and NoOp selects none. SpecificPage compares
                    // pageOnPager against the raw pager index, which counts the leading slot.
                    val isThisPageSelected = when (pageSelection) {
                        PageSelection.AllPage -> true
                        PageSelection.NoOp -> false
                        is PageSelection.SpecificPage -> pageIndex == pageSelection.pageOnPager
                    }
                    // A current page that has not yet settled gives false, and so does a settled
                    // page that has been swiped away.
                    val isVisible = pagerPageIsCurrent.value && itemIsSettled.value

                    // Page content is only shown over items that carry an error state holder.
                    val itemErrorStateHolder = itemData.errorStateHolder
                    // Adapts the three-argument pageContent to a two-argument overlay by binding
                    // this item's error state holder.
                    val overlayContent: (@Composable (Modifier, ErrorUiListener) -> Unit)? =
                        if (pageContent != null && itemErrorStateHolder != null) {
                            { modifier, listener -> pageContent(modifier, itemErrorStateHolder, listener) }
                        } else {
                            null
                        }

                    val visibilityListener = remember(onVisibilityChanged) {
                        { visible: Boolean -> onVisibilityChanged(visible) }
                    }
                    // Records the settled flag locally before reporting this page's raw index. The
                    // index is reported for both true and false.
                    val settleListener = remember(onIndexChanged, pageIndex) {
                        { settled: Boolean ->
                            itemIsSettled.value = settled
                            onIndexChanged(pageIndex)
                        }
                    }
                    // Attaches this page's raw pager index to errors coming from the item.
                    val errorListener = remember(onError, pageIndex) {
                        { throwable: Throwable -> onError(pageIndex, throwable) }
                    }

                    ZoomableContent(
                        item = itemData,
                        visible = isVisible,
                        selected = isThisPageSelected,
                        onFirstPageShown = onFirstPageShown,
                        onLastPageShown = onLastPageShown,
                        onScrollChanged = onScrollChanged,
                        onVisibilityChanged = visibilityListener,
                        onIndexChanged = settleListener,
                        onError = errorListener,
                        horizontalPadding = horizontalPadding,
                        verticalPadding = verticalPadding,
                        overlayContent = overlayContent,
                    )
                }
            }
        }
    }
}
