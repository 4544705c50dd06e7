/*
 * Keeps a fixed catalogue of user event icons, each tying an icon id and a franchise CharacterType
 * to a drawable resource and a default flag. The companion's icons list is what every lookup
 * reads. findById maps a stored id back to an icon, and findDefault picks the flagged icon for a
 * franchise. iconsOf filters one franchise's icons in list order, and findNext steps through that
 * filtered list to cycle the selection. Because the lookups depend on list order and flags,
 * reordering entries or moving the default flag changes which icon users see as the default and
 * which comes next.
 */
package schedule

import androidx.annotation.DrawableRes
import com.jaldavan.aquavast.R
import app.nintendo.model.CharacterType

/**
 * アプリが持つユーザーイベント用のアイコンを定義する。
 *
 * アイコンは各フランチャイズに1つのデフォルトアイコンを持つ。
 * アイコンはフランチャイズ毎に複数定義することができる。
 */
data class UserEventIcon(
    val id: UserEventIconId,
    val ip: CharacterType,
    @DrawableRes val drawable: Int,
    val isDefault: Boolean,
) {
    /**
     * The companion holds no mutable state; its functions are lookups over icons and can be called
     * in any order without setup. The icons they return are elements of that list, and findNext
     * finds the current one again by equality. findById returns null when no id matches. For a
     * CharacterType with no flagged entry, findDefault's first throws NoSuchElementException
     * instead of returning null.
     */
    companion object {
        /**
         * The entries are grouped by franchise in blocks of five, in the order MARIO, ZELDA,
         * PIKMIN, ANIMAL, SPLATOON, KIRBY, DONKEY, 35 in all. Within each block, only the _01
         * entry has isDefault true. findDefault relies on one flagged entry per CharacterType it
         * is asked about, and findNext's cycle follows the order inside a block. A new icon
         * therefore belongs in its franchise's block with isDefault false, unless it replaces the
         * default. Ids must stay unique, because findById returns only the first match.
         */
        val icons =
            listOf(
                UserEventIcon(
                    id = UserEventIconId("icon_userevent_mario_01"),
                    ip = CharacterType.MARIO,
                    drawable = R.drawable.userevent_icon_mario1,
                    isDefault = true,
                ),
                UserEventIcon(
                    id = UserEventIconId("icon_userevent_mario_02"),
                    ip = CharacterType.MARIO,
                    drawable = R.drawable.userevent_icon_mario2,
                    isDefault = false,
                ),
                UserEventIcon(
                    id = UserEventIconId("icon_userevent_mario_03"),
                    ip = CharacterType.MARIO,
                    drawable = R.drawable.userevent_icon_mario3,
                    isDefault = false,
                ),
                UserEventIcon(
                    id = UserEventIconId("icon_userevent_mario_04"),
                    ip = CharacterType.MARIO,
                    drawable = R.drawable.userevent_icon_mario4,
                    isDefault = false,
                ),
                UserEventIcon(
                    id = UserEventIconId("icon_userevent_mario_05"),
                    ip = CharacterType.MARIO,
                    drawable = R.drawable.userevent_icon_mario5,
                    isDefault = false,
                ),
                UserEventIcon(
                    id = UserEventIconId("icon_userevent_zelda_01"),
                    ip = CharacterType.ZELDA,
                    drawable = R.drawable.userevent_icon_zelda1,
                    isDefault = true,
                ),
                UserEventIcon(
                    id = UserEventIconId("icon_userevent_zelda_02"),
                    ip = CharacterType.ZELDA,
                    drawable = R.drawable.userevent_icon_zelda2,
                    isDefault = false,
                ),
                UserEventIcon(
                    id = UserEventIconId("icon_userevent_zelda_03"),
                    ip = CharacterType.ZELDA,
                    drawable = R.drawable.userevent_icon_zelda3,
                    isDefault = false,
                ),
                UserEventIcon(
                    id = UserEventIconId("icon_userevent_zelda_04"),
                    ip = CharacterType.ZELDA,
                    drawable = R.drawable.userevent_icon_zelda4,
                    isDefault = false,
                ),
                UserEventIcon(
                    id = UserEventIconId("icon_userevent_zelda_05"),
                    ip = CharacterType.ZELDA,
                    drawable = R.drawable.userevent_icon_zelda5,
                    isDefault = false,
                ),
                UserEventIcon(
                    id = UserEventIconId("icon_userevent_pikmin_01"),
                    ip = CharacterType.PIKMIN,
                    drawable = R.drawable.userevent_icon_pikmin1,
                    isDefault = true,
                ),
                UserEventIcon(
                    id = UserEventIconId("icon_userevent_pikmin_02"),
                    ip = CharacterType.PIKMIN,
                    drawable = R.drawable.userevent_icon_pikmin2,
                    isDefault = false,
                ),
                UserEventIcon(
                    id = UserEventIconId("icon_userevent_pikmin_03"),
                    ip = CharacterType.PIKMIN,
                    drawable = R.drawable.userevent_icon_pikmin3,
                    isDefault = false,
                ),
                UserEventIcon(
                    id = UserEventIconId("icon_userevent_pikmin_04"),
                    ip = CharacterType.PIKMIN,
                    drawable = R.drawable.userevent_icon_pikmin4,
                    isDefault = false,
                ),
                UserEventIcon(
                    id = UserEventIconId("icon_userevent_pikmin_05"),
                    ip = CharacterType.PIKMIN,
                    drawable = R.drawable.userevent_icon_pikmin5,
                    isDefault = false,
                ),
                UserEventIcon(
                    id = UserEventIconId("icon_userevent_animal_01"),
                    ip = CharacterType.ANIMAL,
                    drawable = R.drawable.userevent_icon_animal1,
                    isDefault = true,
                ),
                UserEventIcon(
                    id = UserEventIconId("icon_userevent_animal_02"),
                    ip = CharacterType.ANIMAL,
                    drawable = R.drawable.userevent_icon_animal2,
                    isDefault = false,
                ),
                UserEventIcon(
                    id = UserEventIconId("icon_userevent_animal_03"),
                    ip = CharacterType.ANIMAL,
                    drawable = R.drawable.userevent_icon_animal3,
                    isDefault = false,
                ),
                UserEventIcon(
                    id = UserEventIconId("icon_userevent_animal_04"),
                    ip = CharacterType.ANIMAL,
                    drawable = R.drawable.userevent_icon_animal4,
                    isDefault = false,
                ),
                UserEventIcon(
                    id = UserEventIconId("icon_userevent_animal_05"),
                    ip = CharacterType.ANIMAL,
                    drawable = R.drawable.userevent_icon_animal5,
                    isDefault = false,
                ),
                UserEventIcon(
                    id = UserEventIconId("icon_userevent_splatoon_01"),
                    ip = CharacterType.SPLATOON,
                    drawable = R.drawable.userevent_icon_splatoon1,
                    isDefault = true,
                ),
                UserEventIcon(
                    id = UserEventIconId("icon_userevent_splatoon_02"),
                    ip = CharacterType.SPLATOON,
                    drawable = R.drawable.userevent_icon_splatoon2,
                    isDefault = false,
                ),
                UserEventIcon(
                    id = UserEventIconId("icon_userevent_splatoon_03"),
                    ip = CharacterType.SPLATOON,
                    drawable = R.drawable.userevent_icon_splatoon3,
                    isDefault = false,
                ),
                UserEventIcon(
                    id = UserEventIconId("icon_userevent_splatoon_04"),
                    ip = CharacterType.SPLATOON,
                    drawable = R.drawable.userevent_icon_splatoon4,
                    isDefault = false,
                ),
                UserEventIcon(
                    id = UserEventIconId("icon_userevent_splatoon_05"),
                    ip = CharacterType.SPLATOON,
                    drawable = R.drawable.userevent_icon_splatoon5,
                    isDefault = false,
                ),
                UserEventIcon(
                    id = UserEventIconId("icon_userevent_kirby_01"),
                    ip = CharacterType.KIRBY,
                    drawable = R.drawable.userevent_icon_kirby1,
                    isDefault = true,
                ),
                UserEventIcon(
                    id = UserEventIconId("icon_userevent_kirby_02"),
                    ip = CharacterType.KIRBY,
                    drawable = R.drawable.userevent_icon_kirby2,
                    isDefault = false,
                ),
                UserEventIcon(
                    id = UserEventIconId("icon_userevent_kirby_03"),
                    ip = CharacterType.KIRBY,
                    drawable = R.drawable.userevent_icon_kirby3,
                    isDefault = false,
                ),
                UserEventIcon(
                    id = UserEventIconId("icon_userevent_kirby_04"),
                    ip = CharacterType.KIRBY,
                    drawable = R.drawable.userevent_icon_kirby4,
                    isDefault = false,
                ),
                UserEventIcon(
                    id = UserEventIconId("icon_userevent_kirby_05"),
                    ip = CharacterType.KIRBY,
                    drawable = R.drawable.userevent_icon_kirby5,
                    isDefault = false,
                ),
                UserEventIcon(
                    id = UserEventIconId("icon_userevent_donkey_01"),
                    ip = CharacterType.DONKEY,
                    drawable = R.drawable.userevent_icon_donkey1,
                    isDefault = true,
                ),
                UserEventIcon(
                    id = UserEventIconId("icon_userevent_donkey_02"),
                    ip = CharacterType.DONKEY,
                    drawable = R.drawable.userevent_icon_donkey2,
                    isDefault = false,
                ),
                UserEventIcon(
                    id = UserEventIconId("icon_userevent_donkey_03"),
                    ip = CharacterType.DONKEY,
                    drawable = R.drawable.userevent_icon_donkey3,
                    isDefault = false,
                ),
                UserEventIcon(
                    id = UserEventIconId("icon_userevent_donkey_04"),
                    ip = CharacterType.DONKEY,
                    drawable = R.drawable.userevent_icon_donkey4,
                    isDefault = false,
                ),
                UserEventIcon(
                    id = UserEventIconId("icon_userevent_donkey_05"),
                    ip = CharacterType.DONKEY,
                    drawable = R.drawable.userevent_icon_donkey5,
                    isDefault = false,
                ),
            )

        /**
         * idから一致するアイコンを検索する。一致するアイコンが見つからない場合はnullが返される。
         */
        fun findById(id: UserEventIconId): UserEventIcon? = icons.find { it.id == id }

        /**
         * フランチャイズに応じたデフォルトのアイコンを返す。
         */
        fun findDefault(ip: CharacterType): UserEventIcon =
            icons.first { it.ip == ip && it.isDefault }

        /**
         * 選択中のアイコンの次のアイコンを返す。
         */
        fun findNext(current: UserEventIcon): UserEventIcon {
            // This local icons shadows the companion list and holds only the current icon's
            // franchise, in catalogue order. It is a fresh ArrayList built by iconsOf, so the
            // cycle never leaves that franchise and the shared list is not touched. For a MARIO
            // icon it holds the five mario entries, _01 through _05, at indices 0 to 4.
            val icons = iconsOf(ip = current.ip)
            // indexOf compares by data-class equality over id, ip, drawable and isDefault, so
            // current must match a catalogue entry in all four fields to be found. If it is not
            // found, i is -1 and the next line computes (-1 + 1) % size = 0. An unknown or altered
            // icon therefore falls back to the franchise's first entry, which in the catalogue is
            // its default.
            val i = icons.indexOf(current)
            // The modulo wraps past the last icon back to the first. Example:
            // icon_userevent_kirby_05 sits at index 4 of 5, so (4 + 1) % 5 = 0 returns
            // icon_userevent_kirby_01. icon_userevent_kirby_02 at index 1 gives index 2,
            // icon_userevent_kirby_03. A CharacterType with no icons gives size 0, and the integer
            // modulo by zero throws ArithmeticException.
            return icons[(i + 1) % icons.size]
        }

        /**
         * フランチャイズに応じたアイコンの一覧を返す。
         */
        fun iconsOf(ip: CharacterType): ArrayList<UserEventIcon> = icons.filterTo(ArrayList()) { it.ip == ip }
    }
}
