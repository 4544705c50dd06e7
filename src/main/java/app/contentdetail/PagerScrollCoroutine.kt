package app.contentdetail

import kotlinx.coroutines.CoroutineScope

class PagerScrollCoroutine(val state: J.b_2, val pageIndex: Int) : suspend (CoroutineScope) -> Unit {

    /**
     * Unlike PageLoadCoroutine, pageIndex is passed as given and never shifted for a leading page.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        J.g0_2.u(state, pageIndex)
    }
}
