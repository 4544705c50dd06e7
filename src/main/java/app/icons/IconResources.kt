package app.icons

object IconResources {

    /**
     * Keys run from 1 to 31 with consecutive ids, so key n maps to 2131232017 + n; for example, 31
     * maps to 2131232048.
     */
    val primaryIcons: Map<Int, Int> = mapOf(
        Pair(1, 2131232018),
        Pair(2, 2131232019),
        Pair(3, 2131232020),
        Pair(4, 2131232021),
        Pair(5, 2131232022),
        Pair(6, 2131232023),
        Pair(7, 2131232024),
        Pair(8, 2131232025),
        Pair(9, 2131232026),
        Pair(10, 2131232027),
        Pair(11, 2131232028),
        Pair(12, 2131232029),
        Pair(13, 2131232030),
        Pair(14, 2131232031),
        Pair(15, 2131232032),
        Pair(16, 2131232033),
        Pair(17, 2131232034),
        Pair(18, 2131232035),
        Pair(19, 2131232036),
        Pair(20, 2131232037),
        Pair(21, 2131232038),
        Pair(22, 2131232039),
        Pair(23, 2131232040),
        Pair(24, 2131232041),
        Pair(25, 2131232042),
        Pair(26, 2131232043),
        Pair(27, 2131232044),
        Pair(28, 2131232045),
        Pair(29, 2131232046),
        Pair(30, 2131232047),
        Pair(31, 2131232048),
    )

    /**
     * Keys run from 1 to 12, and the ids are not in key order, so they cannot be derived by
     * offset. A key outside the range returns null from get.
     */
    val secondaryIcons: Map<Int, Int> = mapOf(
        Pair(1, 2131232069),
        Pair(2, 2131232068),
        Pair(3, 2131232072),
        Pair(4, 2131232065),
        Pair(5, 2131232073),
        Pair(6, 2131232071),
        Pair(7, 2131232070),
        Pair(8, 2131232066),
        Pair(9, 2131232076),
        Pair(10, 2131232075),
        Pair(11, 2131232074),
        Pair(12, 2131232067),
    )
}
