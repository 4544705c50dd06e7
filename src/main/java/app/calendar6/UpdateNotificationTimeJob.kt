/*
 * Saves the chosen default notification offset in minutes, then copies the same value into the
 * view model's UI state. Any non-cancellation failure is reported with reload and close callbacks.
 */
package app.calendar6

import schedule.ScheduleNotificationSetting
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update

class UpdateNotificationTimeJob(
    private val viewModel: CalendarSettingsViewModel,
    private val calendarSettings: ScheduleNotificationSetting
) {

    suspend fun run() {
        try {
            // When notificationMinutes is null the safe call yields null, so null is both stored
            // here and shown as the notification time.
            viewModel.userCalendarRepository.setDefaultNotificationMinutes(calendarSettings.notificationMinutes?.minutes)
            viewModel.uiStateFlow.update { it.copy(notificationTime = calendarSettings.notificationMinutes?.minutes) }
        } catch (e: Throwable) {
            if (e is CancellationException) {
                throw e
            }
            viewModel.errorStateHolder.reportErrorMessage(
                "UpdateDefaultNotificationTime",
                e,
                { viewModel.loadUserCalendars() },
                { viewModel.requireCloseOnError() }
            )
        }
    }

}
