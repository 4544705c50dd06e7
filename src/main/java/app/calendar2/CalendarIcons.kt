/*
 * Maps calendar values to drawable resource IDs, so a view can pick an icon for a month, year, day
 * of month or weekday. Five read-only maps sit on one singleton and share no mutable state;
 * callers only look them up by key. Each lookup gives an Int resource ID, or null when the key
 * falls outside that map's fixed range. Callers must handle that null before passing the result to
 * anything that expects a resource.
 */
package app.calendar2

import com.jaldavan.aquavast.R
import kotlin.Pair
import java.time.DayOfWeek
import java.time.Month
import java.time.Year

/**
 * All five maps are built together in the object's static initializer the first time any of them
 * is touched from Kotlin or Java, and they are never rebuilt afterwards.
 */
object CalendarIcons {
    @JvmField
    val monthIcons = mapOf(*arrayOf(
            Pair(Month.JANUARY, R.drawable.ic_view_comfy_black_24dp1),
            Pair(Month.FEBRUARY, R.drawable.ic_view_comfy_black_24dp2),
            Pair(Month.MARCH, R.drawable.ic_view_comfy_black_24dp3),
            Pair(Month.APRIL, R.drawable.ic_view_comfy_black_24dp4),
            Pair(Month.MAY, R.drawable.ic_view_comfy_black_24dp5),
            Pair(Month.JUNE, R.drawable.ic_view_comfy_black_24dp6),
            Pair(Month.JULY, R.drawable.ic_view_comfy_black_24dp7),
            Pair(Month.AUGUST, R.drawable.ic_view_comfy_black_24dp8),
            Pair(Month.SEPTEMBER, R.drawable.ic_view_comfy_black_24dp9),
            Pair(Month.OCTOBER, R.drawable.ic_view_comfy_black_24dp10),
            Pair(Month.NOVEMBER, R.drawable.ic_view_comfy_black_24dp11),
            Pair(Month.DECEMBER, R.drawable.ic_view_comfy_black_24dp12)
    ))

    /**
     * Covers 2019 through 2040 inclusive, which is 22 entries. Year compares by value, so
     * Year.now() finds its icon while it is inside that range. Year.of(2018) or Year.of(2041)
     * returns null, and from Java, unboxing that null into an int throws NullPointerException.
     */
    @JvmField
    val yearIcons = mapOf(*arrayOf(
            Pair(Year.of(2019), R.drawable.ic_view_module_black_24dp_2019),
            Pair(Year.of(2020), R.drawable.ic_view_module_black_24dp_2020),
            Pair(Year.of(2021), R.drawable.ic_view_module_black_24dp_2021),
            Pair(Year.of(2022), R.drawable.ic_view_module_black_24dp_2022),
            Pair(Year.of(2023), R.drawable.ic_view_module_black_24dp_2023),
            Pair(Year.of(2024), R.drawable.ic_view_module_black_24dp_2024),
            Pair(Year.of(2025), R.drawable.ic_view_module_black_24dp_2025),
            Pair(Year.of(2026), R.drawable.ic_view_module_black_24dp_2026),
            Pair(Year.of(2027), R.drawable.ic_view_module_black_24dp_2027),
            Pair(Year.of(2028), R.drawable.ic_view_module_black_24dp_2028),
            Pair(Year.of(2029), R.drawable.ic_view_module_black_24dp_2029),
            Pair(Year.of(2030), R.drawable.ic_view_module_black_24dp_2030),
            Pair(Year.of(2031), R.drawable.ic_view_module_black_24dp_2031),
            Pair(Year.of(2032), R.drawable.ic_view_module_black_24dp_2032),
            Pair(Year.of(2033), R.drawable.ic_view_module_black_24dp_2033),
            Pair(Year.of(2034), R.drawable.ic_view_module_black_24dp_2034),
            Pair(Year.of(2035), R.drawable.ic_view_module_black_24dp_2035),
            Pair(Year.of(2036), R.drawable.ic_view_module_black_24dp_2036),
            Pair(Year.of(2037), R.drawable.ic_view_module_black_24dp_2037),
            Pair(Year.of(2038), R.drawable.ic_view_module_black_24dp_2038),
            Pair(Year.of(2039), R.drawable.ic_view_module_black_24dp_2039),
            Pair(Year.of(2040), R.drawable.ic_view_module_black_24dp_2040)
    ))

    /**
     * Keyed by the plain Int day of month from 1 to 31, matching what LocalDate.getDayOfMonth
     * returns. A key of 0, a negative number or 32 returns null. Keys are boxed Integers, so a
     * Java caller passing a Long such as 5L also gets null, because Long(5) never equals
     * Integer(5).
     */
    @JvmField
    val dayIcons = mapOf(*arrayOf(
            Pair(1, R.drawable.ic_today_black_24dp11),
            Pair(2, R.drawable.ic_today_black_24dp12),
            Pair(3, R.drawable.ic_today_black_24dp13),
            Pair(4, R.drawable.ic_today_black_24dp14),
            Pair(5, R.drawable.ic_today_black_24dp15),
            Pair(6, R.drawable.ic_today_black_24dp16),
            Pair(7, R.drawable.ic_today_black_24dp17),
            Pair(8, R.drawable.ic_today_black_24dp18),
            Pair(9, R.drawable.ic_today_black_24dp19),
            Pair(10, R.drawable.ic_today_black_24dp110),
            Pair(11, R.drawable.ic_today_black_24dp111),
            Pair(12, R.drawable.ic_today_black_24dp112),
            Pair(13, R.drawable.ic_today_black_24dp113),
            Pair(14, R.drawable.ic_today_black_24dp114),
            Pair(15, R.drawable.ic_today_black_24dp115),
            Pair(16, R.drawable.ic_today_black_24dp116),
            Pair(17, R.drawable.ic_today_black_24dp117),
            Pair(18, R.drawable.ic_today_black_24dp118),
            Pair(19, R.drawable.ic_today_black_24dp119),
            Pair(20, R.drawable.ic_today_black_24dp120),
            Pair(21, R.drawable.ic_today_black_24dp121),
            Pair(22, R.drawable.ic_today_black_24dp122),
            Pair(23, R.drawable.ic_today_black_24dp123),
            Pair(24, R.drawable.ic_today_black_24dp124),
            Pair(25, R.drawable.ic_today_black_24dp125),
            Pair(26, R.drawable.ic_today_black_24dp126),
            Pair(27, R.drawable.ic_today_black_24dp127),
            Pair(28, R.drawable.ic_today_black_24dp128),
            Pair(29, R.drawable.ic_today_black_24dp129),
            Pair(30, R.drawable.ic_today_black_24dp130),
            Pair(31, R.drawable.ic_today_black_24dp131)
    ))

    /**
     * Sunday is listed first, and because mapOf keeps insertion order, iterating the map walks
     * Sunday through Saturday, even though DayOfWeek itself numbers Monday as 1. Lookups by key
     * are unaffected by this order.
     */
    @JvmField
    val weekdayIcons = mapOf(*arrayOf(
            Pair(DayOfWeek.SUNDAY, R.drawable.ic_view_week_black_24dp7),
            Pair(DayOfWeek.MONDAY, R.drawable.ic_view_week_black_24dp1),
            Pair(DayOfWeek.TUESDAY, R.drawable.ic_view_week_black_24dp2),
            Pair(DayOfWeek.WEDNESDAY, R.drawable.ic_view_week_black_24dp3),
            Pair(DayOfWeek.THURSDAY, R.drawable.ic_view_week_black_24dp4),
            Pair(DayOfWeek.FRIDAY, R.drawable.ic_view_week_black_24dp5),
            Pair(DayOfWeek.SATURDAY, R.drawable.ic_view_week_black_24dp6)
    ))

    /**
     * A second full set of twelve month icons under the same Month keys as monthIcons, so a caller
     * can switch between the two maps without changing how it builds the key.
     */
    @JvmField
    val monthAltIcons = mapOf(*arrayOf(
            Pair(Month.JANUARY, R.drawable.ic_view_comfy_black_24dp1_2),
            Pair(Month.FEBRUARY, R.drawable.ic_view_comfy_black_24dp2_2),
            Pair(Month.MARCH, R.drawable.ic_view_comfy_black_24dp3_2),
            Pair(Month.APRIL, R.drawable.ic_view_comfy_black_24dp4_2),
            Pair(Month.MAY, R.drawable.ic_view_comfy_black_24dp5_2),
            Pair(Month.JUNE, R.drawable.ic_view_comfy_black_24dp6_2),
            Pair(Month.JULY, R.drawable.ic_view_comfy_black_24dp7_2),
            Pair(Month.AUGUST, R.drawable.ic_view_comfy_black_24dp8_2),
            Pair(Month.SEPTEMBER, R.drawable.ic_view_comfy_black_24dp9_2),
            Pair(Month.OCTOBER, R.drawable.ic_view_comfy_black_24dp10_2),
            Pair(Month.NOVEMBER, R.drawable.ic_view_comfy_black_24dp11_2),
            Pair(Month.DECEMBER, R.drawable.ic_view_comfy_black_24dp12_2)
    ))

}
