/*
 * Builds the widget's calendar header as one horizontal strip of five columns: the year badge,
 * then up to five event thumbnails spread over three columns. CalendarLayoutContent places the
 * returned lambda inside a full-size Row, so nothing here draws until that Row invokes it. Event
 * slots read fixed list positions via getOrNull: index 0 in the first event column, 1 and 3 in the
 * next, 2 and 4 in the last, with a missing position passed on as null.
 */
package app.calendar

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.RowScope
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.height
import androidx.glance.layout.width
import app.widget2.ContentWidgetItem
import java.time.LocalDate

/**
 * Several sizes are reused across axes: sectionWidth is both the year column's height and the
 * first thumbnail's size, and trailingWidth is both the gap between the last two columns and the
 * vertical gap inside each of them.
 */
fun CalendarHeaderRow(
    leadingWidth: Dp,
    sectionWidth: Dp,
    gapWidth: Dp,
    trailingWidth: Dp,
    date: LocalDate,
    context: Context,
    iconSize: Dp,
    events: List<ContentWidgetItem>,
    spacing: Dp
): @Composable RowScope.() -> Unit = {
    // Year badge
    Column(
        modifier = GlanceModifier.width(leadingWidth).height(sectionWidth),
        horizontalAlignment = Alignment.Start,
        content = YearBadgeContent(date = date, spacing = leadingWidth, context = context, iconSize = iconSize)
    )

    Spacer(
        modifier = GlanceModifier.width(
            gapWidth,
        )
    )

    // Event summary
    Column(
        modifier = GlanceModifier.fillMaxHeight(),
        verticalAlignment = Alignment.CenterVertically,
        content = EventSummaryContent(spacing = sectionWidth, events = events)
    )

    Spacer(
        modifier = GlanceModifier.width(
            8.dp,
        )
    )

    Column(
        modifier = GlanceModifier.fillMaxHeight(),
        verticalAlignment = Alignment.CenterVertically,
        content = EventPairOddContent(spacing = spacing, events = events, spacerHeight = trailingWidth)
    )

    Spacer(
        modifier = GlanceModifier.width(
            trailingWidth
        )
    )

    Column(
        modifier = GlanceModifier.fillMaxHeight(),
        verticalAlignment = Alignment.CenterVertically,
        content = EventPairEvenContent(spacing = spacing, events = events, spacerHeight = trailingWidth)
    )
}
