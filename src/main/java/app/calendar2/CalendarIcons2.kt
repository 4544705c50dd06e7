/*
 * Maps java.time calendar values to Android drawable resource IDs, so a date's month, year, day of
 * month and weekday can each be shown as an icon. Every table is a read-only map on one singleton,
 * built once when the object is first accessed. No code here supplies a fallback, so a key that is
 * absent comes back as null from get, and the caller must handle that.
 */
package app.calendar2

import com.jaldavan.aquavast.R
import java.time.DayOfWeek
import java.time.Month
import java.time.Year

/**
 * Holds no mutable state. Each map comes from mapOf, which keeps insertion order, so iterating a
 * map yields its keys in the order written below.
 */
object CalendarIcons2 {
    /**
     * Covers all twelve Month constants, so a lookup with any Month always returns an ID. The IDs
     * come from more than one drawable family, so a month's icon cannot be computed from its
     * index, and entries must be edited one by one.
     */
    val monthIcons: Map<Month, Int> =
        mapOf(
            Month.JANUARY   to R.drawable.ic_baseline_looks_one_24,
            Month.FEBRUARY  to R.drawable.ic_baseline_looks_two_24,
            Month.MARCH     to R.drawable.ic_baseline_looks_3_24,
            Month.APRIL     to R.drawable.ic_baseline_looks_4_24,
            Month.MAY       to R.drawable.ic_baseline_looks_5_24,
            Month.JUNE      to R.drawable.ic_baseline_looks_6_24,
            Month.JULY      to R.drawable.ic_baseline_looks_7_24,
            Month.AUGUST    to R.drawable.ic_baseline_looks_8_24,
            Month.SEPTEMBER to R.drawable.ic_baseline_looks_9_24,
            Month.OCTOBER   to R.drawable.ic_baseline_filter_1_24,
            Month.NOVEMBER  to R.drawable.ic_baseline_filter_2_24,
            Month.DECEMBER  to R.drawable.ic_baseline_exposure_zero_24,
        )
    /**
     * Keys are compared by value, so Year.of(2024) or Year.from(date) finds its entry. Only the 22
     * years 2019 through 2040 are present. For example, yearIcons[Year.of(2041)] or
     * yearIcons[Year.of(2018)] returns null, so callers need a default for dates outside that
     * range.
     */
    val yearIcons: Map<Year, Int> =
        mapOf(
            Year.of(2019) to R.drawable.ic_baseline_filter_9_plus_24,
            Year.of(2020) to R.drawable.ic_baseline_filter_b_and_w_24,
            Year.of(2021) to R.drawable.ic_baseline_filter_frames_24,
            Year.of(2022) to R.drawable.ic_baseline_filter_tilt_shift_24,
            Year.of(2023) to R.drawable.ic_baseline_filter_vintage_24,
            Year.of(2024) to R.drawable.ic_baseline_filter_24,
            Year.of(2025) to R.drawable.ic_baseline_leap_year_2025,
            Year.of(2026) to R.drawable.ic_baseline_leap_year_2026,
            Year.of(2027) to R.drawable.ic_baseline_leap_year_2027,
            Year.of(2028) to R.drawable.ic_baseline_leap_year_2028,
            Year.of(2029) to R.drawable.ic_baseline_leap_year_2029,
            Year.of(2030) to R.drawable.ic_baseline_leap_year_2030,
            Year.of(2031) to R.drawable.ic_baseline_leap_year_2031,
            Year.of(2032) to R.drawable.ic_baseline_leap_year_2032,
            Year.of(2033) to R.drawable.ic_baseline_leap_year_2033,
            Year.of(2034) to R.drawable.ic_baseline_leap_year_2034,
            Year.of(2035) to R.drawable.ic_baseline_leap_year_2035,
            Year.of(2036) to R.drawable.ic_baseline_leap_year_2036,
            Year.of(2037) to R.drawable.ic_baseline_leap_year_2037,
            Year.of(2038) to R.drawable.ic_baseline_leap_year_2038,
            Year.of(2039) to R.drawable.ic_baseline_leap_year_2039,
            Year.of(2040) to R.drawable.ic_baseline_leap_year_2040,
            )
    /**
     * Keyed by the plain day number 1 through 31, the range LocalDate.getDayOfMonth returns, so
     * every real date finds an icon. The values 0, negatives, or 32 and above return null. Day 31
     * is present for every month, so no month-length check is needed here.
     */
    val dayOfMonthIcons: Map<Int, Int> =
        mapOf(
            1  to R.drawable.ic_baseline_calendar_view_day_1,
            2  to R.drawable.ic_baseline_calendar_view_day_2,
            3  to R.drawable.ic_baseline_calendar_view_day_3,
            4  to R.drawable.ic_baseline_calendar_view_day_4,
            5  to R.drawable.ic_baseline_calendar_view_day_5,
            6  to R.drawable.ic_baseline_calendar_view_day_6,
            7  to R.drawable.ic_baseline_calendar_view_day_7,
            8  to R.drawable.ic_baseline_calendar_view_day_8,
            9  to R.drawable.ic_baseline_calendar_view_day_9,
            10 to R.drawable.ic_baseline_calendar_view_day_10,
            11 to R.drawable.ic_baseline_calendar_view_day_11,
            12 to R.drawable.ic_baseline_calendar_view_day_12,
            13 to R.drawable.ic_baseline_calendar_view_day_13,
            14 to R.drawable.ic_baseline_calendar_view_day_14,
            15 to R.drawable.ic_baseline_calendar_view_day_15,
            16 to R.drawable.ic_baseline_calendar_view_day_16,
            17 to R.drawable.ic_baseline_calendar_view_day_17,
            18 to R.drawable.ic_baseline_calendar_view_day_18,
            19 to R.drawable.ic_baseline_calendar_view_day_19,
            20 to R.drawable.ic_baseline_calendar_view_day_20,
            21 to R.drawable.ic_baseline_calendar_view_day_21,
            22 to R.drawable.ic_baseline_calendar_view_day_22,
            23 to R.drawable.ic_baseline_calendar_view_day_23,
            24 to R.drawable.ic_baseline_calendar_view_day_24,
            25 to R.drawable.ic_baseline_calendar_view_day_25,
            26 to R.drawable.ic_baseline_calendar_view_day_26,
            27 to R.drawable.ic_baseline_calendar_view_day_27,
            28 to R.drawable.ic_baseline_calendar_view_day_28,
            29 to R.drawable.ic_baseline_calendar_view_day_29,
            30 to R.drawable.ic_baseline_calendar_view_day_30,
            31 to R.drawable.ic_baseline_calendar_view_day_31,
            )
    /**
     * Covers all seven DayOfWeek constants. SUNDAY takes the unsuffixed drawable, and MONDAY to
     * SATURDAY take suffixes 1 to 6. In java.time, MONDAY has getValue 1 and SUNDAY has 7, so an
     * icon cannot be picked from getValue without remapping Sunday.
     */
    val weekdayIcons: Map<DayOfWeek, Int> =
        mapOf(
            DayOfWeek.SUNDAY    to R.drawable.ic_baseline_calendar_view_week,
            DayOfWeek.MONDAY    to R.drawable.ic_baseline_calendar_view_week_1,
            DayOfWeek.TUESDAY   to R.drawable.ic_baseline_calendar_view_week_2,
            DayOfWeek.WEDNESDAY to R.drawable.ic_baseline_calendar_view_week_3,
            DayOfWeek.THURSDAY  to R.drawable.ic_baseline_calendar_view_week_4,
            DayOfWeek.FRIDAY    to R.drawable.ic_baseline_calendar_view_week_5,
            DayOfWeek.SATURDAY  to R.drawable.ic_baseline_calendar_view_week_6,
        )
    /**
     * A second complete set keyed by the same twelve months. Both this map and monthIcons answer
     * every Month, so switching a caller between them never introduces a null.
     */
    val monthIconsAlt: Map<Month, Int> =
        mapOf(
            Month.JANUARY   to R.drawable.ic_baseline_tag_1_24,
            Month.FEBRUARY  to R.drawable.ic_baseline_tag_2_24,
            Month.MARCH     to R.drawable.ic_baseline_tag_3_24,
            Month.APRIL     to R.drawable.ic_baseline_tag_4_24,
            Month.MAY       to R.drawable.ic_baseline_tag_5_24,
            Month.JUNE      to R.drawable.ic_baseline_tag_6_24,
            Month.JULY      to R.drawable.ic_baseline_tag_7_24,
            Month.AUGUST    to R.drawable.ic_baseline_tag_8_24,
            Month.SEPTEMBER to R.drawable.ic_baseline_tag_9_24,
            Month.OCTOBER   to R.drawable.ic_baseline_tag_10_24,
            Month.NOVEMBER  to R.drawable.ic_baseline_tag_11_24,
            Month.DECEMBER  to R.drawable.ic_baseline_tag_12_24,
        )
}
