/*
 * Keeps a working copy of the hidden calendar ids while the dialog is open, and one AccountSection
 * per account edits it. The copy is handed to onOk only when OK is pressed, so dismissing drops
 * every change.
 */
package app.calendar6

import com.jaldavan.aquavast.R
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.nintendo.model.UserCalendar
import app.schedule.showSelectionListDialog
import app.theme2.AppTheme
import app.ui.components.Divider

/**
カレンダーの表示/非表示を選択するダイアログを表示する
 */
@Composable
fun CalendarSelectionDialog(
    groupedUserCalendars: Map<String, List<UserCalendar>>,
    initialInvisibleCalendarIds: Set<String>,
    onOk: (invisibleCalendarIds: Set<String>) -> Unit,
    onDismiss: () -> Unit
) {
    // Seeded once; remember has no key, so a later change to initialInvisibleCalendarIds does not
    // reset the working copy.
    val invisibleCalendarIds = remember { mutableStateOf(initialInvisibleCalendarIds) }

    showSelectionListDialog(
        title = stringResource(R.string.show_hide_calendar_title),
        onOk = { onOk(invisibleCalendarIds.value) },
        onDismiss = onDismiss,
    ) {
        // Map entries become (account, calendars) pairs in map order, and the divider goes only
        // between sections, never above the first.
        itemsIndexed(groupedUserCalendars.toList()) { index, (accountName, calendars) ->
            if (index > 0) {
                Divider(color = AppTheme.colors.calendarDetail.modalSeparater)
            }
            AccountSection(accountName, calendars, invisibleCalendarIds.value) { calendarId, isChecked ->
                invisibleCalendarIds.value = if (isChecked) {
                    invisibleCalendarIds.value + calendarId
                } else {
                    invisibleCalendarIds.value - calendarId
                }
            }
        }
    }
}
