/*
 * Returns a lazy-list footer item that, while more items are loading or loading more failed, shows
 * a 12 dp spacer and a load-more footer wired to onRetry.
 */
package app.feed2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.components.LoadMoreFooter

fun StateContent(
    state: SubmitDialogState.SubmitState,
    onRetry: () -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    if (state.isLoadingMore || state.isLoadMoreError) {
        Spacer(Modifier.height(12.dp))
        LoadMoreFooter(null, state.isLoadMoreError, onRetry)
    }
}
