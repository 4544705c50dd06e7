package app.calendar

import java.time.DayOfWeek
import java.time.Month

/**
 * Drawable resource ids for the month, day of month and weekday icons
 */
object CalendarIconMaps {

    /**
     * Has a key for each of the twelve Month values, so a lookup by LocalDate.month always finds
     * an id; DateBadgeContent relies on this in requireNotNull.
     */
    val monthIcons = mapOf(
        Month.JANUARY to 2131231225,
        Month.FEBRUARY to 2131231224,
        Month.MARCH to 2131231228,
        Month.APRIL to 2131231221,
        Month.MAY to 2131231229,
        Month.JUNE to 2131231227,
        Month.JULY to 2131231226,
        Month.AUGUST to 2131231222,
        Month.SEPTEMBER to 2131231232,
        Month.OCTOBER to 2131231231,
        Month.NOVEMBER to 2131231230,
        Month.DECEMBER to 2131231223
    )

    /**
     * Keys 1 to 31 cover every possible dayOfMonth; a missing key would make DateBadgeContent
     * throw.
     */
    val dayIcons = mapOf(
        1 to 2131231190,
        2 to 2131231201,
        3 to 2131231212,
        4 to 2131231215,
        5 to 2131231216,
        6 to 2131231217,
        7 to 2131231218,
        8 to 2131231219,
        9 to 2131231220,
        10 to 2131231191,
        11 to 2131231192,
        12 to 2131231193,
        13 to 2131231194,
        14 to 2131231195,
        15 to 2131231196,
        16 to 2131231197,
        17 to 2131231198,
        18 to 2131231199,
        19 to 2131231200,
        20 to 2131231202,
        21 to 2131231203,
        22 to 2131231204,
        23 to 2131231205,
        24 to 2131231206,
        25 to 2131231207,
        26 to 2131231208,
        27 to 2131231209,
        28 to 2131231210,
        29 to 2131231211,
        30 to 2131231213,
        31 to 2131231214
    )

    /**
     * All seven DayOfWeek values are present because DateBadgeContent dereferences this lookup
     * with !!.
     */
    val weekdayIcons = mapOf(
        java.time.DayOfWeek.MONDAY to 2131231235,
        java.time.DayOfWeek.TUESDAY to 2131231239,
        java.time.DayOfWeek.WEDNESDAY to 2131231240,
        java.time.DayOfWeek.THURSDAY to 2131231238,
        java.time.DayOfWeek.FRIDAY to 2131231234,
        java.time.DayOfWeek.SATURDAY to 2131231236,
        java.time.DayOfWeek.SUNDAY to 2131231237
    )
}
