/*
 * Connects the pager's per-page lambda to PagerPageItem. It reads the page count from the shared
 * PagerState and turns the nullable leading and trailing slots into boolean flags plus no-op
 * lambdas. It then renders the item under the requested layout direction.
 */
package app.content.playback

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import app.error2.ErrorState
import app.ui.components.ErrorUiListener

// Content of one HorizontalPager page: provides the given layout direction and delegates the page to PagerPageItem, with the leading and trailing slots and the callbacks.
internal class HorizontalPagerContent(
    private val pagerLayoutState: PagerState,
    private val leadingContent: (@Composable () -> Unit)?,
    private val trailingContent: (@Composable () -> Unit)?,
    private val layoutDirection: LayoutDirection,
    private val pagerSettings: ZoomableItemContentListUiModel,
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
     * pageIndex is the raw pager index, which counts the leading and trailing slots when they
     * exist. PagerPageItem maps it to a list entry.
     */
    @Composable
    fun emitPage(
        scope: PagerScope,
        pageIndex: Int
    ) {

        with(scope) {

            // Read during composition, so the trailing-slot check uses the pager's current total.
            // For example, with 5 pages, index 4 is the trailing slot.
            val pageCount = pagerLayoutState.pageCount

            // The flags are computed before the null slots are replaced with {} below, so
            // PagerPageItem can tell a missing slot from an empty one.
            val hasLeadingContent = leadingContent != null
            val hasTrailingContent = trailingContent != null

            // The override applies only to the page content inside this provider. The
            // HorizontalPager's own layout sits outside it.
            CompositionLocalProvider(LocalLayoutDirection provides layoutDirection) {
                // PagerPageItem is constructed and immediately invoked by the trailing ().
                // pagerSettings is passed in as its pagerState parameter.
                PagerPageItem(
                    hasLeadingContent = hasLeadingContent,
                    pageIndex = pageIndex,
                    leadingContent = leadingContent ?: {},
                    hasTrailingContent = hasTrailingContent,
                    pageCount = pageCount,
                    trailingContent = trailingContent ?: {},
                    pagerState = pagerSettings,
                    pagerLayoutState = pagerLayoutState,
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
                )()
            }
        }
    }
}
