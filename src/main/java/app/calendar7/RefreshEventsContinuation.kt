package app.calendar7

import app.model.AppError

internal suspend fun CalendarViewModel.refreshEvents() {
    // Only reports CannotEditScheduleSettingError(0) through the error holder.
    errorStateHolder.reportError(AppError.CannotEditScheduleSettingError(0))
}
