/*
 * Draws one clickable schedule row: a thin coloured bar beside an optional category label and a
 * time line. The bar, label and time switch to bold type and the today colours only when three
 * things hold: the row's date equals the current date in the given zone, the entry is active, and
 * it is not all-day. Clicking anywhere on the row passes the item to onClick.
 */
package app.calendar7

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.nintendo.model.ServerTime
import app.schedule.iconText
import app.theme2.AppThemes
import app.ui.modifier.appClickable
import schedule.Schedule
import java.time.LocalDate
import java.time.ZoneId

@Composable
internal fun TodayBadgeContent(
    date: LocalDate,
    todayProvider: ServerTime,
    zone: ZoneId,
    item: Schedule,
    onClick: (Schedule) -> Unit,
    isActive: Boolean,
) {
    // Today is read from todayProvider for the passed zone and compared with isEqual, so only the
    // calendar day matters.
    val today = todayProvider.currentDate(zone)
    val isTodayDate = date.isEqual(today)
    // Highlight only today's active entries that are not all-day
    val highlighted = isTodayDate && isActive && !item.isAllDay()

    // Remembered per onClick and item, so the click lambda stays the same object across
    // recompositions while neither changes.
    val onItemClick = remember(onClick, item) { { onClick(item) } }

    // IntrinsicSize.Max height lets the bar's fillMaxHeight stretch to the height of the text
    // column instead of collapsing.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
            .appClickable(onClick = onItemClick)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        val barColor = if (highlighted) {
            AppThemes.colors.calendar.todayIndicator
        } else {
            AppThemes.colors.calendar.indicator
        }
        Box(
            modifier = Modifier
                .padding(vertical = 2.dp)
                .width(4.dp)
                .fillMaxHeight()
                .background(barColor),
        )

        Column {
            val label = item.getCategoryLabel()
            // With no category label, the column shows only the time line.
            if (label != null) {
                val labelStyle = if (highlighted) {
                    AppThemes.typography.text.bold.large
                } else {
                    AppThemes.typography.text.regular.large
                }
                val labelColor = if (highlighted) {
                    AppThemes.colors.calendar.todayText
                } else {
                    AppThemes.colors.calendar.labelText
                }
                Text(
                    text = label,
                    color = labelColor,
                    style = labelStyle,
                )
            }

            // The time text is resolved against the current context during composition.
            val timeText = iconText(item).asString(LocalContext.current)
            val timeStyle = if (highlighted) {
                AppThemes.typography.text.bold.small
            } else {
                AppThemes.typography.text.regular.small
            }
            val timeColor = if (highlighted) {
                AppThemes.colors.calendar.todayText
            } else {
                AppThemes.colors.calendar.timeText
            }
            Text(
                text = timeText,
                color = timeColor,
                style = timeStyle,
            )
        }
    }
}
