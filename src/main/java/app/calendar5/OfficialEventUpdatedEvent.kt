/*
 * Carries the official schedule event that was updated, as a value.
 */
package app.calendar5

import schedule.Schedule

data class OfficialEventUpdatedEvent(
    val target: Schedule.OfficialEvent,
)
