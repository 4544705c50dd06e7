/*
 * Adapts the magazine footer's page-selection callback into a single-argument function that
 * forwards the chosen index, together with the pager, context, scope and page state it captured,
 * to the shared page-change helper.
 */
package app.contentdetail

import android.content.Context
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class PageChangeOnFooterAction(
    private val onPageChanged: () -> Unit,
    private val pagerState: PagerState,
    private val context: Context,
    private val scope: CoroutineScope,
    private val pageState: MutableState<Int>
) : (Int) -> Unit {
    override fun invoke(pageIndex: Int) {
        MagazineDetailComposables.changeCurrentPageOnFooter(
            onPageChanged,
            pagerState,
            context,
            scope,
            pageState,
            pageIndex
        )
    }
}
