/*
 * Stores an icon id as an ext_icon_id extended property of a device calendar event: an UnStored
 * icon inserts a new property row, a Stored one updates the row with its id. The event's
 * hasExtendedProperties flag is then set, and an Update action for the event is emitted on the
 * repository's channel.
 */
package app.calendar5

import android.content.ContentUris
import android.content.ContentValues
import android.provider.CalendarContract
import app.nintendo.model.UserCalendar
import schedule.UserCalendarEventIcon

class SetEventIconLambda(
    private val provider: CalendarRepository5,
    private val account: UserCalendar,
    private val event: UserCalendarEventIcon,
) {
    suspend fun invoke() {
        val context = provider.context
        // Extended properties are written as a sync adapter, which needs the calendar's account
        // name and type; accountType looks the type up by calendar id and gives an empty string
        // when the query finds no row.
        val uri = CalendarContract.ExtendedProperties.CONTENT_URI
            .buildUpon()
            .appendQueryParameter("caller_is_syncadapter", "true")
            .appendQueryParameter("account_name", account.accountName)
            .appendQueryParameter("account_type", accountType(context, account.id))
            .build()
        val values = ContentValues().apply {
            put("event_id", event.userCalendarEventId.value)
            put("name", "ext_icon_id")
            put("value", event.userEventIconId.id)
        }
        when (event) {
            is UserCalendarEventIcon.UnStored -> {
                context.contentResolver.insert(uri, values)
            }
            is UserCalendarEventIcon.Stored -> {
                context.contentResolver.update(ContentUris.withAppendedId(uri, event.id.toLong()), values, null, null)
            }
        }
        // The event row is addressed by the numeric form of its id, so a non-numeric id throws
        // NumberFormatException here.
        val eventUri = ContentUris.withAppendedId(
            CalendarContract.Events.CONTENT_URI,
            event.userCalendarEventId.value.toLong(),
        )
        val updateValues = ContentValues().apply {
            put("hasExtendedProperties", 1)
        }
        context.contentResolver.update(eventUri, updateValues, null, null)
        val channel = provider.eventChannel
        channel.emit(EventAction.Update(event.userCalendarEventId))
    }
}

/** The account type of the device calendar [calendarId] ("" where there is none). */
private fun accountType(context: android.content.Context, calendarId: String): String =
    context.contentResolver.query(
        CalendarContract.Calendars.CONTENT_URI,
        arrayOf(CalendarContract.Calendars.ACCOUNT_TYPE),
        "${CalendarContract.Calendars._ID} = ?",
        arrayOf(calendarId),
        null,
    )?.use { if (it.moveToFirst()) it.getString(0).orEmpty() else "" }.orEmpty()
