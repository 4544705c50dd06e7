/*
 * Groups the official schedule repository, user calendar source and time source used by
 * MonthScheduleLoader.
 */
package app.calendar10

import app.calendar5.CalendarRepository3
import environment.TimeSource

class ScheduleDependencies(
    val officialEventScheduleRepository: CalendarRepository3,
    val calendarRepository: SyncContext,
    val dateTimeProvider: TimeSource
)
