/*
 * Serves calendar lists and calendar preferences to the schedule code. Each calendar call builds a
 * new CalendarListLoader and queries the provider again, with no caching, and lookups by id and
 * visibility filtering happen in memory on that list. Preference reads take the current value of a
 * flow with first(). Preference writes run on the injected dispatcher.
 */
package app.calendar5

import android.content.Context
import android.provider.CalendarContract.Calendars
import app.nintendo.model.CalendarDuration
import app.nintendo.model.UserCalendar
import app.repository.AppRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class CalendarRepository(
    val dao: Context,

    val dispatcher: CoroutineDispatcher,
    val preferences: AppRepository,
) : ScheduleDataSource {
    companion object {
        /**
         * JvmField exposes the array as a plain static field to Java callers; CalendarListLoader
         * reads columns by the positions noted beside each entry.
         */
        @JvmField
        val CALENDAR_COLUMNS = arrayOf(
            Calendars._ID,                   // 0
            Calendars.CALENDAR_DISPLAY_NAME, // 1
            Calendars.NAME,                  // 2
            Calendars.ACCOUNT_NAME,          // 3
            Calendars.CALENDAR_COLOR,        // 4
            Calendars.ACCOUNT_TYPE,          // 5
            Calendars.CALENDAR_ACCESS_LEVEL  // 6
        )
    }

    /**
     * first() returns the value current at the time of the call and does not keep collecting.
     */
    suspend fun fetchCalendarId(
    ): String? = preferences.calendarIdFlow().first()

    suspend fun fetchCalendarDuration(
    ): Long = preferences.calendarDurationFlow().first()

    suspend fun fetchNotificationTime(
    ): Long = preferences.notificationTimeFlow().first()

    override suspend fun fetchCalendars(): List<UserCalendar> = CalendarListLoader(this).loadCalendars()

    /**
     * Returns null when no loaded calendar has this id, including calendars the loader filters
     * out.
     */
    override suspend fun fetchCalendar(id: String): UserCalendar? = fetchCalendars().firstOrNull { it.id == id }

    override suspend fun fetchVisibleCalendars(): List<UserCalendar> {
        // Hidden ids are read before the provider query; with hidden = {"3"}, the calendar whose
        // id is "3" is dropped from the result.
        val hidden = getHiddenCalendarIds()
        return fetchCalendars().filter { it.id !in hidden }
    }

    override suspend fun getHiddenCalendarIds(): Set<String> = preferences.getInvisibleCalendarIdsFlow().first()

    override suspend fun setHiddenCalendarIds(ids: Set<String>) = withContext(dispatcher) { preferences.saveSet(ids) }

    /**
     * Reads the same flow as fetchCalendarId.
     */
    override suspend fun fetchDefaultCalendarId(): String? = fetchCalendarId()

    override suspend fun setDefaultCalendarId(id: String) = withContext(dispatcher) { preferences.saveValue(id) }

    override suspend fun getDefaultCalendarDuration(): CalendarDuration = preferences.getAppSyncSettingFlow().first()

    /**
     * A null duration falls back to MINUTES_60, and its minutes value is what gets stored.
     */
    override suspend fun setDefaultCalendarDuration(duration: CalendarDuration?) =
        withContext(dispatcher) { preferences.loadPage((duration ?: CalendarDuration.MINUTES_60).minutes) }

    override suspend fun getDefaultNotificationMinutes(): Int? = preferences.getSyncFlow().first()

    override suspend fun setDefaultNotificationMinutes(minutes: Int?) = withContext(dispatcher) { preferences.saveRetryCount(minutes) }
}
