package announcement.ui2

/**
 * The padding, in pixels, that an announcement's web page keeps clear of the system bars and the
 * display cutout: the safe-drawing insets' left, bottom and right (the screen's header covers the
 * top).
 */
data class WebContentPadding(val left: Int, val bottom: Int, val right: Int)
