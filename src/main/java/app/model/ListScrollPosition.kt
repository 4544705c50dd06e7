package app.model

/**
 * Where a list was scrolled to: the first visible item's [index] and how far, in pixels, that item
 * is scrolled off ([scrollOffset]), as LazyListState reports and restores them.
 */
data class ListScrollPosition(
    val index: Int,
    val scrollOffset: Int,
)
