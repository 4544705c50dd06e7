package app.calendar2

import java.time.DayOfWeek
import java.time.Month
import java.time.Year

// Drawable resource ids keyed by calendar unit
object CalendarIcons3 {
    /**
     * Every DayOfWeek is keyed, so get never returns null here, though its Kotlin type is still
     * nullable.
     */
    val weekdayIcons = mapOf(
        DayOfWeek.SUNDAY to 2131231973,
        DayOfWeek.MONDAY to 2131231959,
        DayOfWeek.TUESDAY to 2131231987,
        DayOfWeek.WEDNESDAY to 2131231994,
        DayOfWeek.THURSDAY to 2131231980,
        DayOfWeek.FRIDAY to 2131231952,
        DayOfWeek.SATURDAY to 2131231966
    )

    val monthIcons = mapOf(
        Month.JANUARY to 2131230874,
        Month.FEBRUARY to 2131230867,
        Month.MARCH to 2131230895,
        Month.APRIL to 2131230846,
        Month.MAY to 2131230902,
        Month.JUNE to 2131230888,
        Month.JULY to 2131230881,
        Month.AUGUST to 2131230853,
        Month.SEPTEMBER to 2131230923,
        Month.OCTOBER to 2131230916,
        Month.NOVEMBER to 2131230909,
        Month.DECEMBER to 2131230860
    )

    /**
     * Year uses value equality, so a Year.of(n) built elsewhere finds its entry; only 2019 to 2040
     * are keyed, and get returns null for any other year.
     */
    val yearIcons = mapOf(
        Year.of(2019) to 2131230932,
        Year.of(2020) to 2131230939,
        Year.of(2021) to 2131230946,
        Year.of(2022) to 2131230953,
        Year.of(2023) to 2131230960,
        Year.of(2024) to 2131230967,
        Year.of(2025) to 2131230974,
        Year.of(2026) to 2131230981,
        Year.of(2027) to 2131230988,
        Year.of(2028) to 2131230995,
        Year.of(2029) to 2131231002,
        Year.of(2030) to 2131231009,
        Year.of(2031) to 2131231016,
        Year.of(2032) to 2131231023,
        Year.of(2033) to 2131231030,
        Year.of(2034) to 2131231037,
        Year.of(2035) to 2131231044,
        Year.of(2036) to 2131231051,
        Year.of(2037) to 2131231058,
        Year.of(2038) to 2131231065,
        Year.of(2039) to 2131231072,
        Year.of(2040) to 2131231079
    )


    /**
     * Keys are Int 1 to 31 with no check against month length; get returns null for 0, negatives
     * or 32 and above.
     */
    val dayOfMonthIcons = mapOf(
        1 to 2131231634,
        2 to 2131231641,
        3 to 2131231648,
        4 to 2131231655,
        5 to 2131231662,
        6 to 2131231669,
        7 to 2131231676,
        8 to 2131231683,
        9 to 2131231690,
        10 to 2131231697,
        11 to 2131231704,
        12 to 2131231711,
        13 to 2131231718,
        14 to 2131231725,
        15 to 2131231732,
        16 to 2131231739,
        17 to 2131231746,
        18 to 2131231753,
        19 to 2131231760,
        20 to 2131231767,
        21 to 2131231774,
        22 to 2131231781,
        23 to 2131231788,
        24 to 2131231795,
        25 to 2131231802,
        26 to 2131231809,
        27 to 2131231816,
        28 to 2131231823,
        29 to 2131231830,
        30 to 2131231837,
        31 to 2131231844
    )

    /**
     * Keyed by all twelve months like monthIcons, but with a separate set of ids; pick the map by
     * which style is wanted.
     */
    val monthAltIcons = mapOf(
        Month.JANUARY to 2131231889,
        Month.FEBRUARY to 2131231882,
        Month.MARCH to 2131231910,
        Month.APRIL to 2131231861,
        Month.MAY to 2131231917,
        Month.JUNE to 2131231903,
        Month.JULY to 2131231896,
        Month.AUGUST to 2131231868,
        Month.SEPTEMBER to 2131231938,
        Month.OCTOBER to 2131231931,
        Month.NOVEMBER to 2131231924,
        Month.DECEMBER to 2131231875
    )

}
