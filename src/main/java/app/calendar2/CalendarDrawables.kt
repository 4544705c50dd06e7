/*
 * Supplies the lookup tables that themeThree uses for its calendar header and monthly view,
 * mapping a Month, Year, day number or DayOfWeek to a drawable id. Each table is a read-only map
 * built once, when the object is first touched. mapOf keeps insertion order, so iteration yields
 * January to December or 2019 to 2040. A lookup of any key that is not listed returns null, so the
 * covered ranges matter.
 */
package app.calendar2

import com.jaldavan.aquavast.R
import java.time.DayOfWeek
import java.time.Month
import java.time.Year

/**
 * Holds no state beyond these maps, so the same map instances are shared by every reader.
 */
object CalendarDrawables {
    /**
     * Header month images come from set 02, numbered 01 to 12 in calendar order, so the number in
     * each id equals Month.getValue(). For example, MARCH maps to month_03.
     */
    val calendarHeaderMonthDrawableMap = mapOf(
        Pair(Month.JANUARY, R.drawable.calendar_header_02_month_01_input),
        Pair(Month.FEBRUARY, R.drawable.calendar_header_02_month_02_input),
        Pair(Month.MARCH, R.drawable.calendar_header_02_month_03_input),
        Pair(Month.APRIL, R.drawable.calendar_header_02_month_04_input),
        Pair(Month.MAY, R.drawable.calendar_header_02_month_05_input),
        Pair(Month.JUNE, R.drawable.calendar_header_02_month_06_input),
        Pair(Month.JULY, R.drawable.calendar_header_02_month_07_input),
        Pair(Month.AUGUST, R.drawable.calendar_header_02_month_08_input),
        Pair(Month.SEPTEMBER, R.drawable.calendar_header_02_month_09_input),
        Pair(Month.OCTOBER, R.drawable.calendar_header_02_month_10_input),
        Pair(Month.NOVEMBER, R.drawable.calendar_header_02_month_11_input),
        Pair(Month.DECEMBER, R.drawable.calendar_header_02_month_12_input)
    )

    /**
     * Covers exactly 22 years, 2019 through 2040, and the image number is the year minus 2018:
     * 2024 gives 2024 - 2018 = 6, hence year_06. Year compares by its numeric value, so
     * Year.of(2024) or Year.from of a date in 2024 finds that entry. A lookup for 2018 or 2041
     * returns null, and extending the range needs both a new Pair and a matching drawable.
     */
    val calendarHeaderYearDrawableMap = mapOf(
        Pair(Year.of(2019), R.drawable.calendar_header_02_year_01_input),
        Pair(Year.of(2020), R.drawable.calendar_header_02_year_02_input),
        Pair(Year.of(2021), R.drawable.calendar_header_02_year_03_input),
        Pair(Year.of(2022), R.drawable.calendar_header_02_year_04_input),
        Pair(Year.of(2023), R.drawable.calendar_header_02_year_05_input),
        Pair(Year.of(2024), R.drawable.calendar_header_02_year_06_input),
        Pair(Year.of(2025), R.drawable.calendar_header_02_year_07_input),
        Pair(Year.of(2026), R.drawable.calendar_header_02_year_08_input),
        Pair(Year.of(2027), R.drawable.calendar_header_02_year_09_input),
        Pair(Year.of(2028), R.drawable.calendar_header_02_year_10_input),
        Pair(Year.of(2029), R.drawable.calendar_header_02_year_11_input),
        Pair(Year.of(2030), R.drawable.calendar_header_02_year_12_input),
        Pair(Year.of(2031), R.drawable.calendar_header_02_year_13_input),
        Pair(Year.of(2032), R.drawable.calendar_header_02_year_14_input),
        Pair(Year.of(2033), R.drawable.calendar_header_02_year_15_input),
        Pair(Year.of(2034), R.drawable.calendar_header_02_year_16_input),
        Pair(Year.of(2035), R.drawable.calendar_header_02_year_17_input),
        Pair(Year.of(2036), R.drawable.calendar_header_02_year_18_input),
        Pair(Year.of(2037), R.drawable.calendar_header_02_year_19_input),
        Pair(Year.of(2038), R.drawable.calendar_header_02_year_20_input),
        Pair(Year.of(2039), R.drawable.calendar_header_02_year_21_input),
        Pair(Year.of(2040), R.drawable.calendar_header_02_year_22_input)
    )

    /**
     * Keys are plain Int days 1 to 31, matching LocalDate.getDayOfMonth(). A 30-day month never
     * asks for 31, while 0 or 32 would return null. Image numbers equal the day, so day 7 uses
     * day_07.
     */
    val monthlyCalendarDayDrawableMap = mapOf(
        Pair(1, R.drawable.calendar_monthly_05_day_01_input),
        Pair(2, R.drawable.calendar_monthly_05_day_02_input),
        Pair(3, R.drawable.calendar_monthly_05_day_03_input),
        Pair(4, R.drawable.calendar_monthly_05_day_04_input),
        Pair(5, R.drawable.calendar_monthly_05_day_05_input),
        Pair(6, R.drawable.calendar_monthly_05_day_06_input),
        Pair(7, R.drawable.calendar_monthly_05_day_07_input),
        Pair(8, R.drawable.calendar_monthly_05_day_08_input),
        Pair(9, R.drawable.calendar_monthly_05_day_09_input),
        Pair(10, R.drawable.calendar_monthly_05_day_10_input),
        Pair(11, R.drawable.calendar_monthly_05_day_11_input),
        Pair(12, R.drawable.calendar_monthly_05_day_12_input),
        Pair(13, R.drawable.calendar_monthly_05_day_13_input),
        Pair(14, R.drawable.calendar_monthly_05_day_14_input),
        Pair(15, R.drawable.calendar_monthly_05_day_15_input),
        Pair(16, R.drawable.calendar_monthly_05_day_16_input),
        Pair(17, R.drawable.calendar_monthly_05_day_17_input),
        Pair(18, R.drawable.calendar_monthly_05_day_18_input),
        Pair(19, R.drawable.calendar_monthly_05_day_19_input),
        Pair(20, R.drawable.calendar_monthly_05_day_20_input),
        Pair(21, R.drawable.calendar_monthly_05_day_21_input),
        Pair(22, R.drawable.calendar_monthly_05_day_22_input),
        Pair(23, R.drawable.calendar_monthly_05_day_23_input),
        Pair(24, R.drawable.calendar_monthly_05_day_24_input),
        Pair(25, R.drawable.calendar_monthly_05_day_25_input),
        Pair(26, R.drawable.calendar_monthly_05_day_26_input),
        Pair(27, R.drawable.calendar_monthly_05_day_27_input),
        Pair(28, R.drawable.calendar_monthly_05_day_28_input),
        Pair(29, R.drawable.calendar_monthly_05_day_29_input),
        Pair(30, R.drawable.calendar_monthly_05_day_30_input),
        Pair(31, R.drawable.calendar_monthly_05_day_31_input)
    )

    /**
     * The entries are listed Sunday first, but the image numbers do not follow weekday order:
     * MONDAY uses 01, FRIDAY 02, SATURDAY 03, SUNDAY 04, THURSDAY 05, TUESDAY 06 and WEDNESDAY 07.
     * Replacing an image must therefore go by this table, not by counting days. The Sunday-first
     * listing also sets the order in which iteration returns the entries.
     */
    val monthlyCalendarWeekdayDrawableMap = mapOf(
        Pair(DayOfWeek.SUNDAY, R.drawable.calendar_monthly_05_weekday_04_input),
        Pair(DayOfWeek.MONDAY, R.drawable.calendar_monthly_05_weekday_01_input),
        Pair(DayOfWeek.TUESDAY, R.drawable.calendar_monthly_05_weekday_06_input),
        Pair(DayOfWeek.WEDNESDAY, R.drawable.calendar_monthly_05_weekday_07_input),
        Pair(DayOfWeek.THURSDAY, R.drawable.calendar_monthly_05_weekday_05_input),
        Pair(DayOfWeek.FRIDAY, R.drawable.calendar_monthly_05_weekday_02_input),
        Pair(DayOfWeek.SATURDAY, R.drawable.calendar_monthly_05_weekday_03_input)
    )

    /**
     * Monthly-view month text comes from set 05, numbered like the header months, so OCTOBER uses
     * text_month_10. The explicit Map<Month, Int> type matches the
     * monthlyCalendarTextMonthDrawableMap field of AppThemeResources.
     */
    val monthlyCalendarTextMonthDrawableMap: Map<Month, Int> = mapOf(
        Pair(Month.JANUARY, R.drawable.calendar_monthly_05_text_month_01_input),
        Pair(Month.FEBRUARY, R.drawable.calendar_monthly_05_text_month_02_input),
        Pair(Month.MARCH, R.drawable.calendar_monthly_05_text_month_03_input),
        Pair(Month.APRIL, R.drawable.calendar_monthly_05_text_month_04_input),
        Pair(Month.MAY, R.drawable.calendar_monthly_05_text_month_05_input),
        Pair(Month.JUNE, R.drawable.calendar_monthly_05_text_month_06_input),
        Pair(Month.JULY, R.drawable.calendar_monthly_05_text_month_07_input),
        Pair(Month.AUGUST, R.drawable.calendar_monthly_05_text_month_08_input),
        Pair(Month.SEPTEMBER, R.drawable.calendar_monthly_05_text_month_09_input),
        Pair(Month.OCTOBER, R.drawable.calendar_monthly_05_text_month_10_input),
        Pair(Month.NOVEMBER, R.drawable.calendar_monthly_05_text_month_11_input),
        Pair(Month.DECEMBER, R.drawable.calendar_monthly_05_text_month_12_input)
    )
}
