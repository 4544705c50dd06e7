/*
 * Reports a CalendarNotExistError for the OS calendar display setting through the view model's
 * shared error holder.
 */
package app.calendar6

import app.error2.ErrorState

class OpenDisplaySettingJob(
    private val viewModel: CalendarSettingsViewModel
) {

    suspend fun run() {
        viewModel.errorStateHolder.reportError(
            ErrorState.CalendarNotExistError("OSCalendarDisplaySetting", true)
        )
    }

}
