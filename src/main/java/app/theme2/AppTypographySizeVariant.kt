/*
 * Nine text styles for one weight, named xxs through xxxl, with ex13 placed between sm and md.
 */
package app.theme2

import androidx.compose.ui.text.TextStyle

data class AppTypographySizeVariant(
    val xxs: TextStyle,
    val xs: TextStyle,
    val sm: TextStyle,
    val ex13: TextStyle,
    val md: TextStyle,
    val lg: TextStyle,
    val xl: TextStyle,
    val xxl: TextStyle,
    val xxxl: TextStyle,
)
