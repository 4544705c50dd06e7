/*
 * Maps the parts of a calendar date (day of month, weekday, month and year) to drawable resource
 * IDs, so a date can be shown as a set of images. Each map is read-only and built once, when the
 * object is first used. Callers look up one field of a date and get an Int resource ID, or null
 * when that key is absent. Weekdays have two sets of images, a plain set and a highlight set, both
 * keyed by the same DayOfWeek values.
 */
package app.widget.calendar

import com.jaldavan.aquavast.R
import java.time.DayOfWeek

/**
 * Holds only immutable lookup tables, with no functions or mutable state, so reading them from any
 * widget update needs no setup or ordering.
 */
object CalendarIcons {
    /**
     * Keys 1 through 31 cover every value LocalDate.dayOfMonth can return, so a lookup for a real
     * date always finds an entry. The keys are Ints, so pass the number, not a formatted string.
     */
    val dayIcons = mapOf(
        1 to R.drawable.text_calendar_icon_p01,
        2 to R.drawable.text_calendar_icon_p02,
        3 to R.drawable.text_calendar_icon_p03,
        4 to R.drawable.text_calendar_icon_p04,
        5 to R.drawable.text_calendar_icon_p05,
        6 to R.drawable.text_calendar_icon_p06,
        7 to R.drawable.text_calendar_icon_p07,
        8 to R.drawable.text_calendar_icon_p08,
        9 to R.drawable.text_calendar_icon_p09,
        10 to R.drawable.text_calendar_icon_p10,
        11 to R.drawable.text_calendar_icon_p11,
        12 to R.drawable.text_calendar_icon_p12,
        13 to R.drawable.text_calendar_icon_p13,
        14 to R.drawable.text_calendar_icon_p14,
        15 to R.drawable.text_calendar_icon_p15,
        16 to R.drawable.text_calendar_icon_p16,
        17 to R.drawable.text_calendar_icon_p17,
        18 to R.drawable.text_calendar_icon_p18,
        19 to R.drawable.text_calendar_icon_p19,
        20 to R.drawable.text_calendar_icon_p20,
        21 to R.drawable.text_calendar_icon_p21,
        22 to R.drawable.text_calendar_icon_p22,
        23 to R.drawable.text_calendar_icon_p23,
        24 to R.drawable.text_calendar_icon_p24,
        25 to R.drawable.text_calendar_icon_p25,
        26 to R.drawable.text_calendar_icon_p26,
        27 to R.drawable.text_calendar_icon_p27,
        28 to R.drawable.text_calendar_icon_p28,
        29 to R.drawable.text_calendar_icon_p29,
        30 to R.drawable.text_calendar_icon_p30,
        31 to R.drawable.text_calendar_icon_p31
    )

    /**
     * Keyed by java.time.DayOfWeek with all seven constants present, so any LocalDate.dayOfWeek
     * finds an image. Keys are enum values, not the 1–7 integers from getValue().
     */
    val weekdayIcons = mapOf(
        DayOfWeek.MONDAY to R.drawable.text_calendar_icon_w1,
        DayOfWeek.TUESDAY to R.drawable.text_calendar_icon_w2,
        DayOfWeek.WEDNESDAY to R.drawable.text_calendar_icon_w3,
        DayOfWeek.THURSDAY to R.drawable.text_calendar_icon_w4,
        DayOfWeek.FRIDAY to R.drawable.text_calendar_icon_w5,
        DayOfWeek.SATURDAY to R.drawable.text_calendar_icon_w6,
        DayOfWeek.SUNDAY to R.drawable.text_calendar_icon_w7
    )

    /**
     * Uses exactly the same keys as weekdayIcons. A caller can switch maps for one day without
     * changing the key, and both maps must gain or lose entries together.
     */
    val weekdayHighlightIcons = mapOf(
        DayOfWeek.MONDAY to R.drawable.text_calendar_icon_h1,
        DayOfWeek.TUESDAY to R.drawable.text_calendar_icon_h2,
        DayOfWeek.WEDNESDAY to R.drawable.text_calendar_icon_h3,
        DayOfWeek.THURSDAY to R.drawable.text_calendar_icon_h4,
        DayOfWeek.FRIDAY to R.drawable.text_calendar_icon_h5,
        DayOfWeek.SATURDAY to R.drawable.text_calendar_icon_h6,
        DayOfWeek.SUNDAY to R.drawable.text_calendar_icon_h7
    )

    /**
     * Keys are the Ints 1–12, matching LocalDate.monthValue. A java.time.Month enum must be
     * converted with .value before lookup.
     */
    val monthIcons = mapOf(
        1 to R.drawable.text_calendar_icon_city1,
        2 to R.drawable.text_calendar_icon_city2,
        3 to R.drawable.text_calendar_icon_city3,
        4 to R.drawable.text_calendar_icon_city4,
        5 to R.drawable.text_calendar_icon_city5,
        6 to R.drawable.text_calendar_icon_city6,
        7 to R.drawable.text_calendar_icon_city7,
        8 to R.drawable.text_calendar_icon_city8,
        9 to R.drawable.text_calendar_icon_city9,
        10 to R.drawable.text_calendar_icon_city10,
        11 to R.drawable.text_calendar_icon_city11,
        12 to R.drawable.text_calendar_icon_city12
    )

    /**
     * Covers only the years 2024 through 2040 inclusive, 17 entries. Any other year returns null,
     * for example yearIcons[2041] or yearIcons[2023], so callers need a fallback for dates outside
     * this range.
     */
    val yearIcons = mapOf(
        2024 to R.drawable.text_calendar_icon_y03,
        2025 to R.drawable.text_calendar_icon_y04,
        2026 to R.drawable.text_calendar_icon_y05,
        2027 to R.drawable.text_calendar_icon_y06,
        2028 to R.drawable.text_calendar_icon_y07,
        2029 to R.drawable.text_calendar_icon_y08,
        2030 to R.drawable.text_calendar_icon_y09,
        2031 to R.drawable.text_calendar_icon_y10,
        2032 to R.drawable.text_calendar_icon_y11,
        2033 to R.drawable.text_calendar_icon_y12,
        2034 to R.drawable.text_calendar_icon_y13,
        2035 to R.drawable.text_calendar_icon_y14,
        2036 to R.drawable.text_calendar_icon_y15,
        2037 to R.drawable.text_calendar_icon_y16,
        2038 to R.drawable.text_calendar_icon_y17,
        2039 to R.drawable.text_calendar_icon_y18,
        2040 to R.drawable.text_calendar_icon_y19
    )
}
