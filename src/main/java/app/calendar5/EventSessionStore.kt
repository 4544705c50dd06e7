/*
 * Holds one optional calendar position, with a setter and a reset.
 */
package app.calendar5

import app.nintendo.model.ScrollPosition as CalendarPosition

interface EventSessionStore : Completable {
    fun currentPosition(): CalendarPosition?
    fun setSession(position: CalendarPosition)
    fun reset()
}
