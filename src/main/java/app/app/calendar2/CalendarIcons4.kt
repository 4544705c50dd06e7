package app.calendar2

import java.time.DayOfWeek
import java.time.Month
import java.time.Year

import lb.l_2

import mb.C_2

object CalendarIcons4 {

    /**
     * There is one entry per Month, from JANUARY to DECEMBER in calendar order, each paired with a
     * v3 drawable.
     */
    @JvmField
    val monthIcons = C_2.U(arrayOf(
        l_2(Month.JANUARY, R.drawable.three_wise_men_v3_january),
        l_2(Month.FEBRUARY, R.drawable.heart_balloon_v3_february),
        l_2(Month.MARCH, R.drawable.two_hearts_balloon_v3_march),
        l_2(Month.APRIL, R.drawable.valentine_hint_v3_april),
        l_2(Month.MAY, R.drawable.kim_seollal_eve_q_v3_may),
        l_2(Month.JUNE, R.drawable.seoock_seollal_v3_june),
        l_2(Month.JULY, R.drawable.hanwoo_juk_v3_july),
        l_2(Month.AUGUST, R.drawable.hansik_card_v3_august),
        l_2(Month.SEPTEMBER, R.drawable.hansik_plates_v3_september),
        l_2(Month.OCTOBER, R.drawable.cheongyang_pepper_v3_october),
        l_2(Month.NOVEMBER, R.drawable.driftwood_seabird_v3_november),
        l_2(Month.DECEMBER, R.drawable.drift_ice_seal_v3_december),
    ))

    /**
     * This table uses the same twelve Month keys in the same order as monthIcons, but pairs them
     * with the v2 drawables. Keep both tables in step when adding or renaming a month drawable.
     */
    @JvmField
    val monthAltIcons = C_2.U(arrayOf(
        l_2(Month.JANUARY, R.drawable.three_wise_men_v2_january),
        l_2(Month.FEBRUARY, R.drawable.heart_balloon_v2_february),
        l_2(Month.MARCH, R.drawable.two_hearts_balloon_v2_march),
        l_2(Month.APRIL, R.drawable.valentine_hint_v2_april),
        l_2(Month.MAY, R.drawable.kim_seollal_eve_q_v2_may),
        l_2(Month.JUNE, R.drawable.seoock_seollal_v2_june),
        l_2(Month.JULY, R.drawable.hanwoo_juk_v2_july),
        l_2(Month.AUGUST, R.drawable.hansik_card_v2_august),
        l_2(Month.SEPTEMBER, R.drawable.hansik_plate_v2_september),
        l_2(Month.OCTOBER, R.drawable.cheongyang_pepper_v2_october),
        l_2(Month.NOVEMBER, R.drawable.driftwood_seabird_v2_november),
        l_2(Month.DECEMBER, R.drawable.drift_ice_seal_v2_december),
    ))

    /**
     * Only the years 2019 through 2040 inclusive are listed, which is 22 entries. Any other year
     * has no drawable here, so adding years means appending pairs to this list.
     */
    @JvmField
    val yearIcons = C_2.U(arrayOf(
        l_2(Year.of(2019), R.drawable.kkachi_loop_v4_2019),
        l_2(Year.of(2020), R.drawable.midnight_bat_v4_2020),
        l_2(Year.of(2021), R.drawable.lonely_ox_v4_2021),
        l_2(Year.of(2022), R.drawable.jagged_tiger_v4_2022_black_tiger),
        l_2(Year.of(2023), R.drawable.blue_rabbit_v4_2023_blue_cat),
        l_2(Year.of(2024), R.drawable.crested_dragon_v4_2024_green_dragon),
        l_2(Year.of(2025), R.drawable.winter_orchard_v4_2025_green_gazelle),
        l_2(Year.of(2026), R.drawable.horse_dawn_v4_2026_red_horse),
        l_2(Year.of(2027), R.drawable.goodbye_sunset_v4_2027_red_sheep),
        l_2(Year.of(2028), R.drawable.golden_monkey_v4_2028_yellow_monkey),
        l_2(Year.of(2029), R.drawable.earth_chicken_v4_2029_yellow_chicken),
        l_2(Year.of(2030), R.drawable.winter_dog_v4_2030_white_dog),
        l_2(Year.of(2031), R.drawable.soundless_boar_v4_2031_black_boar),
        l_2(Year.of(2032), R.drawable.green_rat_v4_2032_green_rat),
        l_2(Year.of(2033), R.drawable.motherly_ox_v4_2033),
        l_2(Year.of(2034), R.drawable.tiger_troop_v4_2034),
        l_2(Year.of(2035), R.drawable.fantasy_rabbit_v4_2035),
        l_2(Year.of(2036), R.drawable.surrounded_dragon_v4_2036),
        l_2(Year.of(2037), R.drawable.still_nature_v4_2037),
        l_2(Year.of(2038), R.drawable.red_horse_v4_2038),
        l_2(Year.of(2039), R.drawable.bulmungyo_v4_2039),
        l_2(Year.of(2040), R.drawable.galangui_goat_v4_2040),
    ))

    /**
     * The keys are plain day-of-month Ints from 1 to 31, not tied to any month. Days 29 to 31 are
     * listed even though shorter months never reach them.
     */
    @JvmField
    val dayIcons = C_2.U(arrayOf(
        l_2(1, R.drawable.new_years_day_v3_1),
        l_2(2, R.drawable.dream_performer_v3_2),
        l_2(3, R.drawable.negative_film_v3_3),
        l_2(4, R.drawable.gongsuk_chair_v3_4),
        l_2(5, R.drawable.gajae_duck_v3_5),
        l_2(6, R.drawable.traveler_v3_6),
        l_2(7, R.drawable.diary_entry_v3_7),
        l_2(8, R.drawable.hunminjeongeum_v3_8),
        l_2(9, R.drawable.courtyard_wind_v3_9),
        l_2(10, R.drawable.defense_cannon_v3_10),
        l_2(11, R.drawable.toarang_v3_11),
        l_2(12, R.drawable.kim_lee_shrimp_v3_12),
        l_2(13, R.drawable.red_knot_v3_13),
        l_2(14, R.drawable.gateway_money_v3_14),
        l_2(15, R.drawable.bandal_steps_v3_15),
        l_2(16, R.drawable.gold_gilt_bamboo_v3_16),
        l_2(17, R.drawable.little_hunmin_v3_17),
        l_2(18, R.drawable.jarcha_rice_v3_18),
        l_2(19, R.drawable.sejong_diary_v3_19),
        l_2(20, R.drawable.bartender_v3_20),
        l_2(21, R.drawable.secure_scholar_v3_21),
        l_2(22, R.drawable.studio_address_v3_22),
        l_2(23, R.drawable.penseungdo_v3_23),
        l_2(24, R.drawable.writer_shrimp_v3_24),
        l_2(25, R.drawable.shy_numbers_v3_25),
        l_2(26, R.drawable.bronze_ingot_seal_v3_26),
        l_2(27, R.drawable.tomato_maid_v3_27),
        l_2(28, R.drawable.civil_life_first_v3_28),
        l_2(29, R.drawable.military_record_intro_v3_29),
        l_2(30, R.drawable.open_painter_v3_30),
        l_2(31, R.drawable.popularity_v3_31),
    ))

    /**
     * The entries are listed from SUNDAY, while java.time numbers MONDAY as 1 and SUNDAY as 7. Any
     * code that relies on position in this array must allow for that offset. All seven days appear
     * once.
     */
    @JvmField
    val weekdayIcons = C_2.U(arrayOf(
        l_2(DayOfWeek.SUNDAY, R.drawable.antarctic_fox_weekday),
        l_2(DayOfWeek.MONDAY, R.drawable.black_cow_weekday),
        l_2(DayOfWeek.TUESDAY, R.drawable.antarctic_penguin_weekday),
        l_2(DayOfWeek.WEDNESDAY, R.drawable.antarctic_whale_weekday),
        l_2(DayOfWeek.THURSDAY, R.drawable.white_tiger_weekday),
        l_2(DayOfWeek.FRIDAY, R.drawable.black_dog_weekday),
        l_2(DayOfWeek.SATURDAY, R.drawable.black_horse_weekday),
    ))
}
