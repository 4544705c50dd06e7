package app.nintendo.model

/** Where a list was scrolled to: the first visible item and how far it is scrolled. */
data class ScrollPosition(
    val firstVisibleItemIndex: Int,
    val firstVisibleItemScrollOffset: Int,
)
