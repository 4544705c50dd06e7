/*
 * Declares a calendar repository contract: a flow of changes, an account lookup by user id, a
 * range sync returning daily schedule collections, update and replace of official events, and
 * deletion by id returning a hidden-event schedule.
 */
package app.calendar5

import java.time.LocalDate
import java.time.ZoneId
import schedule.DailyScheduleCollection
import schedule.HiddenEventSchedule
import schedule.Schedule
import kotlinx.coroutines.flow.Flow

interface CalendarRepository3 {
    fun changes(): Flow<Any>

    suspend fun fetchAccount(userId: String): Any?

    suspend fun syncRange(from: LocalDate, to: LocalDate, timeZone: ZoneId, inclusive: Boolean): List<DailyScheduleCollection>

    suspend fun updateEvent(event: Schedule.OfficialEvent)

    suspend fun replaceEvent(event: Schedule.OfficialEvent)

    suspend fun deleteById(id: Long?): HiddenEventSchedule

    suspend fun applyChange(): Boolean

    suspend fun insertEvent()
}
