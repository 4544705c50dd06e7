package app.calendar5

import app.net.model.UpdateScheduleRequest
import schedule.Schedule.OfficialEvent
import java.util.concurrent.TimeUnit

internal suspend fun applyReminder(reminderStore: CalendarRepository2, settings: OfficialEvent) {
    val isRegistered = settings.isRegistered
    val notification = settings.notification
    val isEnabled = notification.enableNotification
    val reminder = notification.notificationMinutes
    // Minutes become seconds for the request, so 30 minutes gives 1800; no reminder sends null.
    val seconds = if (reminder != null) TimeUnit.MINUTES.toSeconds(reminder.minutes) else null
    val update = UpdateScheduleRequest(isEnabled, seconds, isRegistered)
    reminderStore.refreshSchedule(reminderStore, settings, update)
    // Listeners are notified only after the schedule refresh returns.
    reminderStore.channel.emit(OfficialEventUpdatedEvent(settings))
}
