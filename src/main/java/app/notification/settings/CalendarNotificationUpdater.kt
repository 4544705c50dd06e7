/*
 * Optimistically sets the calendar-event flag in the view model's user setting to the requested
 * value, then makes the repository call. If that call fails, it restores the earlier flag and
 * reports the error through the view model's error holder.
 */
package app.notification.settings

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

class CalendarNotificationUpdater(private val viewModel: NotificationSettingViewModel, private val enabled: Boolean) {
    suspend fun update() {
        // This is read before the optimistic write so it can be restored later. It is null when no
        // user setting is loaded, and then both updates leave the state unchanged because ?.copy
        // yields null.
        val previous = viewModel.uiState.value.userNotificationSetting?.calendarEventNotificationEnabled
        viewModel.uiState.update { s ->
            s.copy(
                userNotificationSetting = s.userNotificationSetting?.copy(
                    calendarEventNotificationEnabled = enabled,
                ),
            )
        }
        try {
            viewModel.notificationSettingRepository.refreshFromNetwork(enabled)
        } catch (e: CancellationException) {
            // Rethrown so cancellation propagates without a rollback or an error report.
            throw e
        } catch (e: Throwable) {
            // Restores the captured flag, or false if none was captured.
            viewModel.uiState.update { s ->
                s.copy(
                    userNotificationSetting = s.userNotificationSetting?.copy(calendarEventNotificationEnabled = previous ?: false),
                )
            }
            viewModel.errorStateHolder.reportError(
                errorState = with(viewModel) { e.toErrorState(UPDATE_ENABLED_CALENDAR_NOTIFICATION) },
                throwable = e,
            )
        }
    }
}
