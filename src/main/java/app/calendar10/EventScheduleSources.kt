/*
 * Holds the official event repository, the user schedule source and the clock as one bundle of
 * dependencies.
 */
package app.calendar10

import app.calendar5.CalendarRepository3
import environment.TimeSource

class EventScheduleSources(
    val officialEventScheduleRepository: CalendarRepository3,
    val scheduleDataSource: SyncContext,
    val dateTimeProvider: TimeSource,
)
