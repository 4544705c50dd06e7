/*
 * Applies a pending official event change; when the repository returns true the UI asks to confirm
 * hiding, otherwise the schedule is reloaded.
 */
package app.calendar.events

import kotlinx.coroutines.flow.update

internal suspend fun ScheduleViewModel.refreshState() {
    val isPrimaryAction = officialEventRepository.applyChange()
    if (isPrimaryAction) {
        uiState.update {
            it.copy(
                shouldShowOfficialEventHideConfirmation = true
            )
        }
    } else {
        launchSchedule()
    }
}
