package app.calendar5

import app.net.model.UpdateScheduleRequest
import schedule.Schedule.OfficialEvent

/**
 * Sends an unregister request for the event, then notifies listeners of the update.
 */
internal suspend fun updateSettings(repository: CalendarRepository2, settings: OfficialEvent) {
    val strong = settings.copy(isFree = false)
    repository.refreshSchedule(repository, settings, UpdateScheduleRequest(isRegistered = false))
    repository.channel.emit(OfficialEventUpdatedEvent(strong))
}
