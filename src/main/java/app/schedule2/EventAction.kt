/*
 * Models the two dialog requests, adding an event on a date or editing a stored one; being sealed
 * keeps `when` branches exhaustive without else.
 */
package app.schedule2

import java.time.LocalDate
import schedule.UserCalendarEventId

sealed interface EventAction {
    data class Add(
        val date: LocalDate
    ) : EventAction

    data class Edit(
        val id: String,
        val eventId: UserCalendarEventId,
        val startedAtMills : Long,
        val endArMills : Long
    ) : EventAction
}
