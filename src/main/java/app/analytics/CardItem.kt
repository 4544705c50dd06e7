package app.analytics

/**
 * The widget pin type a web view page asks for: its default is the widget guide.
 */
enum class CardItem {
    DEFAULT_GUIDE,
}
