package app.calendar.events

import app.error2.ErrorState
import app.error2.IllegalStateWrapper
import java.util.concurrent.CancellationException
import schedule.Schedule
import schedule.ScheduleNotificationSetting

/**
 * Hiding an official event also turns off its notifications in the same update.
 */
internal suspend fun ScheduleViewModel.updateOfficialVisibility(schedule: Schedule) {
    try {
        val notification = schedule as Schedule.OfficialEvent
        // Assume the schedule is modified successfully
        officialEventRepository.updateEvent(
            notification.copy(isHidden = true, notificationSetting = ScheduleNotificationSetting.disabled()))
        // Close shown dropdown menu here
        _uiState.update { state ->
            state.copy(
                openScheduleDropdownMenu = false,
            )
        }
    } catch (e: CancellationException) {
        throw e
    } catch (_: IllegalStateWrapper) {
        errorStateHolder.addError(
            ErrorState.CannotUpdateOfficialEventSettings(
                location = "UpdateOfficialEventVisibility",
            ),
            onDisplayed = {}
        )
    } catch (e: Throwable) {
        // A retry repeats the hide with the same schedule.
        errorStateHolder.reportErrorMessage(
            location = "UpdateOfficialEventVisibility",
            throwable = e,
            onUpdate = ::updateOfficialVisibility,
            onDismiss = {},
        )
    }
}
