/*
 * Wraps the header strip in a Row that fills the whole Column it is placed in and centres it on
 * both axes; every argument is forwarded unchanged to CalendarHeaderRow.
 */
package app.calendar

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxSize
import app.widget2.ContentWidgetItem
import java.time.LocalDate

/**
 * Returns a ColumnScope lambda rather than drawing directly, so the caller decides which Column
 * hosts the row; no sizing happens here beyond fillMaxSize.
 */
fun CalendarLayoutContent(
    leadingWidth: Dp,
    sectionWidth: Dp,
    gapWidth: Dp,
    trailingWidth: Dp,
    date: LocalDate,
    context: Context,
    iconSize: Dp,
    events: List<ContentWidgetItem>,
    spacing: Dp
): @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = GlanceModifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalAlignment = Alignment.CenterVertically,
        content = CalendarHeaderRow(
            leadingWidth = leadingWidth,
            sectionWidth = sectionWidth,
            gapWidth = gapWidth,
            trailingWidth = trailingWidth,
            date = date,
            context = context,
            iconSize = iconSize,
            events = events,
            spacing = spacing
        )
    )
}
