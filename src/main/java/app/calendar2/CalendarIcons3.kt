/*
 * Maps java.time calendar values to drawable resource ids, so a caller finds the image for a
 * weekday, month, year or day of the month with a single map get. Each map is built once, when the
 * object is first used, and is read-only. A key with no entry makes get return null: a year before
 * 2019 or after 2040, or a day number outside 1 to 31. Callers must handle that null. Months have
 * two separate sets of images that use the same keys.
 */
package app.calendar2

import java.time.DayOfWeek
import java.time.Month
import java.time.Year
import com.jaldavan.aquavast.R

// Drawable resource ids keyed by calendar unit
object CalendarIcons3 {
    /**
     * All seven DayOfWeek values are present, so get with any DayOfWeek finds an id. mapOf keeps
     * insertion order, so iterating starts at Sunday rather than at Monday, where the DayOfWeek
     * enum starts.
     */
    val weekdayIcons = mapOf(
        DayOfWeek.SUNDAY to R.drawable.cal3_weekday_sunday,
        DayOfWeek.MONDAY to R.drawable.cal3_weekday_monday,
        DayOfWeek.TUESDAY to R.drawable.cal3_weekday_tuesday,
        DayOfWeek.WEDNESDAY to R.drawable.cal3_weekday_wednesday,
        DayOfWeek.THURSDAY to R.drawable.cal3_weekday_thursday,
        DayOfWeek.FRIDAY to R.drawable.cal3_weekday_friday,
        DayOfWeek.SATURDAY to R.drawable.cal3_weekday_saturday
    )

    /**
     * All twelve Month values are present. For example, get(Month.MARCH) returns cal3_month_march.
     */
    val monthIcons = mapOf(
        Month.JANUARY to R.drawable.cal3_month_january,
        Month.FEBRUARY to R.drawable.cal3_month_february,
        Month.MARCH to R.drawable.cal3_month_march,
        Month.APRIL to R.drawable.cal3_month_april,
        Month.MAY to R.drawable.cal3_month_may,
        Month.JUNE to R.drawable.cal3_month_june,
        Month.JULY to R.drawable.cal3_month_july,
        Month.AUGUST to R.drawable.cal3_month_august,
        Month.SEPTEMBER to R.drawable.cal3_month_september,
        Month.OCTOBER to R.drawable.cal3_month_october,
        Month.NOVEMBER to R.drawable.cal3_month_november,
        Month.DECEMBER to R.drawable.cal3_month_december
    )

    /**
     * Year compares by value, so a Year.of(2024) built elsewhere finds the 2024 entry. Only the 22
     * years from 2019 to 2040 inclusive have entries, so a lookup with Year.of(2041) returns null.
     */
    val yearIcons = mapOf(
        Year.of(2019) to R.drawable.cal3_year_2019,
        Year.of(2020) to R.drawable.cal3_year_2020,
        Year.of(2021) to R.drawable.cal3_year_2021,
        Year.of(2022) to R.drawable.cal3_year_2022,
        Year.of(2023) to R.drawable.cal3_year_2023,
        Year.of(2024) to R.drawable.cal3_year_2024,
        Year.of(2025) to R.drawable.cal3_year_2025,
        Year.of(2026) to R.drawable.cal3_year_2026,
        Year.of(2027) to R.drawable.cal3_year_2027,
        Year.of(2028) to R.drawable.cal3_year_2028,
        Year.of(2029) to R.drawable.cal3_year_2029,
        Year.of(2030) to R.drawable.cal3_year_2030,
        Year.of(2031) to R.drawable.cal3_year_2031,
        Year.of(2032) to R.drawable.cal3_year_2032,
        Year.of(2033) to R.drawable.cal3_year_2033,
        Year.of(2034) to R.drawable.cal3_year_2034,
        Year.of(2035) to R.drawable.cal3_year_2035,
        Year.of(2036) to R.drawable.cal3_year_2036,
        Year.of(2037) to R.drawable.cal3_year_2037,
        Year.of(2038) to R.drawable.cal3_year_2038,
        Year.of(2039) to R.drawable.cal3_year_2039,
        Year.of(2040) to R.drawable.cal3_year_2040
    )


    /**
     * Keys are plain Ints from 1 to 31, the range of LocalDate.dayOfMonth. A 0 or a 32 returns
     * null. The map does not check whether a day exists in a given month.
     */
    val dayOfMonthIcons = mapOf(
        1 to R.drawable.cal3_day_01,
        2 to R.drawable.cal3_day_02,
        3 to R.drawable.cal3_day_03,
        4 to R.drawable.cal3_day_04,
        5 to R.drawable.cal3_day_05,
        6 to R.drawable.cal3_day_06,
        7 to R.drawable.cal3_day_07,
        8 to R.drawable.cal3_day_08,
        9 to R.drawable.cal3_day_09,
        10 to R.drawable.cal3_day_10,
        11 to R.drawable.cal3_day_11,
        12 to R.drawable.cal3_day_12,
        13 to R.drawable.cal3_day_13,
        14 to R.drawable.cal3_day_14,
        15 to R.drawable.cal3_day_15,
        16 to R.drawable.cal3_day_16,
        17 to R.drawable.cal3_day_17,
        18 to R.drawable.cal3_day_18,
        19 to R.drawable.cal3_day_19,
        20 to R.drawable.cal3_day_20,
        21 to R.drawable.cal3_day_21,
        22 to R.drawable.cal3_day_22,
        23 to R.drawable.cal3_day_23,
        24 to R.drawable.cal3_day_24,
        25 to R.drawable.cal3_day_25,
        26 to R.drawable.cal3_day_26,
        27 to R.drawable.cal3_day_27,
        28 to R.drawable.cal3_day_28,
        29 to R.drawable.cal3_day_29,
        30 to R.drawable.cal3_day_30,
        31 to R.drawable.cal3_day_31
    )

    /**
     * The keys are the same twelve Month values as in monthIcons. A caller switches to the
     * alternate images by choosing this map, with no change to the key.
     */
    val monthAltIcons = mapOf(
        Month.JANUARY to R.drawable.cal3_month_alt_january,
        Month.FEBRUARY to R.drawable.cal3_month_alt_february,
        Month.MARCH to R.drawable.cal3_month_alt_march,
        Month.APRIL to R.drawable.cal3_month_alt_april,
        Month.MAY to R.drawable.cal3_month_alt_may,
        Month.JUNE to R.drawable.cal3_month_alt_june,
        Month.JULY to R.drawable.cal3_month_alt_july,
        Month.AUGUST to R.drawable.cal3_month_alt_august,
        Month.SEPTEMBER to R.drawable.cal3_month_alt_september,
        Month.OCTOBER to R.drawable.cal3_month_alt_october,
        Month.NOVEMBER to R.drawable.cal3_month_alt_november,
        Month.DECEMBER to R.drawable.cal3_month_alt_december
    )

}
