/*
 * Draws the drawable resource textColor as a Glance image sized to backgroundColor's width and
 * height, tinted with the asset's dayColor when one is set and left untinted when it is null.
 */
package app.datewidget

import android.graphics.Color as AndroidColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.size
import androidx.glance.unit.ColorProvider
import app.nintendo.model.RgbaColorCode.Companion.normalize

internal class ColoredHeaderLambda(
    private val textColor: Int,
    private val backgroundColor: DpSize,
    private val textInfo: DateWidgetData,
) {
    @Composable
    fun Content() {
        val provider = ImageProvider(textColor)
        // dayColor is passed through normalize before parseColor, which throws
        // IllegalArgumentException on a string it cannot parse.
        val filter = textInfo.widgetAsset.dayColor?.let {
            ColorFilter.tint(ColorProvider(Color(AndroidColor.parseColor(normalize(it)))))
        }
        Image(
            provider = provider,
            contentDescription = null,
            modifier = GlanceModifier.size(backgroundColor.width, backgroundColor.height),
            colorFilter = filter,
        )
    }
}
