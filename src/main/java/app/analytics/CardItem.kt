package app.analytics

/**
 * The widget a web view page asks for (the widget pin type the first commit's ActionDispatcher
 * takes): its default is the widget guide.
 */
enum class CardItem {
    DEFAULT_GUIDE,
}
