/*
 * Queries the device calendar provider on the IO dispatcher for all calendars, sorted by display
 * name, and turns each row into a UserCalendar, dropping holiday and contact calendars. Columns
 * are read by fixed positions that must match the order of CalendarRepository.CALENDAR_COLUMNS, so
 * the projection and the index constants have to change together. The result is a new list, empty
 * when the query gives no cursor or no rows.
 */
package app.calendar5

import android.annotation.SuppressLint
import android.provider.CalendarContract.Calendars
import app.nintendo.model.UserCalendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CalendarListLoader(
    private val repository: CalendarRepository,
) {
    @SuppressLint("Range")
    suspend fun loadCalendars(): List<UserCalendar> = withContext(Dispatchers.IO) {
        // The projection comes from CalendarRepository so that its order lines up with the INDEX
        // constants below; the cursor may be null, which the safe call further down turns into an
        // empty result.
        val cursor = repository.dao.contentResolver.query(
            Calendars.CONTENT_URI,
            CalendarRepository.CALENDAR_COLUMNS,
            null,
            null,
            "${Calendars.CALENDAR_DISPLAY_NAME}"
        )

        val calendarList = mutableListOf<UserCalendar>()
        // use closes the cursor even if reading a row throws.
        cursor?.use { cursor ->
            while (cursor.moveToNext()) {

                val calendarId = cursor.getLong(INDEX_ID)
                // Null text columns become empty strings, so UserCalendar always receives non-null
                // names.
                val displayName = if (cursor.isNull(INDEX_DISPLAY_NAME)) "" else cursor.getString(
                    INDEX_DISPLAY_NAME
                )
                val calendarName =
                    if (cursor.isNull(INDEX_NAME)) "" else cursor.getString(INDEX_NAME)
                val accountName =
                    if (cursor.isNull(INDEX_ACCOUNT_NAME)) "" else cursor.getString(INDEX_ACCOUNT_NAME)
                val calendarColor = cursor.getInt(INDEX_CALENDAR_COLOR)
                val accountType = if (cursor.isNull(INDEX_ACCOUNT_TYPE)) {
                    ""
                } else {
                    cursor.getString(INDEX_ACCOUNT_TYPE)
                }
                // Only editor and owner access levels allow editing; any lower level, such as read
                // access, gives canEditEvent false.
                val accessLevel = cursor.getInt(INDEX_ACCESS_LEVEL)
                // Holiday and contact calendars are left out
                if (accountType.endsWith("holiday@group.v.calendar.google.com")
                    or (accountType == "local.samsungholiday")
                    or (accountType == "addressbook#contacts@group.v.calendar.google.com")
                ) {
                    // Skipped rows are never added, so filtered calendars cannot be found later
                    // through fetchCalendar.
                    continue
                } else {
                    // The numeric row id is stored as its decimal string, for example 12 becomes
                    // "12", which is the form that fetchCalendar and the hidden-id set compare
                    // against.
                    val userCalendar = UserCalendar(
                        color = calendarColor,
                        id = calendarId.toString(),
                        name = displayName,
                        googleCalendarId = calendarName,
                        accountName = accountName,
                        canEditEvent = (accessLevel == Calendars.CAL_ACCESS_EDITOR) || (accessLevel == Calendars.CAL_ACCESS_OWNER)
                    )
                    calendarList.add(userCalendar)
                }
            }
        }
        return@withContext calendarList
    }

    // Column positions in CalendarRepository.CALENDAR_COLUMNS
    private companion object {
        /**
         * Each value is the zero-based position of its column in CALENDAR_COLUMNS.
         */
        const val INDEX_ID = 0
        const val INDEX_DISPLAY_NAME = 1
        const val INDEX_NAME = 2
        const val INDEX_ACCOUNT_NAME = 3
        const val INDEX_CALENDAR_COLOR = 4
        const val INDEX_ACCOUNT_TYPE = 5
        const val INDEX_ACCESS_LEVEL = 6
    }
}
