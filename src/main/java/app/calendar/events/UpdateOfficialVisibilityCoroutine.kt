/*
 * Hides an official event by saving a copy with isHidden set and notifications disabled, then
 * marks the UI state hidden. An IllegalStateWrapper maps to a dedicated settings error with no
 * retry; other failures offer a retry that reruns this with the same schedule.
 */
package app.calendar.events

import androidx.lifecycle.viewModelScope
import app.error2.ErrorState
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.error2.IllegalStateWrapper
import java.util.concurrent.CancellationException
import schedule.Schedule
import schedule.ScheduleNotificationSetting

internal suspend fun ScheduleViewModel.updateOfficialVisibility(schedule: Schedule) {
    try {
        // Any schedule other than an official event fails this cast and falls to the generic
        // Throwable handler, which offers a retry.
        val notification = schedule as Schedule.OfficialEvent
        // Assume the schedule is modified successfully
        officialEventRepository.updateEvent(
            notification.copy(isHidden = true, notificationSetting = ScheduleNotificationSetting.disabled()))
        // The screen shows the event as hidden from here on
        uiState.update { state ->
            state.copy(
                isHidden = true,
            )
        }
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation propagates instead of being reported as an error.
        throw e
    } catch (_: IllegalStateWrapper) {
        errorStateHolder.reportError(
            ErrorState.CannotUpdateOfficialEventSettings(
                location = "UpdateOfficialEventVisibility",
            ),
            onDismiss = {}
        )
    } catch (e: Throwable) {
        errorStateHolder.reportErrorMessage(
            "UpdateOfficialEventVisibility",
            e,
            onRetry = { viewModelScope.launch { updateOfficialVisibility(schedule) } },
            onDismiss = {},
        )
    }
}
