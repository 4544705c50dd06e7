package app.calendar11

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.ContentScale
import androidx.glance.layout.Row
import androidx.glance.layout.size
import app.nintendo.model.CharacterType
import app.widget.calendar.CalendarWidget
import app.widget.calendar.CalendarWidgetData

/**
 * The large calendar widget: the IP's widget image across the top and, below it, the day's
 * schedule list (header with the count, then the items).
 */
@Composable
fun MapCard(context: Context, size: DpSize, data: CalendarWidgetData, ip: CharacterType) {
    // The list keeps the header and two rows at the widget's design size (260dp); the image takes
    // the rest, scaled with the widget.
    val scale = size.width / CalendarWidget.WIDGET_SIZE.width
    val listHeight = (CalendarWidget.HEADER_HEIGHT + CalendarWidget.ROW_HEIGHT * 2) * scale
    val imageHeight = (size.height - listHeight).coerceAtLeast(0.dp)
    Image(
        provider = ImageProvider(data.widgetAsset.largeImageBitmap),
        contentDescription = null,
        modifier = GlanceModifier.size(size.width, imageHeight),
        contentScale = ContentScale.Crop,
    )
    CalendarEventList(
        context = context,
        uiData = data.scheduleData,
        schema = data.widgetAsset.colorSchema,
        size = DpSize(size.width, listHeight),
        padding = CalendarWidget.PADDING,
    )
}

/**
 * The medium calendar widget: the IP's widget image at the start, the day's schedule list beside
 * it.
 */
@Composable
fun MediumWidget(context: Context, size: DpSize, data: CalendarWidgetData, ip: CharacterType) {
    val bitmap = data.widgetAsset.mediumImageBitmap
    // The image keeps its aspect ratio at the widget's height, at most half the width.
    val imageWidth = minOf(size.height * (bitmap.width.toFloat() / bitmap.height), size.width / 2)
    Row {
        Image(
            provider = ImageProvider(bitmap),
            contentDescription = null,
            modifier = GlanceModifier.size(imageWidth, size.height),
            contentScale = ContentScale.Crop,
        )
        CalendarEventList(
            context = context,
            uiData = data.scheduleData,
            schema = data.widgetAsset.colorSchema,
            size = DpSize(size.width - imageWidth, size.height),
            padding = CalendarWidget.PADDING,
        )
    }
}
