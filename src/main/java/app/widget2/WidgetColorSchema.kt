/*
 * Holds five optional color strings for a widget, and its toString prints each one through
 * RgbaColorCode.
 */
package app.widget2

import app.nintendo.model.RgbaColorCode

data class WidgetColorSchema(
    val backgroundColor: String?,
    val backgroundPlateColor: String?,
    val accentColor: String?,
    val otherEventCountBackgroundColor: String?,
    val otherEventCountTextColor: String?,
) {
    /**
     * Each color is converted only when it is present, so a null field prints as null without
     * constructing RgbaColorCode, while a non-null string goes to that constructor unchanged.
     */
    override fun toString(): String {
        val backgroundColorCode = backgroundColor?.let { RgbaColorCode(it).toString() }
        val backgroundPlateColorCode = backgroundPlateColor?.let { RgbaColorCode(it).toString() }
        val accentColorCode = accentColor?.let { RgbaColorCode(it).toString() }
        val otherEventCountBackgroundColorCode = otherEventCountBackgroundColor?.let { RgbaColorCode(it).toString() }
        val otherEventCountTextColorCode = otherEventCountTextColor?.let { RgbaColorCode(it).toString() }
        // The labels match the property names, and the fields appear in declaration order.
        return "WidgetColorSchema(backgroundColor=$backgroundColorCode, backgroundPlateColor=$backgroundPlateColorCode, accentColor=$accentColorCode, otherEventCountBackgroundColor=$otherEventCountBackgroundColorCode, otherEventCountTextColor=$otherEventCountTextColorCode)"
    }
}
