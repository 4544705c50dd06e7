package app.nintendo.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class CharacterTypeTest {

    @Test
    fun storedIdMapsBackToItsSkinAndUnsetOrUnknownMeansNone() {
        // The preferences store the skin as its id and read it back with fromId (0 when unset).
        for (type in CharacterType.entries) {
            assertEquals(type, CharacterType.IpSelectionCompanion.fromId(type.id))
        }
        assertEquals(CharacterType.NONE, CharacterType.fromId(0))
        assertEquals(CharacterType.NONE, CharacterType.fromId(99))
    }

    @Test
    fun selectableSkinsAreTheSevenIpsWithoutNone() {
        // The IP pager pages through `all`; NONE must never be offered as a page.
        assertEquals(7, CharacterType.all.size)
        assertFalse(CharacterType.NONE in CharacterType.all)
        assertEquals(CharacterType.MARIO, CharacterType.all.first())
    }
}
