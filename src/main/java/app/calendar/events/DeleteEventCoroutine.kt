/*
 * Deletes the shown user calendar event and flags the UI to go back; failures other than
 * cancellation are reported without retry.
 */
package app.calendar.events

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update
import schedule.ScheduleType

internal suspend fun ScheduleViewModel.deleteUserCalendarEvent() {
    try {
        // A schedule type other than a user calendar fails this cast and is reported like any
        // other error.
        val eventId = (scheduleType as ScheduleType.UserCalendar).eventId
        userCalendarEventRepository.deleteEvent(eventId.value)
        uiState.update { it.copy(backRequiredOnDelete = true) }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        errorStateHolder.reportErrorMessage("DeleteUserCalendarEvent", e)
    }
}
