/*
 * Fills the whole available space with the asset's bitmap, scaled with ContentScale.Fit so it
 * keeps its aspect ratio and may leave empty margins.
 */
package app.datewidget

import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.ContentScale
import androidx.glance.layout.fillMaxSize

internal class HolidayTitleLambda(
    private val holidayInfo: DateWidgetData,
) {
    @Composable
    fun Content() {
        val textElements = holidayInfo.widgetAsset
        // With a null content description, no text is given for accessibility services to read.
        Image(
            provider = ImageProvider(textElements.bitmap),
            contentDescription = null,
            modifier = GlanceModifier.fillMaxSize(),
            contentScale = ContentScale.Fit,
        )
    }
}
