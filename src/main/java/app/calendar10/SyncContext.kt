package app.calendar10

import app.calendar5.CalendarDataSource
import app.calendar5.ScheduleDataSource
import app.di.AquavastBaseApplication as BaseApplication

/**
 * Holds the application and the two data sources that EventSyncJob reads.
 */
class SyncContext(
    val preferences: BaseApplication,
    val userCalendarEventRepository: CalendarDataSource,
    val userCalendarRepository: ScheduleDataSource
)
