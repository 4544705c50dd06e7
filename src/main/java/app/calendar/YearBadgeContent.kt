/*
 * Fills the year column of the header: an optional tinted year icon at the top and the date header
 * at the bottom. The icon appears only when CalendarIcons has an entry for date.year, while
 * renderDateHeader is always called with the date and the spacing value, which CalendarHeaderRow
 * supplies as its leadingWidth.
 */
package app.calendar

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.core.graphics.drawable.toBitmap
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.ContentScale
import androidx.glance.layout.Spacer
import androidx.glance.layout.size
import androidx.glance.unit.ColorProvider
import app.theme2.AppTheme
import java.time.LocalDate

/**
 * Badge content showing the year icon above the date header
 */
fun YearBadgeContent(
    date: LocalDate,
    spacing: Dp,
    context: Context,
    iconSize: Dp
): @Composable ColumnScope.() -> Unit = {
    // Year icon, only when one exists for the year
    val yearIconRes = CalendarIcons.yearIcons[date.year]
    if (null != yearIconRes) {
        val yearDrawable = context.getDrawable(yearIconRes)!!
        // The bitmap is decoded only to measure the icon's aspect ratio; the Image below loads its
        // picture from the resource id instead.
        val yearBitmap = yearDrawable.toBitmap()
        // Height is fixed to iconSize and width follows the drawable's ratio: a 60 by 20 bitmap at
        // iconSize 20dp gives 60dp wide by 20dp tall.
        val yearModifier = GlanceModifier.size(
            width = iconSize * (yearBitmap.width.toFloat() / yearBitmap.height),
            height = iconSize,
        )
        val yearPainter = ImageProvider(yearIconRes)
        Image(
            provider = yearPainter,
            contentDescription = null,
            modifier = yearModifier,
            contentScale = ContentScale.FillBounds,
            colorFilter = ColorFilter.tint(ColorProvider(AppTheme.colors.widget.foreground))
        )
    }

    // Date header pushed to the bottom
    Spacer(GlanceModifier.defaultWeight())
    renderDateHeader(date, spacing, null)
}
