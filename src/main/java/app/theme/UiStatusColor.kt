/*
 * Seven status colours; ThemeColors2 gives each W field white, and each B field and notch black.
 */
package app.theme

import androidx.compose.ui.graphics.Color

data class UiStatusColor(
    val timeW: Color,
    val timeB: Color,
    val indicatorW: Color,
    val indicatorB: Color,
    val iconsW: Color,
    val iconsB: Color,
    val notch: Color,
)
