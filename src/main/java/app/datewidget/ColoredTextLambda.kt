/*
 * Draws the drawable resource textColor tinted by the asset's monthColor, stretched with
 * FillBounds to fontSize wide by lineSpacing high, so the image may lose its aspect ratio.
 */
package app.datewidget

import android.graphics.Color as AndroidColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.ContentScale
import androidx.glance.layout.size
import androidx.glance.unit.ColorProvider
import app.nintendo.model.RgbaColorCode.Companion.normalize

internal class ColoredTextLambda(
    private val textColor: Int,
    private val fontSize: Dp,
    private val lineSpacing: Dp,
    private val textInfo: DateWidgetData,
) {
    @Composable
    fun Content() {
        val provider = ImageProvider(textColor)
        // A null monthColor yields a null filter and the image keeps its own colours; a non-null
        // value must get through normalize and parseColor, or the call throws during composition.
        val filter = textInfo.widgetAsset.monthColor?.let {
            ColorFilter.tint(ColorProvider(Color(AndroidColor.parseColor(normalize(it)))))
        }
        Image(
            provider = provider,
            contentDescription = null,
            modifier = GlanceModifier.size(fontSize, lineSpacing),
            contentScale = ContentScale.FillBounds,
            colorFilter = filter,
        )
    }
}
