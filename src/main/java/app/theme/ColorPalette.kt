/*
 * Holds named base colours in a singleton. The theme groups repeat some of these values as
 * literals instead of referencing them.
 */
package app.theme

import androidx.compose.ui.graphics.Color

/**
 * 색상 팔레트
 */
object ColorPalette {

    // 기본 색상
    val white = Color(0xFFFFFFFF)
    val paleGray = Color(0xFFCCCCCC)
    val gray = Color(0xFFB2B2B2)
    val slate = Color(0xFF808080)
    val darkGray = Color(0xFF333333)
    val opaqueBlack = Color(0xFF000000)
    val faintShadow = Color(0x1A000000)
    val lightShadow = Color(0x33000000)
    val shadow = Color(0x40000000)
    val darkShadow = Color(0xB3000000)
    val red = Color(0xFFE60012)
    /**
     * Holds the same value as opaqueBlack. Color compares by value, so the two are equal.
     */
    val black = Color(0xFF000000)
}
