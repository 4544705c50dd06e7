package app.widget2

/**
 * Where the date widget draws the day number (the widget response's `small_date_position` code,
 * [value]). DateWidgetRenderer picks padding and alignment by ordinal in this order: top start,
 * top end, bottom start, bottom end, center. HIDDEN (also taken for an absent or unknown code)
 * draws no day number.
 */
enum class DayPosition(val value: Long) {
    TOP_START(1),
    TOP_END(2),
    BOTTOM_START(3),
    BOTTOM_END(4),
    CENTER(5),
    HIDDEN(0),
}
