package app.ui.components

import androidx.compose.ui.text.TextStyle
import app.theme2.AppTypography
import app.theme2.AppTypographySizeVariant
import app.theme2.AppTypographyWeightVariant

/** Test helper: PageHost provides the typography in the app; a plain style in every slot stands in for it. */
fun plainTypography(): AppTypography {
    val s = TextStyle.Default
    val sizes = AppTypographySizeVariant(s, s, s, s, s, s, s, s, s)
    val weights = AppTypographyWeightVariant(sizes, sizes)
    return AppTypography(weights, weights, weights)
}
