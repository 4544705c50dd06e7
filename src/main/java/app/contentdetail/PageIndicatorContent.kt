/*
 * Draws a page indicator whose dot count is the number of page titles and whose selected position
 * follows the pager's current page, with both colors transparent.
 */
package app.contentdetail

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import app.ui.components.PageIndicator

class PageIndicatorContent(
    private val colors: PagerState,
    private val pageTitles: List<String>
) {

    @Composable
    operator fun invoke(
        indicatorModifier: Modifier,
        indicatorSize: DpSize
    ) {
        // Reading currentPage here recomposes the indicator as the pager moves.
        PageIndicator(
            pageTitles.size,
            colors.currentPage,
            indicatorModifier,
            indicatorSize,
            Color.Transparent,
            Color.Transparent
        )
    }
}
