package app.calendar5

import android.content.Context
import android.provider.CalendarContract.Calendars
import app.repository.AppRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first

class CalendarRepository(
    val dao: Context,

    val dispatcher: CoroutineDispatcher,
    val preferences: AppRepository,
) {
    companion object {
        /**
         * CalendarListLoader reads columns by position. Add new columns only at the end, and
         * update its index constants.
         */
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
     * first() waits for one emission and then stops collecting, so this returns the current stored
     * value and not later updates.
     */
    suspend fun fetchCalendarId(
    ): String? = preferences.calendarIdFlow().first()

    suspend fun fetchCalendarDuration(
    ): Long = preferences.calendarDurationFlow().first()

    suspend fun fetchNotificationTime(
    ): Long = preferences.notificationTimeFlow().first()
}
