package helpers

import app.calendar5.CalendarDataSource
import app.calendar5.CalendarRepository3

/**
 * The event schedules and the user's own schedules that a screen keeps in step; the graph builds
 * one per ViewModel (the content detail page and the schedule screen).
 */
class SyncHelper(
    val scheduleRepository: CalendarRepository3,
    val userRepository: CalendarDataSource,
)
