/*
 * Sends an official event's notification switch, reminder time and hidden flag to the schedule
 * repository, then emits the updated event on its updates channel.
 */
package app.calendar5

import app.net.model.UpdateScheduleRequest
import schedule.Schedule.OfficialEvent
import java.util.concurrent.TimeUnit

internal suspend fun applyReminder(reminderStore: EventScheduleRepository, settings: OfficialEvent) {
    // Registered marks the event hidden (the hidden list's unhide unregisters it, UpdateSettingsContinuation).
    val isRegistered = settings.isHidden
    val notification = settings.notificationSetting
    val isEnabled = notification.enableNotification
    val reminder = notification.notificationMinutes
    // Converts minutes to seconds for the request, so 15 minutes gives 900; with no reminder the
    // seconds stay null.
    val seconds = if (reminder != null) TimeUnit.MINUTES.toSeconds(reminder.minutes.toLong()) else null
    val update = UpdateScheduleRequest(isEnabled, seconds, isRegistered)
    EventScheduleRepository.refreshSchedule(reminderStore, settings, update)
    reminderStore.updatesChannel.emit(OfficialEventUpdatedEvent(settings))
}
