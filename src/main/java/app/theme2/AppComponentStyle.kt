/*
 * Modal surface colour and dialog colours that AppStyleProvider supplies to components.
 */
package app.theme2

import androidx.compose.ui.graphics.Color

data class AppComponentStyle(
    val modalContainerColor: Color,
    val dialog: DialogStyle,
)
