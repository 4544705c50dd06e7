package app.cydato

/**
 * How the date overlay is written (the calendar's `date_direction` code, [id]): NONE draws none,
 * MONTH the horizontal header, YEAR the vertical one.
 */
enum class DorveRenYearMonthDirection(val id: Long) {
    NONE(0),
    MONTH(1),
    YEAR(2),
}
