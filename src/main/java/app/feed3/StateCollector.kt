/*
 * Triggers a reload when the screen has nothing to show. invoke copies this object through b with
 * the given completion and then runs r on the copy. r reads uiState and calls viewModel.refresh()
 * when the result or its items are null or empty.
 */
package app.feed3

import androidx.compose.runtime.MutableState

class StateCollector(
    val viewModel: NewsFeedViewModel,
    val uiState: MutableState<*>,
    completion: pb.d_2<Any?>?
) : rb.g_2(2, completion), Ab.p_2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun b(value: Any?, completion: pb.d_2<*>): pb.d_2<lb.B_2> {
        return StateCollector(viewModel, uiState, completion as pb.d_2<Any?>) as pb.d_2<lb.B_2>
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (b(scope as Mb.B_2, completion as pb.d_2<*>) as StateCollector).r(lb.B_2.a)
    }

    override fun r(result: Any?): Any? {
        lb.o_2.b(result)
        // uiState.value must be a NewsFeedViewModel.UiState; a null value or any other type makes
        // this cast throw.
        val listResult = (uiState.value as NewsFeedViewModel.UiState).result
        val items: Collection<*>?
        if (listResult != null) {
            items = listResult.items
        } else {
            items = null
        }
        // Reload when there is nothing to show yet
        if (items == null || items.isEmpty()) {
            viewModel.refresh()
        }
        return lb.B_2.a
    }
}
