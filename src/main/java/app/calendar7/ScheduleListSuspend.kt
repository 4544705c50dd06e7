/*
 * Passes the announcement ids from the given data to onLoaded once, without suspending itself.
 */
package app.calendar7

import app.calendar8.CalendarScheduleUiData

suspend fun ScheduleListSuspend(
    onLoaded: (List<String>) -> Unit,
    repository: CalendarScheduleUiData,
) {
    onLoaded(repository.announcementIds)
}
