/*
 * Maps java.time date parts to drawable resource ids so the badge composables can turn a LocalDate
 * into icons. DateBadgeContent looks up date.month, date.dayOfMonth and date.dayOfWeek here and
 * wraps each lookup in requireNotNull or !!, so a missing key fails while rendering rather than
 * drawing a blank slot. The maps are built when the object is first accessed and are read-only
 * afterwards.
 */
package app.calendar

import java.time.DayOfWeek
import java.time.Month
import com.jaldavan.aquavast.R

/**
 * Drawable resource ids for the month, day of month and weekday icons
 */
object CalendarIconMaps {

    /**
     * Holds one entry for each of the twelve Month constants, so the month of any LocalDate finds
     * an icon.
     */
    val monthIcons = mapOf(
        Month.JANUARY to R.drawable.badge_month_january,
        Month.FEBRUARY to R.drawable.badge_month_february,
        Month.MARCH to R.drawable.badge_month_march,
        Month.APRIL to R.drawable.badge_month_april,
        Month.MAY to R.drawable.badge_month_may,
        Month.JUNE to R.drawable.badge_month_june,
        Month.JULY to R.drawable.badge_month_july,
        Month.AUGUST to R.drawable.badge_month_august,
        Month.SEPTEMBER to R.drawable.badge_month_september,
        Month.OCTOBER to R.drawable.badge_month_october,
        Month.NOVEMBER to R.drawable.badge_month_november,
        Month.DECEMBER to R.drawable.badge_month_december
    )

    /**
     * Keys are plain Ints 1 to 31, matching the range of LocalDate.dayOfMonth; for example
     * day-of-month 9 resolves to badge_day_09. Months shorter than 31 days simply never reach the
     * upper keys.
     */
    val dayIcons = mapOf(
        1 to R.drawable.badge_day_01,
        2 to R.drawable.badge_day_02,
        3 to R.drawable.badge_day_03,
        4 to R.drawable.badge_day_04,
        5 to R.drawable.badge_day_05,
        6 to R.drawable.badge_day_06,
        7 to R.drawable.badge_day_07,
        8 to R.drawable.badge_day_08,
        9 to R.drawable.badge_day_09,
        10 to R.drawable.badge_day_10,
        11 to R.drawable.badge_day_11,
        12 to R.drawable.badge_day_12,
        13 to R.drawable.badge_day_13,
        14 to R.drawable.badge_day_14,
        15 to R.drawable.badge_day_15,
        16 to R.drawable.badge_day_16,
        17 to R.drawable.badge_day_17,
        18 to R.drawable.badge_day_18,
        19 to R.drawable.badge_day_19,
        20 to R.drawable.badge_day_20,
        21 to R.drawable.badge_day_21,
        22 to R.drawable.badge_day_22,
        23 to R.drawable.badge_day_23,
        24 to R.drawable.badge_day_24,
        25 to R.drawable.badge_day_25,
        26 to R.drawable.badge_day_26,
        27 to R.drawable.badge_day_27,
        28 to R.drawable.badge_day_28,
        29 to R.drawable.badge_day_29,
        30 to R.drawable.badge_day_30,
        31 to R.drawable.badge_day_31
    )

    /**
     * Covers all seven DayOfWeek values, so the weekday lookup in DateBadgeContent never misses.
     */
    val weekdayIcons = mapOf(
        java.time.DayOfWeek.MONDAY to R.drawable.badge_weekday_monday,
        java.time.DayOfWeek.TUESDAY to R.drawable.badge_weekday_tuesday,
        java.time.DayOfWeek.WEDNESDAY to R.drawable.badge_weekday_wednesday,
        java.time.DayOfWeek.THURSDAY to R.drawable.badge_weekday_thursday,
        java.time.DayOfWeek.FRIDAY to R.drawable.badge_weekday_friday,
        java.time.DayOfWeek.SATURDAY to R.drawable.badge_weekday_saturday,
        java.time.DayOfWeek.SUNDAY to R.drawable.badge_weekday_sunday
    )
}
