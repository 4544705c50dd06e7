/*
 * Deletes a user calendar event through the view model's repository, choosing the call by the
 * delete scope's ordinal, then sets backRequiredOnDelete in the UI state; any failure except
 * cancellation goes to the view model's error holder.
 */
package app.calendar.events

import app.calendar5.CalendarDataSource
import app.model.DeleteScope
import kotlinx.coroutines.flow.update
import schedule.Schedule
import java.util.concurrent.CancellationException

public suspend fun deleteUserEvent(
    context: DeleteScope,
    viewModel: ScheduleViewModel,
    event: Schedule.UserCalendarEvent
) {
    try {
        val ordinal: Int = context.ordinal
        val repository: CalendarDataSource = viewModel.userCalendarEventRepository

        // Ordinal 0 calls loadDay with the event and the current zone, and ordinal 1 deletes by
        // event ID; any other ordinal throws, and the catch below reports it.
        when (ordinal) {
            0 -> {
                repository.loadDay(event, viewModel.uiStateFlow.value.zone)
            }
            1 -> {
                repository.deleteEvent(event.eventId)
            }
            else -> {
                throw NoWhenBranchMatchedException()
            }
        }

        viewModel.uiState.update { it.copy(backRequiredOnDelete = true) }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the caller's coroutine still stops instead of the
        // cancellation being reported as an error.
        throw e
    } catch (e: Throwable) {
        viewModel.errorStateHolder.reportErrorMessage(
            "DeleteUserCalendarEvent",
            e
        )
    }

}
