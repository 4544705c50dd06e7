/*
 * Running this job only adds a NotificationSettingFailure error to the view model's error holder.
 */
package app.notification.settings2

import app.error2.ErrorState

internal class RefreshCalendarJob(
    private val controller: NotificationSettingViewModel,
) {
    suspend fun run() {
        controller.errorStateHolder.addError(ErrorState.NotificationSettingFailure())
    }
}
