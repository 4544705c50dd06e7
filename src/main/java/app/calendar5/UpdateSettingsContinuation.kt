/*
 * Unhides an official event by sending isRegistered false, then emits a copy of the event with
 * isHidden cleared.
 */
package app.calendar5

import app.net.model.UpdateScheduleRequest
import schedule.Schedule.OfficialEvent

internal suspend fun updateSettings(repository: EventScheduleRepository, settings: OfficialEvent) {
    val strong = settings.copy(isHidden = false)
    EventScheduleRepository.refreshSchedule(repository, settings, UpdateScheduleRequest(isRegistered = false))
    repository.updatesChannel.emit(OfficialEventUpdatedEvent(strong))
}
