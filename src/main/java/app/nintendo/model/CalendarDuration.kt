package app.nintendo.model

/**
 * The default length of an event the user adds to the device calendar. minutes is what the
 * preference stores.
 */
enum class CalendarDuration(val minutes: Int) {
    MINUTES_15(15),
    MINUTES_30(30),
    MINUTES_60(60),
    MINUTES_90(90),
    MINUTES_120(120),
}
