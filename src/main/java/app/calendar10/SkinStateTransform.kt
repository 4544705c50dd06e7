/*
 * Applies a notification setting to a schedule entry, stores the result and returns the updated
 * entry. User calendar events get their first notification replaced, added or removed, then are
 * reloaded into the calendar data source. Official events keep the setting and reach the
 * repository only when the event data source call returns true.
 */
package app.calendar10

import app.dependencies.ScheduleDependencies
import schedule.Schedule
import schedule.UserCalendarEvent
import schedule.UserCalendarEventNotification
import schedule.ScheduleNotificationSetting
import schedule.OfficialEvent

class SkinStateTransform(
    private val initialState: Schedule,
    private val deps: ScheduleDependencies,
    private val options: ScheduleNotificationSetting,
) {

    suspend fun transform(): Schedule {
        val state = initialState
        return when (state) {
            is UserCalendarEvent -> {
                val userCalendar =
                    deps.scheduleDataSource.fetchUserCalendar(state.calendarId) ?: return state
                val list = state.notifications.toMutableList()
                val notificationInterval = options.notificationMinutes
                // Only the first notification is touched. With notifications on and minutes set,
                // it is overwritten or one is created for the event. Otherwise it is dropped, so
                // [a, b] becomes [b].
                if (options.enableNotification && notificationInterval != null) {
                    if (list.isNotEmpty()) {
                        val first = list[0]
                        list[0] = first.copy(minutes = notificationInterval.minutes)
                    } else {
                        list.add(
                            UserCalendarEventNotification(
                                state.eventId,
                                notificationInterval.minutes
                            )
                        )
                    }
                } else if (list.isNotEmpty()) {
                    list.removeAt(0)
                }
                val updated = state.copy(notifications = list)
                val zoneId = deps.timeSource.getZoneId()
                // The updated copy is loaded with the current zone id, so notifications match the
                // new list.
                deps.calendarDataSource.loadEvents(updated, userCalendar, zoneId)
                updated
            }

            is OfficialEvent -> {
                val updated = state.copy(notificationSetting = options)
                // With notifications on and minutes set, fetchCalendars is called; otherwise
                // observeEvents is called by id. Either one decides whether the event is saved.
                val loaded = if (options.enableNotification && options.notificationMinutes != null) {
                    deps.eventDataSource.fetchCalendars(updated)
                } else {
                    deps.eventDataSource.observeEvents(updated.id)
                }
                if (loaded) {
                    deps.calendarRepository.updateEvent(updated)
                }
                // The updated entry is returned even when it wasn't saved.
                updated
            }
        }
    }
}
