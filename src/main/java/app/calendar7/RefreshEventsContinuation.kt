package app.calendar7

import app.error2.ErrorState

internal suspend fun CalendarViewModel.refreshEvents() {
    // Only reports that the schedule's setting cannot be edited, through the error holder.
    errorStateHolder.reportError(ErrorState.CannotUpdateOfficialEventSettings("ClickUneditableNotificationSetting"))
}
