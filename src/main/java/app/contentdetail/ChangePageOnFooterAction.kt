/*
 * Wraps a footer page-change request into a callback that takes an index. create captures the
 * settle callback, pager state, context, coroutine scope and selected-episode state. Each call
 * passes them, with the requested index, to changeCurrentPageOnFooter.
 */
package app.contentdetail

import android.content.Context
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

fun interface ChangePageOnFooterAction : (Int) -> Unit {

    companion object {

        fun create(
            onPageSettled: () -> Unit,
            pagerState: PagerState,
            context: Context,
            scope: CoroutineScope,
            selectedEpisodeIndex: State<Int>,
        ): ChangePageOnFooterAction {
            return ChangePageOnFooterAction { index ->
                changeCurrentPageOnFooter(
                    onPageSettled,
                    pagerState,
                    context,
                    scope,
                    selectedEpisodeIndex,
                    index,
                )
            }
        }
    }
}
