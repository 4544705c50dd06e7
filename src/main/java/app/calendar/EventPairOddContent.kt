package app.calendar

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.Spacer
import androidx.glance.layout.height
import app.widget2.ContentWidgetItem

/**
 * Content showing the second and fourth events
 */
fun EventPairOddContent(
    spacing: Dp,
    events: List<ContentWidgetItem>,
    spacerHeight: Dp
): @Composable ColumnScope.() -> Unit = {
    renderThumbnail(
        spacing = spacing,
        item = events.getOrNull(1),
        events = events,
        width = null
    )

    Spacer(
        modifier = GlanceModifier.height(spacerHeight)
    )

    renderThumbnail(
        spacing = spacing,
        item = events.getOrNull(3),
        events = events,
        width = null
    )
}
