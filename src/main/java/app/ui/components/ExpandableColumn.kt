/*
 * Draws the items that an ExpandableColumnState exposes as visible. While more items stay hidden,
 * it also draws a footer. rememberExpandableColumnState builds that state and rebuilds it whenever
 * the items, the expanded flag or the limit change.
 */
package app.ui.components

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
fun <T> ExpandableColumn(
    expandableColumnState: ExpandableColumnState<T>,
    modifier: Modifier,
    itemContent: @Composable (Int, T) -> Unit,
    footer: @Composable ColumnScope.(ExpandableColumnState<T>) -> Unit,
) {
    // animateContentSize animates the height when the list of visible items grows or shrinks.
    Column(modifier = modifier.animateContentSize()) {
        expandableColumnState.visibleItems.forEachIndexed { index, item ->
            itemContent(index, item)
        }
        if (expandableColumnState.hasMoreItems) {
            // The footer gets the state itself and is left out once hasMoreItems is false.
            footer(expandableColumnState)
        }
    }
}

@Composable
fun <T> rememberExpandableColumnState(
    items: List<T>,
    expanded: Boolean,
    displayLimit: Int,
): ExpandableColumnState<T> {
    // These keys create a new state object whenever any input changes, and the old one is dropped.
    return remember(items, expanded, displayLimit) {
        ExpandableColumnState(items = items, isExpand = expanded, defaultDisplayLimitCount = displayLimit)
    }
}
