/*
 * Holds five fixed tables, each built once by IconMaps.fromPairs from key and drawable-resource
 * pairs, with keys of type Month, Year, Int day of month and DayOfWeek. A value taken from a date,
 * such as its Month or its day of month, is the key for the matching table. The tables share no
 * state and need no call order. Two tables cover months, giving different drawable sets for the
 * same twelve keys.
 */
package app.calendar2

import com.jaldavan.aquavast.R
import java.time.DayOfWeek
import java.time.Month
import java.time.Year
import mb.IconMaps
import mb.IconMaps.Pair

/**
 * As a Kotlin object this is a single instance whose properties are set in declaration order the
 * first time any member is used, so any edit here applies to every user. In monthIcons the
 * resource suffix counts from zero, unlike Month.getValue, which counts from one: Month.MARCH has
 * value 3 but maps to ic_2_month_2. A drawable added or renamed there must keep that offset.
 */
object IconTables {
// Fixed lookup tables from months, years, days of month and weekdays to drawable resources
val monthIcons = IconMaps.fromPairs(
        Pair(key = Month.JANUARY, drawableId = R.drawable.ic_2_month_0),
        Pair(key = Month.FEBRUARY, drawableId = R.drawable.ic_2_month_1),
        Pair(key = Month.MARCH, drawableId = R.drawable.ic_2_month_2),
        Pair(key = Month.APRIL, drawableId = R.drawable.ic_2_month_3),
        Pair(key = Month.MAY, drawableId = R.drawable.ic_2_month_4),
        Pair(key = Month.JUNE, drawableId = R.drawable.ic_2_month_5),
        Pair(key = Month.JULY, drawableId = R.drawable.ic_2_month_6),
        Pair(key = Month.AUGUST, drawableId = R.drawable.ic_2_month_7),
        Pair(key = Month.SEPTEMBER, drawableId = R.drawable.ic_2_month_8),
        Pair(key = Month.OCTOBER, drawableId = R.drawable.ic_2_month_9),
        Pair(key = Month.NOVEMBER, drawableId = R.drawable.ic_2_month_10),
        Pair(key = Month.DECEMBER, drawableId = R.drawable.ic_2_month_11))

/**
 * Covers 2019 through 2040 inclusive, which is 22 keys. A Year outside that span, such as 2018 or
 * 2041, has no entry here, so widening the range needs both a new drawable and a new pair. Year
 * compares by its number, so Year.of(2025) equals any other Year for 2025.
 */
val yearIcons = IconMaps.fromPairs(
        Pair(key = Year.of(2019), drawableId = R.drawable.ic_2_year_2019),
        Pair(key = Year.of(2020), drawableId = R.drawable.ic_2_year_2020),
        Pair(key = Year.of(2021), drawableId = R.drawable.ic_2_year_2021),
        Pair(key = Year.of(2022), drawableId = R.drawable.ic_2_year_2022),
        Pair(key = Year.of(2023), drawableId = R.drawable.ic_2_year_2023),
        Pair(key = Year.of(2024), drawableId = R.drawable.ic_2_year_2024),
        Pair(key = Year.of(2025), drawableId = R.drawable.ic_2_year_2025),
        Pair(key = Year.of(2026), drawableId = R.drawable.ic_2_year_2026),
        Pair(key = Year.of(2027), drawableId = R.drawable.ic_2_year_2027),
        Pair(key = Year.of(2028), drawableId = R.drawable.ic_2_year_2028),
        Pair(key = Year.of(2029), drawableId = R.drawable.ic_2_year_2029),
        Pair(key = Year.of(2030), drawableId = R.drawable.ic_2_year_2030),
        Pair(key = Year.of(2031), drawableId = R.drawable.ic_2_year_2031),
        Pair(key = Year.of(2032), drawableId = R.drawable.ic_2_year_2032),
        Pair(key = Year.of(2033), drawableId = R.drawable.ic_2_year_2033),
        Pair(key = Year.of(2034), drawableId = R.drawable.ic_2_year_2034),
        Pair(key = Year.of(2035), drawableId = R.drawable.ic_2_year_2035),
        Pair(key = Year.of(2036), drawableId = R.drawable.ic_2_year_2036),
        Pair(key = Year.of(2037), drawableId = R.drawable.ic_2_year_2037),
        Pair(key = Year.of(2038), drawableId = R.drawable.ic_2_year_2038),
        Pair(key = Year.of(2039), drawableId = R.drawable.ic_2_year_2039),
        Pair(key = Year.of(2040), drawableId = R.drawable.ic_2_year_2040)
)

/**
 * Keys are plain Ints 1 through 31, which is the full range LocalDate.getDayOfMonth can return, so
 * every real date has an entry. In a 30-day month the entry for 31 goes unused. Zero and negative
 * numbers have no entry.
 */
val dayOfMonthIcons = IconMaps.fromPairs(
        Pair(key = 1, drawableId = R.drawable.ic_2_day_d1),
        Pair(key = 2, drawableId = R.drawable.ic_2_day_d2),
        Pair(key = 3, drawableId = R.drawable.ic_2_day_d3),
        Pair(key = 4, drawableId = R.drawable.ic_2_day_d4),
        Pair(key = 5, drawableId = R.drawable.ic_2_day_d5),
        Pair(key = 6, drawableId = R.drawable.ic_2_day_d6),
        Pair(key = 7, drawableId = R.drawable.ic_2_day_d7),
        Pair(key = 8, drawableId = R.drawable.ic_2_day_d8),
        Pair(key = 9, drawableId = R.drawable.ic_2_day_d9),
        Pair(key = 10, drawableId = R.drawable.ic_2_day_d10),
        Pair(key = 11, drawableId = R.drawable.ic_2_day_d11),
        Pair(key = 12, drawableId = R.drawable.ic_2_day_d12),
        Pair(key = 13, drawableId = R.drawable.ic_2_day_d13),
        Pair(key = 14, drawableId = R.drawable.ic_2_day_d14),
        Pair(key = 15, drawableId = R.drawable.ic_2_day_d15),
        Pair(key = 16, drawableId = R.drawable.ic_2_day_d16),
        Pair(key = 17, drawableId = R.drawable.ic_2_day_d17),
        Pair(key = 18, drawableId = R.drawable.ic_2_day_d18),
        Pair(key = 19, drawableId = R.drawable.ic_2_day_d19),
        Pair(key = 20, drawableId = R.drawable.ic_2_day_d20),
        Pair(key = 21, drawableId = R.drawable.ic_2_day_d21),
        Pair(key = 22, drawableId = R.drawable.ic_2_day_d22),
        Pair(key = 23, drawableId = R.drawable.ic_2_day_d23),
        Pair(key = 24, drawableId = R.drawable.ic_2_day_d24),
        Pair(key = 25, drawableId = R.drawable.ic_2_day_d25),
        Pair(key = 26, drawableId = R.drawable.ic_2_day_d26),
        Pair(key = 27, drawableId = R.drawable.ic_2_day_d27),
        Pair(key = 28, drawableId = R.drawable.ic_2_day_d28),
        Pair(key = 29, drawableId = R.drawable.ic_2_day_d29),
        Pair(key = 30, drawableId = R.drawable.ic_2_day_d30),
        Pair(key = 31, drawableId = R.drawable.ic_2_day_d31)
)

/**
 * All seven DayOfWeek constants appear once each. Each drawable is paired with its constant
 * explicitly, so the SUNDAY-first listing does not depend on DayOfWeek numbering, where MONDAY is
 * 1 and SUNDAY is 7.
 */
val dayOfWeekIcons = IconMaps.fromPairs(
        Pair(key = DayOfWeek.SUNDAY, drawableId = R.drawable.ic_2_day_sunday),
        Pair(key = DayOfWeek.MONDAY, drawableId = R.drawable.ic_2_day_monday),
        Pair(key = DayOfWeek.TUESDAY, drawableId = R.drawable.ic_2_day_tuesday),
        Pair(key = DayOfWeek.WEDNESDAY, drawableId = R.drawable.ic_2_day_wednesday),
        Pair(key = DayOfWeek.THURSDAY, drawableId = R.drawable.ic_2_day_thursday),
        Pair(key = DayOfWeek.FRIDAY, drawableId = R.drawable.ic_2_day_friday),
        Pair(key = DayOfWeek.SATURDAY, drawableId = R.drawable.ic_2_day_saturday)
)

/**
 * A second month table with the same twelve Month keys as monthIcons, but its drawables are
 * suffixed by month name rather than by a zero-based number, for example Month.JANUARY maps to
 * ic_2_month_january. The two tables are independent, so a change to one month table does not
 * carry over to the other.
 */
val monthAltIcons = IconMaps.fromPairs(
        Pair(key = Month.JANUARY, drawableId = R.drawable.ic_2_month_january),
        Pair(key = Month.FEBRUARY, drawableId = R.drawable.ic_2_month_february),
        Pair(key = Month.MARCH, drawableId = R.drawable.ic_2_month_march),
        Pair(key = Month.APRIL, drawableId = R.drawable.ic_2_month_april),
        Pair(key = Month.MAY, drawableId = R.drawable.ic_2_month_may),
        Pair(key = Month.JUNE, drawableId = R.drawable.ic_2_month_june),
        Pair(key = Month.JULY, drawableId = R.drawable.ic_2_month_july),
        Pair(key = Month.AUGUST, drawableId = R.drawable.ic_2_month_august),
        Pair(key = Month.SEPTEMBER, drawableId = R.drawable.ic_2_month_september),
        Pair(key = Month.OCTOBER, drawableId = R.drawable.ic_2_month_october),
        Pair(key = Month.NOVEMBER, drawableId = R.drawable.ic_2_month_november),
        Pair(key = Month.DECEMBER, drawableId = R.drawable.ic_2_month_december))
}
