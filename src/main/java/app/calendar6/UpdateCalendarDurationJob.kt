/*
 * Saves the chosen default event duration, then mirrors it into the view model's UI state. On any
 * non-cancellation failure it reports the error with callbacks that reload all settings or close
 * the screen.
 */
package app.calendar6

import app.nintendo.model.CalendarDuration
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update

class UpdateCalendarDurationJob(
    private val viewModel: CalendarSettingsViewModel,
    private val duration: CalendarDuration
) {

    suspend fun run() {
        try {
            // Persisting first means a write that throws leaves the displayed duration unchanged.
            viewModel.userCalendarRepository.setDefaultCalendarDuration(duration)
            viewModel.uiStateFlow.update { it.copy(calendarDuration = duration) }
        } catch (e: Throwable) {
            if (e is CancellationException) {
                throw e
            }
            viewModel.errorStateHolder.reportErrorMessage(
                "UpdateDefaultCalendarDuration",
                e,
                { viewModel.loadUserCalendars() },
                { viewModel.requireCloseOnError() }
            )
        }
    }

}
