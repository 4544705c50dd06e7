/*
 * Holds five fixed lookup tables that map calendar values (month, year, day of month and weekday)
 * to Android drawable resource IDs, built once when the object is first used. Every table is a
 * read-only map, so callers fetch an icon with a key lookup and get null for any key the table
 * lacks. The tables share no state and need no call order, and each is exposed as a plain static
 * field for Java callers.
 */
package app.calendar2

import com.jaldavan.aquavast.R
import java.time.DayOfWeek
import java.time.Month
import java.time.Year

import kotlin.Pair


/**
 * Singleton container whose maps are built together on first access to any of its fields; nothing
 * here changes them afterwards.
 */
object CalendarIcons4 {

    /**
     * Covers all twelve Month values, so a lookup with any Month returns a resource ID. The spread
     * of an array of pairs into mapOf keeps insertion order, from January to December, and a
     * repeated key would keep only its last pair.
     */
    @JvmField
    val monthIcons = mapOf(*arrayOf(
        Pair(Month.JANUARY, R.drawable.three_wise_men_v3_january),
        Pair(Month.FEBRUARY, R.drawable.heart_balloon_v3_february),
        Pair(Month.MARCH, R.drawable.two_hearts_balloon_v3_march),
        Pair(Month.APRIL, R.drawable.valentine_hint_v3_april),
        Pair(Month.MAY, R.drawable.kim_seollal_eve_q_v3_may),
        Pair(Month.JUNE, R.drawable.seoock_seollal_v3_june),
        Pair(Month.JULY, R.drawable.hanwoo_juk_v3_july),
        Pair(Month.AUGUST, R.drawable.hansik_card_v3_august),
        Pair(Month.SEPTEMBER, R.drawable.hansik_plates_v3_september),
        Pair(Month.OCTOBER, R.drawable.cheongyang_pepper_v3_october),
        Pair(Month.NOVEMBER, R.drawable.driftwood_seabird_v3_november),
        Pair(Month.DECEMBER, R.drawable.drift_ice_seal_v3_december),
    ))

    /**
     * Uses the same twelve Month keys as monthIcons, each paired with a different drawable, so a
     * caller may swap one map for the other without risking a missing month.
     */
    @JvmField
    val monthAltIcons = mapOf(*arrayOf(
        Pair(Month.JANUARY, R.drawable.three_wise_men_v2_january),
        Pair(Month.FEBRUARY, R.drawable.heart_balloon_v2_february),
        Pair(Month.MARCH, R.drawable.two_hearts_balloon_v2_march),
        Pair(Month.APRIL, R.drawable.valentine_hint_v2_april),
        Pair(Month.MAY, R.drawable.kim_seollal_eve_q_v2_may),
        Pair(Month.JUNE, R.drawable.seoock_seollal_v2_june),
        Pair(Month.JULY, R.drawable.hanwoo_juk_v2_july),
        Pair(Month.AUGUST, R.drawable.hansik_card_v2_august),
        Pair(Month.SEPTEMBER, R.drawable.hansik_plate_v2_september),
        Pair(Month.OCTOBER, R.drawable.cheongyang_pepper_v2_october),
        Pair(Month.NOVEMBER, R.drawable.driftwood_seabird_v2_november),
        Pair(Month.DECEMBER, R.drawable.drift_ice_seal_v2_december),
    ))

    /**
     * Keys are Year values from 2019 through 2040 inclusive, 22 entries. Year compares by its
     * number, so a lookup with Year.of(2024) or Year.from of a date in 2024 finds its entry. For
     * any year before 2019 or after 2040, such as 2041, the lookup returns null, and callers must
     * handle that case.
     */
    @JvmField
    val yearIcons = mapOf(*arrayOf(
        Pair(Year.of(2019), R.drawable.kkachi_loop_v4_2019),
        Pair(Year.of(2020), R.drawable.midnight_bat_v4_2020),
        Pair(Year.of(2021), R.drawable.lonely_ox_v4_2021),
        Pair(Year.of(2022), R.drawable.jagged_tiger_v4_2022_black_tiger),
        Pair(Year.of(2023), R.drawable.blue_rabbit_v4_2023_blue_cat),
        Pair(Year.of(2024), R.drawable.crested_dragon_v4_2024_green_dragon),
        Pair(Year.of(2025), R.drawable.winter_orchard_v4_2025_green_gazelle),
        Pair(Year.of(2026), R.drawable.horse_dawn_v4_2026_red_horse),
        Pair(Year.of(2027), R.drawable.goodbye_sunset_v4_2027_red_sheep),
        Pair(Year.of(2028), R.drawable.golden_monkey_v4_2028_yellow_monkey),
        Pair(Year.of(2029), R.drawable.earth_chicken_v4_2029_yellow_chicken),
        Pair(Year.of(2030), R.drawable.winter_dog_v4_2030_white_dog),
        Pair(Year.of(2031), R.drawable.soundless_boar_v4_2031_black_boar),
        Pair(Year.of(2032), R.drawable.green_rat_v4_2032_green_rat),
        Pair(Year.of(2033), R.drawable.motherly_ox_v4_2033),
        Pair(Year.of(2034), R.drawable.tiger_troop_v4_2034),
        Pair(Year.of(2035), R.drawable.fantasy_rabbit_v4_2035),
        Pair(Year.of(2036), R.drawable.surrounded_dragon_v4_2036),
        Pair(Year.of(2037), R.drawable.still_nature_v4_2037),
        Pair(Year.of(2038), R.drawable.red_horse_v4_2038),
        Pair(Year.of(2039), R.drawable.bulmungyo_v4_2039),
        Pair(Year.of(2040), R.drawable.galangui_goat_v4_2040),
    ))

    /**
     * Keyed by plain Int day of month from 1 to 31, so any valid dayOfMonth value finds an entry.
     * Zero, negatives or values above 31 return null.
     */
    @JvmField
    val dayIcons = mapOf(*arrayOf(
        Pair(1, R.drawable.new_years_day_v3_1),
        Pair(2, R.drawable.dream_performer_v3_2),
        Pair(3, R.drawable.negative_film_v3_3),
        Pair(4, R.drawable.gongsuk_chair_v3_4),
        Pair(5, R.drawable.gajae_duck_v3_5),
        Pair(6, R.drawable.traveler_v3_6),
        Pair(7, R.drawable.diary_entry_v3_7),
        Pair(8, R.drawable.hunminjeongeum_v3_8),
        Pair(9, R.drawable.courtyard_wind_v3_9),
        Pair(10, R.drawable.defense_cannon_v3_10),
        Pair(11, R.drawable.toarang_v3_11),
        Pair(12, R.drawable.kim_lee_shrimp_v3_12),
        Pair(13, R.drawable.red_knot_v3_13),
        Pair(14, R.drawable.gateway_money_v3_14),
        Pair(15, R.drawable.bandal_steps_v3_15),
        Pair(16, R.drawable.gold_gilt_bamboo_v3_16),
        Pair(17, R.drawable.little_hunmin_v3_17),
        Pair(18, R.drawable.jarcha_rice_v3_18),
        Pair(19, R.drawable.sejong_diary_v3_19),
        Pair(20, R.drawable.bartender_v3_20),
        Pair(21, R.drawable.secure_scholar_v3_21),
        Pair(22, R.drawable.studio_address_v3_22),
        Pair(23, R.drawable.penseungdo_v3_23),
        Pair(24, R.drawable.writer_shrimp_v3_24),
        Pair(25, R.drawable.shy_numbers_v3_25),
        Pair(26, R.drawable.bronze_ingot_seal_v3_26),
        Pair(27, R.drawable.tomato_maid_v3_27),
        Pair(28, R.drawable.civil_life_first_v3_28),
        Pair(29, R.drawable.military_record_intro_v3_29),
        Pair(30, R.drawable.open_painter_v3_30),
        Pair(31, R.drawable.popularity_v3_31),
    ))

    /**
     * Holds all seven DayOfWeek values, so a lookup never misses. Entries are written from Sunday
     * onward, but lookups go by key, so that order has no effect on the result.
     */
    @JvmField
    val weekdayIcons = mapOf(*arrayOf(
        Pair(DayOfWeek.SUNDAY, R.drawable.antarctic_fox_weekday),
        Pair(DayOfWeek.MONDAY, R.drawable.black_cow_weekday),
        Pair(DayOfWeek.TUESDAY, R.drawable.antarctic_penguin_weekday),
        Pair(DayOfWeek.WEDNESDAY, R.drawable.antarctic_whale_weekday),
        Pair(DayOfWeek.THURSDAY, R.drawable.white_tiger_weekday),
        Pair(DayOfWeek.FRIDAY, R.drawable.black_dog_weekday),
        Pair(DayOfWeek.SATURDAY, R.drawable.black_horse_weekday),
    ))
}
