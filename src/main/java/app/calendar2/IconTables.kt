package app.calendar2

import java.time.DayOfWeek
import java.time.Month
import java.time.Year
import mb.IconMaps
import tuples.IconAndModifier

// Fixed lookup tables from months, years, days of month and weekdays to drawable resources
val monthIcons = IconMaps.fromPairs(
        IconAndModifier(key = Month.JANUARY, drawableId = R.drawable.ic_2_month_0),
        IconAndModifier(key = Month.FEBRUARY, drawableId = R.drawable.ic_2_month_1),
        IconAndModifier(key = Month.MARCH, drawableId = R.drawable.ic_2_month_2),
        IconAndModifier(key = Month.APRIL, drawableId = R.drawable.ic_2_month_3),
        IconAndModifier(key = Month.MAY, drawableId = R.drawable.ic_2_month_4),
        IconAndModifier(key = Month.JUNE, drawableId = R.drawable.ic_2_month_5),
        IconAndModifier(key = Month.JULY, drawableId = R.drawable.ic_2_month_6),
        IconAndModifier(key = Month.AUGUST, drawableId = R.drawable.ic_2_month_7),
        IconAndModifier(key = Month.SEPTEMBER, drawableId = R.drawable.ic_2_month_8),
        IconAndModifier(key = Month.OCTOBER, drawableId = R.drawable.ic_2_month_9),
        IconAndModifier(key = Month.NOVEMBER, drawableId = R.drawable.ic_2_month_10),
        IconAndModifier(key = Month.DECEMBER, drawableId = R.drawable.ic_2_month_11))

/**
 * Only the years 2019 through 2040 have an entry here, 22 in all. Any other year has no key in
 * this table. Supporting a new year means adding both its drawable and a line here. The keys are
 * java.time.Year values, so a lookup needs a Year, such as Year.of(2024), not a bare Int.
 */
val yearIcons = IconMaps.fromPairs(
        IconAndModifier(key = Year.of(2019), drawableId = R.drawable.ic_2_year_2019),
        IconAndModifier(key = Year.of(2020), drawableId = R.drawable.ic_2_year_2020),
        IconAndModifier(key = Year.of(2021), drawableId = R.drawable.ic_2_year_2021),
        IconAndModifier(key = Year.of(2022), drawableId = R.drawable.ic_2_year_2022),
        IconAndModifier(key = Year.of(2023), drawableId = R.drawable.ic_2_year_2023),
        IconAndModifier(key = Year.of(2024), drawableId = R.drawable.ic_2_year_2024),
        IconAndModifier(key = Year.of(2025), drawableId = R.drawable.ic_2_year_2025),
        IconAndModifier(key = Year.of(2026), drawableId = R.drawable.ic_2_year_2026),
        IconAndModifier(key = Year.of(2027), drawableId = R.drawable.ic_2_year_2027),
        IconAndModifier(key = Year.of(2028), drawableId = R.drawable.ic_2_year_2028),
        IconAndModifier(key = Year.of(2029), drawableId = R.drawable.ic_2_year_2029),
        IconAndModifier(key = Year.of(2030), drawableId = R.drawable.ic_2_year_2030),
        IconAndModifier(key = Year.of(2031), drawableId = R.drawable.ic_2_year_2031),
        IconAndModifier(key = Year.of(2032), drawableId = R.drawable.ic_2_year_2032),
        IconAndModifier(key = Year.of(2033), drawableId = R.drawable.ic_2_year_2033),
        IconAndModifier(key = Year.of(2034), drawableId = R.drawable.ic_2_year_2034),
        IconAndModifier(key = Year.of(2035), drawableId = R.drawable.ic_2_year_2035),
        IconAndModifier(key = Year.of(2036), drawableId = R.drawable.ic_2_year_2036),
        IconAndModifier(key = Year.of(2037), drawableId = R.drawable.ic_2_year_2037),
        IconAndModifier(key = Year.of(2038), drawableId = R.drawable.ic_2_year_2038),
        IconAndModifier(key = Year.of(2039), drawableId = R.drawable.ic_2_year_2039),
        IconAndModifier(key = Year.of(2040), drawableId = R.drawable.ic_2_year_2040)
)

/**
 * The keys are plain Ints from 1 to 31, matching the one-based day of month from java.time. Unlike
 * the month table, the number in each drawable name equals its key. Days 29, 30 and 31 have
 * entries even though not every month reaches them.
 */
val dayOfMonthIcons = IconMaps.fromPairs(
        IconAndModifier(key = 1, drawableId = R.drawable.ic_2_day_d1),
        IconAndModifier(key = 2, drawableId = R.drawable.ic_2_day_d2),
        IconAndModifier(key = 3, drawableId = R.drawable.ic_2_day_d3),
        IconAndModifier(key = 4, drawableId = R.drawable.ic_2_day_d4),
        IconAndModifier(key = 5, drawableId = R.drawable.ic_2_day_d5),
        IconAndModifier(key = 6, drawableId = R.drawable.ic_2_day_d6),
        IconAndModifier(key = 7, drawableId = R.drawable.ic_2_day_d7),
        IconAndModifier(key = 8, drawableId = R.drawable.ic_2_day_d8),
        IconAndModifier(key = 9, drawableId = R.drawable.ic_2_day_d9),
        IconAndModifier(key = 10, drawableId = R.drawable.ic_2_day_d10),
        IconAndModifier(key = 11, drawableId = R.drawable.ic_2_day_d11),
        IconAndModifier(key = 12, drawableId = R.drawable.ic_2_day_d12),
        IconAndModifier(key = 13, drawableId = R.drawable.ic_2_day_d13),
        IconAndModifier(key = 14, drawableId = R.drawable.ic_2_day_d14),
        IconAndModifier(key = 15, drawableId = R.drawable.ic_2_day_d15),
        IconAndModifier(key = 16, drawableId = R.drawable.ic_2_day_d16),
        IconAndModifier(key = 17, drawableId = R.drawable.ic_2_day_d17),
        IconAndModifier(key = 18, drawableId = R.drawable.ic_2_day_d18),
        IconAndModifier(key = 19, drawableId = R.drawable.ic_2_day_d19),
        IconAndModifier(key = 20, drawableId = R.drawable.ic_2_day_d20),
        IconAndModifier(key = 21, drawableId = R.drawable.ic_2_day_d21),
        IconAndModifier(key = 22, drawableId = R.drawable.ic_2_day_d22),
        IconAndModifier(key = 23, drawableId = R.drawable.ic_2_day_d23),
        IconAndModifier(key = 24, drawableId = R.drawable.ic_2_day_d24),
        IconAndModifier(key = 25, drawableId = R.drawable.ic_2_day_d25),
        IconAndModifier(key = 26, drawableId = R.drawable.ic_2_day_d26),
        IconAndModifier(key = 27, drawableId = R.drawable.ic_2_day_d27),
        IconAndModifier(key = 28, drawableId = R.drawable.ic_2_day_d28),
        IconAndModifier(key = 29, drawableId = R.drawable.ic_2_day_d29),
        IconAndModifier(key = 30, drawableId = R.drawable.ic_2_day_d30),
        IconAndModifier(key = 31, drawableId = R.drawable.ic_2_day_d31)
)

/**
 * Each entry is keyed by its DayOfWeek constant, not by its position. Listing SUNDAY first
 * therefore does not conflict with DayOfWeek.getValue(), where MONDAY is 1 and SUNDAY is 7.
 */
val dayOfWeekIcons = IconMaps.fromPairs(
        IconAndModifier(key = DayOfWeek.SUNDAY, drawableId = R.drawable.ic_2_day_sunday),
        IconAndModifier(key = DayOfWeek.MONDAY, drawableId = R.drawable.ic_2_day_monday),
        IconAndModifier(key = DayOfWeek.TUESDAY, drawableId = R.drawable.ic_2_day_tuesday),
        IconAndModifier(key = DayOfWeek.WEDNESDAY, drawableId = R.drawable.ic_2_day_wednesday),
        IconAndModifier(key = DayOfWeek.THURSDAY, drawableId = R.drawable.ic_2_day_thursday),
        IconAndModifier(key = DayOfWeek.FRIDAY, drawableId = R.drawable.ic_2_day_friday),
        IconAndModifier(key = DayOfWeek.SATURDAY, drawableId = R.drawable.ic_2_day_saturday)
)

/**
 * These are the same twelve Month keys as monthIcons, but the drawables are named after the month
 * instead of numbered. Keeping both tables complete lets either set be used for any month.
 */
val monthAltIcons = IconMaps.fromPairs(
        IconAndModifier(key = Month.JANUARY, drawableId = R.drawable.ic_2_month_january),
        IconAndModifier(key = Month.FEBRUARY, drawableId = R.drawable.ic_2_month_february),
        IconAndModifier(key = Month.MARCH, drawableId = R.drawable.ic_2_month_march),
        IconAndModifier(key = Month.APRIL, drawableId = R.drawable.ic_2_month_april),
        IconAndModifier(key = Month.MAY, drawableId = R.drawable.ic_2_month_may),
        IconAndModifier(key = Month.JUNE, drawableId = R.drawable.ic_2_month_june),
        IconAndModifier(key = Month.JULY, drawableId = R.drawable.ic_2_month_july),
        IconAndModifier(key = Month.AUGUST, drawableId = R.drawable.ic_2_month_august),
        IconAndModifier(key = Month.SEPTEMBER, drawableId = R.drawable.ic_2_month_september),
        IconAndModifier(key = Month.OCTOBER, drawableId = R.drawable.ic_2_month_october),
        IconAndModifier(key = Month.NOVEMBER, drawableId = R.drawable.ic_2_month_november),
        IconAndModifier(key = Month.DECEMBER, drawableId = R.drawable.ic_2_month_december))
