/*
 * Inserts one event into the Android calendar provider, then a reminder row when reminderMinutes
 * is set, then saves the event's icon through the repository and emits a Create action on its
 * event channel. Each step runs only after the insert before it returned a URI, so a failed insert
 * throws and nothing after it runs.
 */
package app.calendar5

import android.content.ContentValues
import android.provider.CalendarContract
import app.nintendo.model.UserCalendar
import schedule.UserCalendarEventIcon
import schedule.UserCalendarEventId
import schedule.UserEventIconId
import java.time.Instant
import java.time.ZoneId
import java.time.ZoneOffset

class InsertEventLambda(
    private val provider: CalendarRepository5,
    private val reminderMinutes: Int?,
    private val iconId: String,
    private val account: UserCalendar,
    private val title: String,
    private val description: String,
    private val allDay: Boolean,
    private val startTime: Instant,
    private val zone: ZoneId,
    private val endTime: Instant,
) {
    suspend fun invoke(): Any? {
        val context = provider.context
        val values = ContentValues().apply {
            put("title", title)
            put("description", description)
            val isAllDay = allDay
            // All-day events span whole days at UTC midnight.
            val tz = if (isAllDay) {
                startTime
                    .atZone(zone)
                    .toLocalDate()
                    .atStartOfDay(ZoneOffset.UTC)
                    .toInstant()
            } else {
                startTime
            }
            // Example: an all-day start at 23:30 local time keeps its local calendar day and is
            // stored as 00:00 UTC of that day, so the stored day does not shift with the device
            // zone.
            put("dtstart", tz.toEpochMilli())
            // The end moves to UTC midnight of the day after its local date, which makes it
            // exclusive: an all-day event that starts and ends on the same local day spans exactly
            // 24 hours.
            put("dtend", if (isAllDay) {
                endTime
                    .atZone(zone)
                    .toLocalDate()
                    .plusDays(1)
                    .atStartOfDay(ZoneOffset.UTC)
                    .toInstant()
            } else {
                endTime
            }.toEpochMilli())
            put("calendar_id", account.id)
            // The zone written matches the midnights computed above: UTC for all-day events, the
            // caller's zone otherwise.
            put("eventTimezone", if (allDay) ZoneOffset.UTC.id else zone.id)
            put("allDay", if (allDay) 1 else 0)
            put("hasAlarm", if (reminderMinutes != null) 1 else 0)
            put("hasExtendedProperties", 1)
        }
        val eventUri = context.contentResolver.insert(CalendarContract.Events.CONTENT_URI, values)
            ?: throw IllegalStateException("event not inserted")
        // The new row id is the last segment of the returned URI and keys both the reminder row
        // and the icon record.
        val eventId = eventUri.lastPathSegment ?: throw IllegalStateException("event not inserted")
        if (reminderMinutes != null) {
            val reminderUri = context.contentResolver.insert(
                CalendarContract.Reminders.CONTENT_URI,
                ContentValues().apply {
                    put("event_id", eventId)
                    put("minutes", reminderMinutes)
                    put("method", 1)
                }
            )
            if (reminderUri == null) {
                throw IllegalStateException("reminder not inserted")
            }
        }
        // The icon is passed as UnStored because its event id was created just above.
        provider.saveEvent(UserCalendarEventIcon.UnStored(UserCalendarEventId(eventId), UserEventIconId(iconId)), account)
        val channel = provider.eventChannel
        // Observers hear of the event only after the event, reminder and icon steps have all
        // completed.
        channel.emit(EventAction.Create(UserCalendarEventId(eventId)))
        return Unit
    }
}
