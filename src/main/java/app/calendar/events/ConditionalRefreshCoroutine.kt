/*
 * Optionally inserts an official event first, then always relaunches the schedule load.
 */
package app.calendar.events

internal suspend fun ScheduleViewModel.conditionalRefresh(shouldRefreshFeed: Boolean) {
    if (shouldRefreshFeed) {
        officialEventRepository.insertEvent()
    }
    launchSchedule()
}
