/*
 * Holds two read-only lookup tables from small integer keys to Android drawable resource ids. Both
 * come from mapOf, so iteration follows the written key order, and get returns null for any key
 * outside the listed range.
 */
package app.icons

import com.jaldavan.aquavast.R

/**
 * Being an object, it has one instance whose two maps are created together on first access and do
 * not change afterward, since both are read-only Map values.
 */
object IconResources {

    /**
     * Keys run from 1 to 31 with consecutive ids, so key n maps to R.drawable.date_icon_primary_pair_n;
     * for example, 31 maps to R.drawable.date_icon_primary_pair_31.
     */
    val primaryIcons: Map<Int, Int> = mapOf(
        Pair(1, R.drawable.date_icon_primary_pair_1),
        Pair(2, R.drawable.date_icon_primary_pair_2),
        Pair(3, R.drawable.date_icon_primary_pair_3),
        Pair(4, R.drawable.date_icon_primary_pair_4),
        Pair(5, R.drawable.date_icon_primary_pair_5),
        Pair(6, R.drawable.date_icon_primary_pair_6),
        Pair(7, R.drawable.date_icon_primary_pair_7),
        Pair(8, R.drawable.date_icon_primary_pair_8),
        Pair(9, R.drawable.date_icon_primary_pair_9),
        Pair(10, R.drawable.date_icon_primary_pair_10),
        Pair(11, R.drawable.date_icon_primary_pair_11),
        Pair(12, R.drawable.date_icon_primary_pair_12),
        Pair(13, R.drawable.date_icon_primary_pair_13),
        Pair(14, R.drawable.date_icon_primary_pair_14),
        Pair(15, R.drawable.date_icon_primary_pair_15),
        Pair(16, R.drawable.date_icon_primary_pair_16),
        Pair(17, R.drawable.date_icon_primary_pair_17),
        Pair(18, R.drawable.date_icon_primary_pair_18),
        Pair(19, R.drawable.date_icon_primary_pair_19),
        Pair(20, R.drawable.date_icon_primary_pair_20),
        Pair(21, R.drawable.date_icon_primary_pair_21),
        Pair(22, R.drawable.date_icon_primary_pair_22),
        Pair(23, R.drawable.date_icon_primary_pair_23),
        Pair(24, R.drawable.date_icon_primary_pair_24),
        Pair(25, R.drawable.date_icon_primary_pair_25),
        Pair(26, R.drawable.date_icon_primary_pair_26),
        Pair(27, R.drawable.date_icon_primary_pair_27),
        Pair(28, R.drawable.date_icon_primary_pair_28),
        Pair(29, R.drawable.date_icon_primary_pair_29),
        Pair(30, R.drawable.date_icon_primary_pair_30),
        Pair(31, R.drawable.date_icon_primary_pair_31),
    )

    /**
     * Covers keys 1 to 12 only. A key such as 13 that works in primaryIcons gives null here from
     * get, and getValue would throw NoSuchElementException, so callers that use one key for both
     * maps must check the narrower range.
     */
    val secondaryIcons: Map<Int, Int> = mapOf(
        Pair(1, R.drawable.date_icon_secondary_pair_1),
        Pair(2, R.drawable.date_icon_secondary_pair_2),
        Pair(3, R.drawable.date_icon_secondary_pair_3),
        Pair(4, R.drawable.date_icon_secondary_pair_4),
        Pair(5, R.drawable.date_icon_secondary_pair_5),
        Pair(6, R.drawable.date_icon_secondary_pair_6),
        Pair(7, R.drawable.date_icon_secondary_pair_7),
        Pair(8, R.drawable.date_icon_secondary_pair_8),
        Pair(9, R.drawable.date_icon_secondary_pair_9),
        Pair(10, R.drawable.date_icon_secondary_pair_10),
        Pair(11, R.drawable.date_icon_secondary_pair_11),
        Pair(12, R.drawable.date_icon_secondary_pair_12),
    )
}
