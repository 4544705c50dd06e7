/*
 * Wraps a color code string with equality based on that string. The companion's normalize moves a
 * trailing alpha pair to the front.
 */
package app.nintendo.model

import app.annotations2.PreviewMarker

@PreviewMarker
class RgbaColorCode(val code: String) {
    override fun equals(other: Any?): Boolean = other is RgbaColorCode && code == other.code
    override fun hashCode(): Int = code.hashCode()
    override fun toString(): String = "RGBAColorCode(code=$code)"

    companion object {
        /**
         * Only a 9-character input is rewritten. For example, "#11223344" is stripped to
         * "11223344", giving alpha "44" and rgb "112233", so the result is "#44112233". Any other
         * length, such as a 7-character "#RRGGBB", is returned unchanged.
         */
        @JvmStatic
        fun normalize(code: String): String = if (code.length == 9) {
            // Moves the alpha channel from the end (#RRGGBBAA) to the front (#AARRGGBB)
            val stripped = code.removePrefix("#")
            val alpha = stripped.substring(6, 8)
            val rgb = stripped.substring(0, 6)
            "#$alpha$rgb"
        } else {
            code
        }
    }
}
