package app.cydato

/**
 * Where the date overlay sits on a day's animation (the calendar's `date_position` code, [id]).
 * The order matters: DorveRenSize picks the overlay offset by ordinal (1 and 3 left, 2 and 4 right,
 * 3 and 4 lowered). HIDDEN shows no date; an unrecognised code is UNKNOWN.
 */
enum class MeasureConstraints(val id: Long) {
    HIDDEN(0),
    TOP_LEFT(1),
    TOP_RIGHT(2),
    BOTTOM_LEFT(3),
    BOTTOM_RIGHT(4),
    UNKNOWN(-1),
}
