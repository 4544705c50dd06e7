/*
 * Declares suspending load, store and remove operations for calendar alarm entities.
 */
package data.store

import app.calendar3.CalendarAlarmEntity

interface DataStore {

    suspend fun loadAll(): List<CalendarAlarmEntity>
    suspend fun store(
        calendarAlarm: CalendarAlarmEntity
    )

    suspend fun remove(calendarAlarmId: String): Any?
}
