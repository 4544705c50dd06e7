package app.nintendo.model

/**
 * The IP skin (franchise) that the app is themed with. NONE means no IP is selected.
 *
 * The order of the entries matters: themes, frames and decorations are picked by ordinal
 * (see AppStyleProvider and the calendar decorations), and the franchises follow the order of the
 * user event icons (mario, zelda, pikmin, animal, splatoon, kirby, donkey).
 * [id] is the value stored in the preferences and sent to the server as the favorite IP id.
 */
enum class CharacterType(val id: Int) {
    NONE(0),
    MARIO(1),
    ZELDA(2),
    PIKMIN(3),
    ANIMAL(4),
    SPLATOON(5),
    KIRBY(6),
    DONKEY(7),

    /** Named by the home's notification card (NotificationSettingScreens); no skin is made for it. */
    POOH(8);

    companion object IpSelectionCompanion {
        /** The selectable IPs, that is every entry but NONE and POOH, in declaration order. */
        val all: List<CharacterType> = entries.filter { it != NONE && it != POOH }

        /** The entry stored under [id]; an unknown id (or 0, the unset value) gives NONE. */
        fun fromId(id: Int): CharacterType = entries.firstOrNull { it.id == id } ?: NONE
    }
}
