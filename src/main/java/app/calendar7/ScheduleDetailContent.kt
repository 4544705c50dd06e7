/*
 * Draws one schedule row for a given day: an icon, a text column and a trailing action button,
 * with the whole row reporting the schedule through onScheduleClick. The row is highlighted only
 * when today's date matches the displayed date, the row is visible and the schedule is not
 * all-day. Highlighting switches every text style and color to its emphasized variant. The text
 * column shows an optional time line, an optional category line and a title. The trailing button
 * either dispatches to onLinkClick or calls onDismiss, depending on isHomeDisplayable.
 */
package app.calendar7

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.format.AppHelpers
import app.nintendo.model.ServerTime
import app.schedule.ScheduleIcon
import app.schedule.iconText
import app.support.AppUtils
import app.theme2.AppThemes
import app.theme2.LocalPageSpacing
import app.ui.components.DispatchAction2
import app.ui.components.TintedContainer
import app.ui2.safeClickable
import environment.LocalLocaleResolver
import java.time.LocalDate
import java.time.ZoneId
import schedule.Schedule

@Composable
fun ScheduleDetailContent(
    date: LocalDate,
    clock: ServerTime,
    zone: ZoneId,
    schedule: Schedule,
    onScheduleClick: (Schedule) -> Unit,
    onLinkClick: (String) -> Unit,
    onDismiss: () -> Unit,
    visible: Boolean
) {
    val context = LocalContext.current
    // Today is read from the supplied ServerTime in the supplied zone. The check below compares
    // only the calendar day through isEqual, so the time of day never affects the highlight.
    val today = clock.currentDate(zone)
    // Timed schedules on the current day are emphasized while visible
    val highlighted = today.isEqual(date) && visible && !schedule.isAllDay

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .safeClickable {
                onScheduleClick(
                    schedule
                )
            }
            .padding(start = 12.dp, top = 14.dp, end = 10.dp, bottom = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ScheduleIcon(schedule = schedule)
        Spacer(modifier = Modifier.width(12.dp))
        Column(
            modifier = Modifier.weight(1F),
            horizontalAlignment = Alignment.Start
        ) {
            // The time line appears only when isInactiveOn returns true for this date and zone;
            // otherwise the column starts with the category or the title.
            if (schedule.isInactiveOn(date, zone)) {
                // All-day schedules show a fixed label, while timed ones get relative date text
                // formatted with the resolver's language locale.
                val timeText = if (schedule.isAllDay) {
                    AppUtils.getString(R.string.all_day)
                } else {
                    AppHelpers.formatRelativeDate(
                        schedule,
                        context,
                        zone,
                        date,
                        LocalLocaleResolver.current.getLanguageLocale()
                    )
                }
                // Each text line picks its own style and color, and every line uses the emphasized
                // variant when the row is highlighted.
                val spacing = if (highlighted) {
                    LocalPageSpacing.current.headline.emphasized.time
                } else {
                    LocalPageSpacing.current.headline.regular.time
                }
                val theme = if (highlighted) {
                    AppThemes.getTheme().calendar.highlightedText
                } else {
                    AppThemes.getTheme().calendar.timeText
                }
                Text(
                    text = timeText,
                    color = theme,
                    style = spacing
                )
            }
            // The category line is omitted entirely when getCategoryLabel returns null, and it is
            // clipped to one line with an ellipsis.
            schedule.getCategoryLabel()?.let { categoryLabel ->
                val calendarThemes = if (highlighted) {
                    LocalPageSpacing.current.headline.emphasized.category
                } else {
                    LocalPageSpacing.current.headline.regular.category
                }
                val categoryColor = if (highlighted) {
                    AppThemes.getTheme().calendar.highlightedText
                } else {
                    AppThemes.getTheme().calendar.categoryText
                }
                Text(
                    text = categoryLabel,
                    color = categoryColor,
                    style = calendarThemes,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
            // The title is always shown; it is resolved against the context and limited to two
            // lines.
            val title = iconText(schedule).asString(context)
            val spacing2 = if (highlighted) {
                LocalPageSpacing.current.headline.emphasized.title
            } else {
                LocalPageSpacing.current.headline.regular.title
            }
            val theme2 = if (highlighted) {
                AppThemes.getTheme().calendar.highlightedText
            } else {
                AppThemes.getTheme().calendar.titleText
            }
            Text(
                text = title,
                color = theme2,
                style = spacing2,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
        }
        Spacer(modifier = Modifier.width(10.dp))
        // Home-displayable schedules get the add icon, tinted active when notifications are
        // enabled. All others get the exclude icon, which calls onDismiss and is always tinted
        // inactive.
        if (schedule.isHomeDisplayable) {
            TintedContainer(
                id = R.drawable.ico_pln_add,
                action = remember(onLinkClick, schedule) { DispatchAction2(6, onLinkClick, schedule) },
                modifier = Modifier.size(32.dp),
                tint = if (schedule.notificationSetting.enabled) {
                    AppThemes.getTheme().calendar.activeIcon
                } else {
                    AppThemes.getTheme().calendar.inactiveIcon
                }
            )
        } else {
            TintedContainer(
                id = R.drawable.ico_pln_exclud,
                action = onDismiss,
                modifier = Modifier.size(32.dp),
                tint = AppThemes.getTheme().calendar.inactiveIcon
            )
        }
    }
}
