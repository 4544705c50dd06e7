package app.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.isSpecified
import androidx.glance.text.FontWeight
import androidx.glance.text.TextAlign
import androidx.glance.unit.ColorProvider
import androidx.glance.text.TextStyle as GlanceTextStyle

/**
 * The app's (Compose) text style as a widget's (Glance) text style: its size and weight, with the
 * given alignment and colour.
 */
fun TextStyle.toGlanceTextStyle(textAlign: TextAlign, color: ColorProvider): GlanceTextStyle {
    val weight = fontWeight?.weight ?: 400
    return GlanceTextStyle(
        color = color,
        fontSize = fontSize.takeIf { it.isSpecified },
        fontWeight = when {
            weight >= 700 -> FontWeight.Bold
            weight >= 500 -> FontWeight.Medium
            else -> FontWeight.Normal
        },
        textAlign = textAlign,
    )
}
