package app.calendar.events

internal suspend fun ScheduleViewModel.refreshState() {
    // A true result asks for confirmation instead of reloading the schedule.
    val isPrimaryAction = officialEventRepository.applyChange()
    if (isPrimaryAction) {
        _uiState.update {
            it.copy(
                shouldShowOfficialEventHideConfirmation = true
            )
        }
    } else {
        launchSchedule()
    }
}
