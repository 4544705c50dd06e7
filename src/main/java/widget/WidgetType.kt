package widget

/**
 * The widget kinds the app offers to pin, in the order WidgetSourceImpl.requestPin maps them to
 * their providers.
 */
enum class WidgetType {
    DATE,
    CALENDAR_WEEK,
    CALENDAR,
    CONTENT,
}
