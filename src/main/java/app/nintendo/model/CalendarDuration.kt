package app.nintendo.model

/**
 * The default length of a new calendar event, chosen in the calendar settings. The preferences keep
 * [minutes]; a stored value that matches no entry reads as MINUTES_60.
 */
enum class CalendarDuration(val minutes: Int) {
    MINUTES_15(15),
    MINUTES_30(30),
    MINUTES_60(60),
    MINUTES_90(90),
    MINUTES_120(120),
}
