package app.feed

import G.L_2
import G.M_2
import androidx.compose.foundation.MutatePriority
import kotlinx.coroutines.CoroutineScope

class LoadPagesCoroutine(
    private val loader: L_2,
    private val pageIndex: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Submits the load at MutatePriority.Default, passing pageIndex and 0 through M_2.
        loader.b(MutatePriority.Default, M_2(loader, 0, pageIndex, null))
    }
}
