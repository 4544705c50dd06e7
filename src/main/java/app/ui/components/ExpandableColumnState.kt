/*
 * Derives which items a collapsible list shows: all when expanded, otherwise the first
 * defaultDisplayLimitCount.
 */
package app.ui.components

data class ExpandableColumnState<T>(
    val items: List<T>,
    val isExpand: Boolean,
    val defaultDisplayLimitCount: Int
) {
    val visibleItems: List<T> = items.take(if (isExpand) items.size else defaultDisplayLimitCount)
    val hasMoreItems = items.size > defaultDisplayLimitCount
}
