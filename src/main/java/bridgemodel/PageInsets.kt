package bridgemodel

/**
 * The safe-area insets of a content page in pixels, as the page's web view reports them.
 */
data class PageInsets(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int,
)
