package app.calendar

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.Spacer
import androidx.glance.layout.height
import app.widget2.ContentWidgetItem

/**
 * Content showing the third and fifth events
 */
fun EventPairEvenContent(
    spacing: Dp,
    events: List<ContentWidgetItem>,
    spacerHeight: Dp
): @Composable ColumnScope.() -> Unit = {
    renderThumbnail(
        size = spacing,
        item = events.getOrNull(2),
        items = events,
    )

    Spacer(
        modifier = GlanceModifier.height(spacerHeight)
    )

    renderThumbnail(
        size = spacing,
        item = events.getOrNull(4),
        items = events,
    )
}
