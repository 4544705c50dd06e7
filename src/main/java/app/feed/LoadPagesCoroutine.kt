/*
 * Suspend block that calls b on the list state with default mutate priority and an M_2 built from
 * it, zero and pageIndex.
 */
package app.feed

import androidx.compose.foundation.lazy.LazyListState
import G.M_2
import androidx.compose.foundation.MutatePriority
import kotlinx.coroutines.CoroutineScope

class LoadPagesCoroutine(
    private val loader: LazyListState,
    private val pageIndex: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        loader.b(MutatePriority.Default, M_2(loader, 0, pageIndex, null))
    }
}
