/*
 * Moves a user calendar event to the icon that UserEventIcon.findNext returns for its resolved
 * default icon, or shows a dialog when icon editing is disabled. The default is resolved against
 * the current skin items, wrapped as a Stored or UnStored icon, and saved through
 * CalendarAccessCheck. On success a user calendar view reloads in a separate coroutine and the
 * tracker syncs with the new icon.
 */
package app.calendar.events

import androidx.lifecycle.viewModelScope
import app.calendar10.CalendarAccessCheck
import app.schedule.resolveLocation
import java.util.concurrent.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import schedule.Schedule
import schedule.ScheduleType
import schedule.UserCalendarEventIcon
import schedule.UserCalendarEventId
import schedule.UserEventIcon

internal suspend fun ScheduleViewModel.updateUserEventIcon(schedule: Schedule) {
    val tracker = aquavastEventTracker
    try {
        // Editability is set in loadInitialData; when it is off, the dialog flag is set and the
        // tracker is synced with null before returning.
        if (!uiStateFlow.value.isUserScheduleIconEditable) {
            uiState.update {
                it.copy(shouldShowDisableUserIconChangeDialog = true)
            }
            tracker.syncSession(null)
            return
        }
        val castedSchedule = schedule as Schedule.UserCalendarEvent
        val characterTypes = ipSkinRepository.getItems().first()
        val defaultUserEventIcon = castedSchedule.resolveLocation(characterTypes)
        val currentUserEventIcon = UserEventIcon.findNext(defaultUserEventIcon)
        val currentIcon = castedSchedule.icon
        // A Stored icon keeps its other fields and swaps only the icon id; any other icon becomes
        // a new UnStored record keyed by the event id.
        val updatedUserCalendarEventIcon = when (currentIcon) {
            is UserCalendarEventIcon.Stored -> {
                currentIcon.copy(userEventIconId = currentUserEventIcon.id)
            }
            else -> {
                UserCalendarEventIcon.UnStored(
                    userCalendarEventId = UserCalendarEventId(castedSchedule.eventId),
                    userEventIconId = currentUserEventIcon.id,
                )
            }
        }
        val updateSuccess = coroutineScope {
            CalendarAccessCheck(
                cacheRepository = cacheRepository,
                calendarId = castedSchedule.calendarId,
                userCalendarEventIcon = updatedUserCalendarEventIcon,
            ).invoke()
        }
        if (updateSuccess) {
            if (scheduleType is ScheduleType.UserCalendar) {
                // Reload if it is showing user calendar
                viewModelScope.launch {
                    launchSafe()
                }
            }
            tracker.syncSession(currentUserEventIcon)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        errorStateHolder.reportErrorMessage("UpdateUserEventIcon", e)
    }
}
