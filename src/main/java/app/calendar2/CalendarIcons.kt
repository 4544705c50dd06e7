package app.calendar2

import common.IconAndModifier
import util.MapUtils
import java.time.DayOfWeek
import java.time.Month
import java.time.Year

/**
 * Every map here is built eagerly, all at once, the first time the object is touched, and is
 * shared by every caller.
 */
object CalendarIcons {
    @JvmField
    val monthIcons = MapUtils.mapOfPairs(arrayOf(
            IconAndModifier(Month.JANUARY, R.drawable.ic_view_comfy_black_24dp1),
            IconAndModifier(Month.FEBRUARY, R.drawable.ic_view_comfy_black_24dp2),
            IconAndModifier(Month.MARCH, R.drawable.ic_view_comfy_black_24dp3),
            IconAndModifier(Month.APRIL, R.drawable.ic_view_comfy_black_24dp4),
            IconAndModifier(Month.MAY, R.drawable.ic_view_comfy_black_24dp5),
            IconAndModifier(Month.JUNE, R.drawable.ic_view_comfy_black_24dp6),
            IconAndModifier(Month.JULY, R.drawable.ic_view_comfy_black_24dp7),
            IconAndModifier(Month.AUGUST, R.drawable.ic_view_comfy_black_24dp8),
            IconAndModifier(Month.SEPTEMBER, R.drawable.ic_view_comfy_black_24dp9),
            IconAndModifier(Month.OCTOBER, R.drawable.ic_view_comfy_black_24dp10),
            IconAndModifier(Month.NOVEMBER, R.drawable.ic_view_comfy_black_24dp11),
            IconAndModifier(Month.DECEMBER, R.drawable.ic_view_comfy_black_24dp12)
    ))

    /**
     * Only the years 2019 through 2040 have an entry, 22 in all; any other Year has no key here.
     * Extending the range needs both a new Year.of entry and its matching drawable.
     */
    @JvmField
    val yearIcons = MapUtils.mapOfPairs(arrayOf(
            IconAndModifier(Year.of(2019), R.drawable.ic_view_module_black_24dp_2019),
            IconAndModifier(Year.of(2020), R.drawable.ic_view_module_black_24dp_2020),
            IconAndModifier(Year.of(2021), R.drawable.ic_view_module_black_24dp_2021),
            IconAndModifier(Year.of(2022), R.drawable.ic_view_module_black_24dp_2022),
            IconAndModifier(Year.of(2023), R.drawable.ic_view_module_black_24dp_2023),
            IconAndModifier(Year.of(2024), R.drawable.ic_view_module_black_24dp_2024),
            IconAndModifier(Year.of(2025), R.drawable.ic_view_module_black_24dp_2025),
            IconAndModifier(Year.of(2026), R.drawable.ic_view_module_black_24dp_2026),
            IconAndModifier(Year.of(2027), R.drawable.ic_view_module_black_24dp_2027),
            IconAndModifier(Year.of(2028), R.drawable.ic_view_module_black_24dp_2028),
            IconAndModifier(Year.of(2029), R.drawable.ic_view_module_black_24dp_2029),
            IconAndModifier(Year.of(2030), R.drawable.ic_view_module_black_24dp_2030),
            IconAndModifier(Year.of(2031), R.drawable.ic_view_module_black_24dp_2031),
            IconAndModifier(Year.of(2032), R.drawable.ic_view_module_black_24dp_2032),
            IconAndModifier(Year.of(2033), R.drawable.ic_view_module_black_24dp_2033),
            IconAndModifier(Year.of(2034), R.drawable.ic_view_module_black_24dp_2034),
            IconAndModifier(Year.of(2035), R.drawable.ic_view_module_black_24dp_2035),
            IconAndModifier(Year.of(2036), R.drawable.ic_view_module_black_24dp_2036),
            IconAndModifier(Year.of(2037), R.drawable.ic_view_module_black_24dp_2037),
            IconAndModifier(Year.of(2038), R.drawable.ic_view_module_black_24dp_2038),
            IconAndModifier(Year.of(2039), R.drawable.ic_view_module_black_24dp_2039),
            IconAndModifier(Year.of(2040), R.drawable.ic_view_module_black_24dp_2040)
    ))

    /**
     * Keys are plain Int day-of-month values 1 through 31, not a java.time type, so 0, 32 and
     * anything else have no entry. Each resource name is the prefix ending in "24dp1" with the day
     * appended: day 1 gives ic_today_black_24dp11, and day 11 gives ic_today_black_24dp111.
     */
    @JvmField
    val dayIcons = MapUtils.mapOfPairs(arrayOf(
            IconAndModifier(1, R.drawable.ic_today_black_24dp11),
            IconAndModifier(2, R.drawable.ic_today_black_24dp12),
            IconAndModifier(3, R.drawable.ic_today_black_24dp13),
            IconAndModifier(4, R.drawable.ic_today_black_24dp14),
            IconAndModifier(5, R.drawable.ic_today_black_24dp15),
            IconAndModifier(6, R.drawable.ic_today_black_24dp16),
            IconAndModifier(7, R.drawable.ic_today_black_24dp17),
            IconAndModifier(8, R.drawable.ic_today_black_24dp18),
            IconAndModifier(9, R.drawable.ic_today_black_24dp19),
            IconAndModifier(10, R.drawable.ic_today_black_24dp110),
            IconAndModifier(11, R.drawable.ic_today_black_24dp111),
            IconAndModifier(12, R.drawable.ic_today_black_24dp112),
            IconAndModifier(13, R.drawable.ic_today_black_24dp113),
            IconAndModifier(14, R.drawable.ic_today_black_24dp114),
            IconAndModifier(15, R.drawable.ic_today_black_24dp115),
            IconAndModifier(16, R.drawable.ic_today_black_24dp116),
            IconAndModifier(17, R.drawable.ic_today_black_24dp117),
            IconAndModifier(18, R.drawable.ic_today_black_24dp118),
            IconAndModifier(19, R.drawable.ic_today_black_24dp119),
            IconAndModifier(20, R.drawable.ic_today_black_24dp120),
            IconAndModifier(21, R.drawable.ic_today_black_24dp121),
            IconAndModifier(22, R.drawable.ic_today_black_24dp122),
            IconAndModifier(23, R.drawable.ic_today_black_24dp123),
            IconAndModifier(24, R.drawable.ic_today_black_24dp124),
            IconAndModifier(25, R.drawable.ic_today_black_24dp125),
            IconAndModifier(26, R.drawable.ic_today_black_24dp126),
            IconAndModifier(27, R.drawable.ic_today_black_24dp127),
            IconAndModifier(28, R.drawable.ic_today_black_24dp128),
            IconAndModifier(29, R.drawable.ic_today_black_24dp129),
            IconAndModifier(30, R.drawable.ic_today_black_24dp130),
            IconAndModifier(31, R.drawable.ic_today_black_24dp131)
    ))

    /**
     * Drawable suffixes follow the ISO numbering of DayOfWeek, Monday 1 through Sunday 7, so
     * SUNDAY pairs with 24dp7 even though it is listed first. Keep the suffix tied to the enum
     * value, not to the position in this list.
     */
    @JvmField
    val weekdayIcons = MapUtils.mapOfPairs(arrayOf(
            IconAndModifier(DayOfWeek.SUNDAY, R.drawable.ic_view_week_black_24dp7),
            IconAndModifier(DayOfWeek.MONDAY, R.drawable.ic_view_week_black_24dp1),
            IconAndModifier(DayOfWeek.TUESDAY, R.drawable.ic_view_week_black_24dp2),
            IconAndModifier(DayOfWeek.WEDNESDAY, R.drawable.ic_view_week_black_24dp3),
            IconAndModifier(DayOfWeek.THURSDAY, R.drawable.ic_view_week_black_24dp4),
            IconAndModifier(DayOfWeek.FRIDAY, R.drawable.ic_view_week_black_24dp5),
            IconAndModifier(DayOfWeek.SATURDAY, R.drawable.ic_view_week_black_24dp6)
    ))

    /**
     * These are the same twelve Month keys as monthIcons, each using the drawable of the same
     * number with a "_2" suffix. Month 10 maps to ic_view_comfy_black_24dp10_2.
     */
    @JvmField
    val monthAltIcons = MapUtils.mapOfPairs(arrayOf(
            IconAndModifier(Month.JANUARY, R.drawable.ic_view_comfy_black_24dp1_2),
            IconAndModifier(Month.FEBRUARY, R.drawable.ic_view_comfy_black_24dp2_2),
            IconAndModifier(Month.MARCH, R.drawable.ic_view_comfy_black_24dp3_2),
            IconAndModifier(Month.APRIL, R.drawable.ic_view_comfy_black_24dp4_2),
            IconAndModifier(Month.MAY, R.drawable.ic_view_comfy_black_24dp5_2),
            IconAndModifier(Month.JUNE, R.drawable.ic_view_comfy_black_24dp6_2),
            IconAndModifier(Month.JULY, R.drawable.ic_view_comfy_black_24dp7_2),
            IconAndModifier(Month.AUGUST, R.drawable.ic_view_comfy_black_24dp8_2),
            IconAndModifier(Month.SEPTEMBER, R.drawable.ic_view_comfy_black_24dp9_2),
            IconAndModifier(Month.OCTOBER, R.drawable.ic_view_comfy_black_24dp10_2),
            IconAndModifier(Month.NOVEMBER, R.drawable.ic_view_comfy_black_24dp11_2),
            IconAndModifier(Month.DECEMBER, R.drawable.ic_view_comfy_black_24dp12_2)
    ))

}
