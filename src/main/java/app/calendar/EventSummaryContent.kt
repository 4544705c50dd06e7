package app.calendar

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.glance.layout.ColumnScope
import app.widget2.ContentWidgetItem

/**
 * Content showing the first event
 */
fun EventSummaryContent(
    spacing: Dp,
    events: List<ContentWidgetItem>
): @Composable ColumnScope.() -> Unit = {
    renderThumbnail(
        size = spacing,
        item = events.getOrNull(0),
        items = events,
    )
}
