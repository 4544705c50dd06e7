package app.calendar5

import app.nintendo.model.CalendarSession

/**
 * These members do not suspend, unlike the event data sources.
 */
interface EventSessionStore : Repository {
    fun session(): CalendarSession
    fun setSession(session: CalendarSession)
    fun reset()
}
