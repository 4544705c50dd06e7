/*
 * Dialog colours; AppStyleProvider fills all three from a theme's calendarDetail modal palette.
 */
package app.theme2

import androidx.compose.ui.graphics.Color

data class DialogStyle(
    val positiveButtonContainerColor: Color,
    val positiveButtonContentColor: Color,
    val dividerColor: Color,
)
