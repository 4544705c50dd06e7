package app.calendar5

import app.nintendo.model.CalendarDuration
import java.io.Serializable

/**
 * Every call suspends, and most results are untyped Any?, so callers must cast. Only
 * fetchScheduleJ promises a non-null Serializable.
 */
interface ScheduleDataSource {
    suspend fun fetchSchedulesA(): Any?
    suspend fun fetchSchedulesB(id: Int?): Any?
    suspend fun postScheduleC(): Any?

    suspend fun deleteSchedulesD(ids: Set<*>): Any?
    suspend fun fetchScheduleE(id: String): Any?
    suspend fun fetchScheduleF(): Any?
    suspend fun fetchScheduleG(): Any?
    suspend fun deleteScheduleH(id: String): Any?
    suspend fun updateScheduleI(): Any?
    suspend fun fetchScheduleJ(): Serializable
    suspend fun uploadScheduleK(duration: CalendarDuration?): Any?
    suspend fun syncScheduleL(): Any?
    suspend fun syncScheduleM(): Any?
}
