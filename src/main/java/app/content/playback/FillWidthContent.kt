/*
 * Holds every parameter a pager page needs and passes them unchanged to a new
 * HorizontalPagerContent for each page index the pager composes. Control runs from here to
 * HorizontalPagerContent.emitPage and then to PagerPageItem. The one PagerState passed in is
 * shared by the pager and every page, which read the page count and current page from it.
 */
package app.content.playback

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import app.error2.ErrorState
import app.ui.components.ErrorUiListener

// Fills the available size with a HorizontalPager that keeps one page beyond the viewport, lets the settings decide whether the user may scroll, and renders every page with HorizontalPagerContent.
internal class FillWidthContent(
    private val pagerSettings: ZoomableItemContentListUiModel,
    private val pagerLayoutState: PagerState,
    private val leadingContent: (@Composable () -> Unit)?,
    private val trailingContent: (@Composable () -> Unit)?,
    private val layoutDirection: LayoutDirection,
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

    /**
     * Must run in a composable context. The fields are read-only, so new settings or callbacks
     * require a new FillWidthContent instance.
     */
    @Composable
    operator fun invoke() {
        // beyondViewportPageCount = 1 keeps one extra page composed on each side of the visible
        // ones, so a neighbor is ready before it scrolls in. HorizontalPagerContent holds no state
        // of its own, so building a fresh one for every page on every composition loses nothing.
        HorizontalPager(
            state = pagerLayoutState,
            modifier = Modifier.fillMaxSize(),
            beyondViewportPageCount = 1,
            userScrollEnabled = pagerSettings.isUserScrollEnabled,
            pageContent = { page ->
                HorizontalPagerContent(
                    pagerSettings = pagerSettings,
                    pagerLayoutState = pagerLayoutState,
                    leadingContent = leadingContent,
                    trailingContent = trailingContent,
                    layoutDirection = layoutDirection,
                    pageSelection = pageSelection,
                    pageContent = pageContent,
                    onFirstPageShown = onFirstPageShown,
                    onLastPageShown = onLastPageShown,
                    onScrollChanged = onScrollChanged,
                    onVisibilityChanged = onVisibilityChanged,
                    onIndexChanged = onIndexChanged,
                    onError = onError,
                    horizontalPadding = horizontalPadding,
                    verticalPadding = verticalPadding,
                ).emitPage(this, page)
            },
        )
    }
}
