/*
 * Saves the chosen calendar's id as the default, then stores the whole calendar in the view
 * model's UI state. Failures are reported with the same reload and close callbacks as loading.
 */
package app.calendar6

import app.nintendo.model.UserCalendar
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update

class UpdateCalendarSettingJob(
    private val viewModel: CalendarSettingsViewModel,
    private val userCalendar: UserCalendar
) {

    suspend fun run() {
        try {
            viewModel.userCalendarRepository.setDefaultCalendarId(userCalendar.id)
            // Runs only after the write succeeds, so this job never shows a default it failed to
            // save.
            viewModel.uiStateFlow.update { it.copy(userCalendar = userCalendar) }
        } catch (e: Throwable) {
            if (e is CancellationException) {
                throw e
            }
            viewModel.errorStateHolder.reportErrorMessage(
                "UpdateDefaultCalendarSetting",
                e,
                { viewModel.loadUserCalendars() },
                { viewModel.requireCloseOnError() }
            )
        }
    }

}
