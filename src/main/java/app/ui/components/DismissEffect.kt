/*
 * Watches a lazy list's layout in a coroutine keyed on the list state and calls a dismiss callback
 * whenever the last item shows.
 */
package app.ui.components

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.map

/**
 * Calls [onDismiss] whenever the last item of [listState] is visible.
 */
@Composable
fun DismissEffect(
    listState: LazyListState,
    onDismiss: () -> Unit
) {
    // Reads the newest callback without restarting the effect when the caller passes a new lambda.
    val currentOnDismiss = rememberUpdatedState(onDismiss)
    LaunchedEffect(listState) {
        snapshotFlow { listState.layoutInfo }
            .map { layoutInfo ->
                val visibleItems = layoutInfo.visibleItemsInfo
                // An empty list has no visible items, so it yields false instead of comparing
                // against index -1; true values are not deduplicated.
                visibleItems.isNotEmpty() && visibleItems.last().index == layoutInfo.totalItemsCount - 1
            }
            .collect { isLastVisible ->
                if (isLastVisible) {
                    currentOnDismiss.value()
                }
            }
    }
}
