package app.calendar

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.background
import androidx.glance.layout.Box
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.ContentScale
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.size
import androidx.glance.unit.ColorProvider
import app.theme2.currentAppColors
import java.time.LocalDate

/**
 * Badge content showing the month, day of month and weekday icons
 */
fun DateBadgeContent(
    date: LocalDate,
    context: Context,
    iconSize: Dp
): @Composable ColumnScope.() -> Unit = {
    // Month icon
    val monthIconRes = requireNotNull(CalendarIconMaps.monthIcons[date.month])
    val monthDrawable = requireNotNull(context.getDrawable(monthIconRes))
    val monthBitmap = monthDrawable.toBitmap()
    val monthModifier = GlanceModifier.size(
        width = iconSize,
        height = iconSize * (monthBitmap.height.toFloat() / monthBitmap.width),
    )
    val monthPainter = ImageProvider(monthBitmap)
    Image(
        provider = monthPainter,
        contentDescription = null,
        modifier = monthModifier,
        contentScale = ContentScale.FillBounds,
        colorFilter = ColorFilter.tint(ColorProvider(currentAppColors().widget.foreground))
    )

    // Separator line
    Box(
        modifier = GlanceModifier.height(2.dp).fillMaxWidth()
            .background(currentAppColors().widget.foreground)
    ) {}

    // Day icon
    val dayIconRes = requireNotNull(CalendarIconMaps.dayIcons[date.dayOfMonth])
    val dayDrawable = requireNotNull(context.getDrawable(dayIconRes))
    val dayBitmap = dayDrawable.toBitmap()
    val dayModifier = GlanceModifier.size(
        width = iconSize,
        height = iconSize * (dayBitmap.height.toFloat() / dayBitmap.width),
    )
    val dayPainter = ImageProvider(dayBitmap)
    Image(
        provider = dayPainter,
        contentDescription = null,
        modifier = dayModifier,
        contentScale = ContentScale.FillBounds,
        colorFilter = ColorFilter.tint(ColorProvider(currentAppColors().widget.foreground))
    )

    // Separator line
    Box(
        modifier = GlanceModifier.height(2.dp).fillMaxWidth()
            .background(currentAppColors().widget.foreground)
    ) {}

    // Weekday icon
    val weekdayIconRes = CalendarIconMaps.weekdayIcons[date.dayOfWeek]!!
    val weekdayDrawable = context.getDrawable(weekdayIconRes)!!
    val weekdayBitmap = weekdayDrawable.toBitmap()
    val weekdayModifier = GlanceModifier.size(
        width = iconSize,
        height = iconSize * (weekdayBitmap.height.toFloat() / weekdayBitmap.width),
    )
    val weekdayPainter = ImageProvider(weekdayBitmap)
    Image(
        provider = weekdayPainter,
        contentDescription = null,
        modifier = weekdayModifier,
        contentScale = ContentScale.FillBounds,
        colorFilter = ColorFilter.tint(ColorProvider(currentAppColors().widget.foreground))
    )
}
