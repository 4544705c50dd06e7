package widget

/**
 * A placed home-screen widget by kind and size; widgetId names it in analytics.
 */
enum class WidgetSize(val widgetId: String) {
    CALENDAR_SMALL("calendar_small"),
    CALENDAR_MEDIUM("calendar_medium"),
    CALENDAR_LARGE("calendar_large"),
    CONTENT_MEDIUM("content_medium"),
}
