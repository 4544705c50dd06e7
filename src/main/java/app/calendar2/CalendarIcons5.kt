/*
 * Builds lookup tables that pair calendar values with Android drawable resource IDs: months, the
 * years 2019 through 2040, days 1 to 31 and the weekdays. Each table starts as a fixed-size
 * nullable array of Pairs, which an also block fills slot by slot. The filled array then goes to
 * IconMaps.toIconMap, and the result is kept as a public property. Object properties initialize
 * from top to bottom, so each backing array must be declared above the property whose initializer
 * fills it.
 */
package app.calendar2

import com.jaldavan.aquavast.R
import java.time.DayOfWeek
import java.time.Month
import java.time.Year

import kotlin.Pair

import mb.IconMaps

/**
 * Singleton with no methods, only properties. Every property is computed once, when the object is
 * first accessed, and then keeps the same value for the rest of the process.
 */
object CalendarIcons5 {

    /**
     * Backs monthOutlineIcons at the bottom of the object, not monthIcons. It is declared up here
     * so it already holds an array when that later initializer writes into it; declared after its
     * use, the field would still be null at that point.
     */
    private val monthArray = arrayOfNulls<Pair<Month, Int>>(12)
    /**
     * Backs monthIcons and is filled with the drawables whose names contain outline. There are
     * twelve slots, one per Month constant.
     */
    private val monthOutlineArray = arrayOfNulls<Pair<Month, Int>>(12)

    /**
     * also returns the same array once the block has run, so toIconMap receives all twelve slots
     * already set. The block writes through the property name instead of it, which works only
     * because the property was initialized on an earlier line. A month's slot is its value minus
     * one, so MARCH (value 3) sits at slot 2.
     */
    val monthIcons = IconMaps.toIconMap(monthOutlineArray.also {
        monthOutlineArray[0] = Pair(Month.JANUARY, R.drawable.baseline_calendar_month_outline_january)
        monthOutlineArray[1] = Pair(Month.FEBRUARY, R.drawable.baseline_calendar_month_outline_february)
        monthOutlineArray[2] = Pair(Month.MARCH, R.drawable.baseline_calendar_month_outline_march)
        monthOutlineArray[3] = Pair(Month.APRIL, R.drawable.baseline_calendar_month_outline_april)
        monthOutlineArray[4] = Pair(Month.MAY, R.drawable.baseline_calendar_month_outline_may)
        monthOutlineArray[5] = Pair(Month.JUNE, R.drawable.baseline_calendar_month_outline_june)
        monthOutlineArray[6] = Pair(Month.JULY, R.drawable.baseline_calendar_month_outline_july)
        monthOutlineArray[7] = Pair(Month.AUGUST, R.drawable.baseline_calendar_month_outline_august)
        monthOutlineArray[8] = Pair(Month.SEPTEMBER, R.drawable.baseline_calendar_month_outline_september)
        monthOutlineArray[9] = Pair(Month.OCTOBER, R.drawable.baseline_calendar_month_outline_october)
        monthOutlineArray[10] = Pair(Month.NOVEMBER, R.drawable.baseline_calendar_month_outline_november)
        monthOutlineArray[11] = Pair(Month.DECEMBER, R.drawable.baseline_calendar_month_outline_december)

    })

    /**
     * Size 22 covers 2019 to 2040 inclusive (2040 - 2019 + 1 = 22). Writing to an index past 21
     * throws ArrayIndexOutOfBoundsException while the object initializes. Making the size larger
     * than the number of entries leaves null slots that are passed on to toIconMap.
     */
    private val yearArray = arrayOfNulls<Pair<Year, Int>>(22)
    /**
     * A year's slot is the year minus 2019, so 2030 lands at slot 11. Years before 2019 or after
     * 2040 get no entry in this table.
     */
    val yearIcons = IconMaps.toIconMap(yearArray.also {
        yearArray[0] = Pair(Year.of(2019), R.drawable.baseline_calendar_month_outline_year2019)
        yearArray[1] = Pair(Year.of(2020), R.drawable.baseline_calendar_month_outline_year2020)
        yearArray[2] = Pair(Year.of(2021), R.drawable.baseline_calendar_month_outline_year2021)
        yearArray[3] = Pair(Year.of(2022), R.drawable.baseline_calendar_month_outline_year2022)
        yearArray[4] = Pair(Year.of(2023), R.drawable.baseline_calendar_month_outline_year2023)
        yearArray[5] = Pair(Year.of(2024), R.drawable.baseline_calendar_month_outline_year2024)
        yearArray[6] = Pair(Year.of(2025), R.drawable.baseline_calendar_month_outline_year2025)
        yearArray[7] = Pair(Year.of(2026), R.drawable.baseline_calendar_month_outline_year2026)
        yearArray[8] = Pair(Year.of(2027), R.drawable.baseline_calendar_month_outline_year2027)
        yearArray[9] = Pair(Year.of(2028), R.drawable.baseline_calendar_month_outline_year2028)
        yearArray[10] = Pair(Year.of(2029), R.drawable.baseline_calendar_month_outline_year2029)
        yearArray[11] = Pair(Year.of(2030), R.drawable.baseline_calendar_month_outline_year2030)
        yearArray[12] = Pair(Year.of(2031), R.drawable.baseline_calendar_month_outline_year2031)
        yearArray[13] = Pair(Year.of(2032), R.drawable.baseline_calendar_month_outline_year2032)
        yearArray[14] = Pair(Year.of(2033), R.drawable.baseline_calendar_month_outline_year2033)
        yearArray[15] = Pair(Year.of(2034), R.drawable.baseline_calendar_month_outline_year2034)
        yearArray[16] = Pair(Year.of(2035), R.drawable.baseline_calendar_month_outline_year2035)
        yearArray[17] = Pair(Year.of(2036), R.drawable.baseline_calendar_month_outline_year2036)
        yearArray[18] = Pair(Year.of(2037), R.drawable.baseline_calendar_month_outline_year2037)
        yearArray[19] = Pair(Year.of(2038), R.drawable.baseline_calendar_month_outline_year2038)
        yearArray[20] = Pair(Year.of(2039), R.drawable.baseline_calendar_month_outline_year2039)
        // Final slot: index 21 is the top of the 22-slot array.
        yearArray[21] = Pair(Year.of(2040), R.drawable.baseline_calendar_month_outline_year2040)
    })

    /**
     * One slot per day-of-month number from 1 to 31. The key is a plain Int rather than a
     * java.time type, so nothing in this table limits which numbers callers look up.
     */
    private val dayArray = arrayOfNulls<Pair<Int, Int>>(31)
    /**
     * A day's slot is the day minus one, so day 15 sits at slot 14. All 31 days are present no
     * matter how many days a given month has.
     */
    val dayOfMonthIcons = IconMaps.toIconMap(dayArray.also {
        dayArray[0] = Pair(1, R.drawable.baseline_calendar_month_day_outline_exposure_plus_1)
        dayArray[1] = Pair(2, R.drawable.baseline_calendar_month_day_outline_exposure_plus_2)
        dayArray[2] = Pair(3, R.drawable.baseline_calendar_month_day_outline_exposure_plus_3)
        dayArray[3] = Pair(4, R.drawable.baseline_calendar_month_day_outline_exposure_plus_4)
        dayArray[4] = Pair(5, R.drawable.baseline_calendar_month_day_outline_exposure_plus_5)
        dayArray[5] = Pair(6, R.drawable.baseline_calendar_month_day_outline_exposure_plus_6)
        dayArray[6] = Pair(7, R.drawable.baseline_calendar_month_day_outline_exposure_plus_7)
        dayArray[7] = Pair(8, R.drawable.baseline_calendar_month_day_outline_exposure_plus_8)
        dayArray[8] = Pair(9, R.drawable.baseline_calendar_month_day_outline_exposure_plus_9)
        dayArray[9] = Pair(10, R.drawable.baseline_calendar_month_day_outline_exposure_plus_10)
        dayArray[10] = Pair(11, R.drawable.baseline_calendar_month_day_outline_exposure_plus_11)
        dayArray[11] = Pair(12, R.drawable.baseline_calendar_month_day_outline_exposure_plus_12)
        dayArray[12] = Pair(13, R.drawable.baseline_calendar_month_day_outline_exposure_plus_13)
        dayArray[13] = Pair(14, R.drawable.baseline_calendar_month_day_outline_exposure_plus_14)
        dayArray[14] = Pair(15, R.drawable.baseline_calendar_month_day_outline_exposure_plus_15)
        dayArray[15] = Pair(16, R.drawable.baseline_calendar_month_day_outline_exposure_plus_16)
        dayArray[16] = Pair(17, R.drawable.baseline_calendar_month_day_outline_exposure_plus_17)
        dayArray[17] = Pair(18, R.drawable.baseline_calendar_month_day_outline_exposure_plus_18)
        dayArray[18] = Pair(19, R.drawable.baseline_calendar_month_day_outline_exposure_plus_19)
        dayArray[19] = Pair(20, R.drawable.baseline_calendar_month_day_outline_exposure_plus_20)
        dayArray[20] = Pair(21, R.drawable.baseline_calendar_month_day_outline_exposure_plus_21)
        dayArray[21] = Pair(22, R.drawable.baseline_calendar_month_day_outline_exposure_plus_22)
        dayArray[22] = Pair(23, R.drawable.baseline_calendar_month_day_outline_exposure_plus_23)
        dayArray[23] = Pair(24, R.drawable.baseline_calendar_month_day_outline_exposure_plus_24)
        dayArray[24] = Pair(25, R.drawable.baseline_calendar_month_day_outline_exposure_plus_25)
        dayArray[25] = Pair(26, R.drawable.baseline_calendar_month_day_outline_exposure_plus_26)
        dayArray[26] = Pair(27, R.drawable.baseline_calendar_month_day_outline_exposure_plus_27)
        dayArray[27] = Pair(28, R.drawable.baseline_calendar_month_day_outline_exposure_plus_28)
        dayArray[28] = Pair(29, R.drawable.baseline_calendar_month_day_outline_exposure_plus_29)
        dayArray[29] = Pair(30, R.drawable.baseline_calendar_month_day_outline_exposure_plus_30)
        // Final slot: index 30 fills the last of the 31 slots.
        dayArray[30] = Pair(31, R.drawable.baseline_calendar_month_day_outline_exposure_plus_31)
    })

    /**
     * Seven slots, one per DayOfWeek constant.
     */
    private val weekArray = arrayOfNulls<Pair<DayOfWeek, Int>>(7)
    /**
     * Slots run Sunday first, so the positions here do not follow DayOfWeek, which runs from
     * MONDAY (value 1) to SUNDAY (value 7). SUNDAY sits at slot 0 while its getValue() is 7, so a
     * lookup by array position would not agree with the enum's ordinal.
     */
    val weekdayIcons = IconMaps.toIconMap(weekArray.also {
        weekArray[0] =
            Pair(DayOfWeek.SUNDAY, R.drawable.baseline_calendar_weekday_outline_sunday)
        weekArray[1] =
            Pair(DayOfWeek.MONDAY, R.drawable.baseline_calendar_weekday_outline_monday)
        weekArray[2] =
            Pair(DayOfWeek.TUESDAY, R.drawable.baseline_calendar_weekday_outline_tuesday)
        weekArray[3] = Pair(
            DayOfWeek.WEDNESDAY,
            R.drawable.baseline_calendar_weekday_outline_wednesday
        )
        weekArray[4] =
            Pair(DayOfWeek.THURSDAY, R.drawable.baseline_calendar_weekday_outline_thursday)
        weekArray[5] =
            Pair(DayOfWeek.FRIDAY, R.drawable.baseline_calendar_weekday_outline_friday)
        weekArray[6] =
            Pair(DayOfWeek.SATURDAY, R.drawable.baseline_calendar_weekday_outline_saturday)
    })

    /**
     * Built last, from monthArray, whose drawables do not have outline in their names. It uses the
     * same index as the other month table, the month value minus one, so DECEMBER (value 12) goes
     * to slot 11.
     */
    val monthOutlineIcons = IconMaps.toIconMap(monthArray.also {
        monthArray[0] = Pair(Month.JANUARY, R.drawable.baseline_calendar_month_january)
        monthArray[1] = Pair(Month.FEBRUARY, R.drawable.baseline_calendar_month_february)
        monthArray[2] = Pair(Month.MARCH, R.drawable.baseline_calendar_month_march)
        monthArray[3] = Pair(Month.APRIL, R.drawable.baseline_calendar_month_april)
        monthArray[4] = Pair(Month.MAY, R.drawable.baseline_calendar_month_may)
        monthArray[5] = Pair(Month.JUNE, R.drawable.baseline_calendar_month_june)
        monthArray[6] = Pair(Month.JULY, R.drawable.baseline_calendar_month_july)
        monthArray[7] = Pair(Month.AUGUST, R.drawable.baseline_calendar_month_august)
        monthArray[8] = Pair(Month.SEPTEMBER, R.drawable.baseline_calendar_month_september)
        monthArray[9] = Pair(Month.OCTOBER, R.drawable.baseline_calendar_month_october)
        monthArray[10] = Pair(Month.NOVEMBER, R.drawable.baseline_calendar_month_november)
        monthArray[11] = Pair(Month.DECEMBER, R.drawable.baseline_calendar_month_december)

    })
}
