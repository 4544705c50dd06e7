package app.widget2

/**
 * Where the date widget draws the month icon (the widget response's `small_month_position` code,
 * [value]). DateWidgetRenderer picks padding and alignment by ordinal in this order: top start,
 * top end, bottom start, bottom end, center, bottom center. HIDDEN (also taken for an absent or
 * unknown code) draws no month icon.
 */
enum class MonthPosition(val value: Long) {
    TOP_START(1),
    TOP_END(2),
    BOTTOM_START(3),
    BOTTOM_END(4),
    CENTER(5),
    BOTTOM_CENTER(6),
    HIDDEN(0),
}
