/*
 * Reads and writes device calendar rows through the Android calendar provider, and runs every
 * suspending override on the injected dispatcher. Inserts, deletes, icons and exceptions are
 * handed to separate helpers that receive this repository. Updates are built here as ContentValues
 * and applied to one Events row, followed by its reminders and icon. Reads turn instance-cursor
 * rows into events in readEvents, then attach reminders and icons with two batched queries. After
 * an update, an Update action is emitted on the shared flow returned by eventFlow.
 */
package app.calendar5

import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.provider.CalendarContract
import android.content.Context
import app.nintendo.model.UserCalendar
import environment.TimeSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.withContext
import schedule.Schedule.UserCalendarEvent
import schedule.UserCalendarEventId
import schedule.UserCalendarEventIcon
import java.time.Instant
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

/**
 * 端末カレンダーのイベントを読み書きするリポジトリ。
 */
class CalendarRepository5(
    internal val dispatcher: CoroutineDispatcher,
    internal val database: Context,
    private val zoneProvider: TimeSource,
) : CalendarDataSource {
    /**
     * Same object as database; both names refer to the injected Context.
     */
    internal val context: Context get() = database

    /**
     * No replay and no buffer, so emit suspends until every current collector has taken the
     * action. An action emitted while nobody collects is dropped.
     */
    internal val eventChannel = MutableSharedFlow<EventAction>()
    /**
     * Read-only view returned by eventFlow, so callers can collect but cannot emit.
     */
    private val eventFlow: SharedFlow<EventAction> = eventChannel.asSharedFlow()

    override suspend fun addEvent(
        title: String,
        description: String,
        startedAt: Instant,
        endedAt: Instant,
        zoneId: ZoneId,
        allDay: Boolean,
        notification: Int?,
        calendar: UserCalendar,
        timeZone: String,
    ) {
        withContext(dispatcher) {
            InsertEventLambda(this@CalendarRepository5, notification, timeZone, calendar, title, description, allDay, startedAt, zoneId, endedAt).invoke()
        }
    }

    override fun eventFlow(): SharedFlow<EventAction> {
        return eventFlow
    }

    override suspend fun deleteEvent(id: String) {
        withContext(dispatcher) { DeleteEventAction(id, this@CalendarRepository5).invoke() }
    }

    /**
     * Overwrites the provider row whose id is event.eventId with the event's fields, then writes
     * its reminders and its icon when present, and finally emits an Update for that id. oldEvent
     * is only passed on to saveEvent.
     */
    override suspend fun loadEvents(
        event: UserCalendarEvent,
        oldEvent: UserCalendar,
        localTimezone: ZoneId,
    ): Unit = withContext(dispatcher) {
        val values = ContentValues().apply {
            put(CalendarContract.Events.TITLE, event.name)
            put(CalendarContract.Events.DESCRIPTION, event.description)

            // All-day rows are stored at UTC midnight of the local date. In a UTC+9 zone, local
            // midnight is 15:00 UTC the day before; this maps it back to 00:00 UTC of the local
            // day, so the provider keeps the right date.
            val startTime = when {
                event.isAllDay -> event.startedAt.atZone(localTimezone).toLocalDate()
                    .atStartOfDay(ZoneOffset.UTC).toInstant()

                else -> event.startedAt
            }
            put(CalendarContract.Events.DTSTART, startTime.toEpochMilli())
            // The all-day end is exclusive: UTC midnight one day after the local end date. An
            // event starting and ending on the same local day therefore spans exactly one UTC day.
            val endTime = when {
                event.isAllDay -> event.endedAt.atZone(localTimezone).toLocalDate().plusDays(1)
                    .atStartOfDay(ZoneOffset.UTC).toInstant()

                else -> event.endedAt
            }
            // A null or empty rRule counts as non-repeating. Such a row uses DTEND and needs
            // DURATION cleared.
            if (event.rRule.isNullOrEmpty()) {
                put(CalendarContract.Events.DTEND, endTime.toEpochMilli())
                putNull(CalendarContract.Events.DURATION)
            } else {
                // A repeating row carries its length in DURATION, so DTEND is cleared.
                putNull(CalendarContract.Events.DTEND)
                // Length as an ISO-8601 duration. All-day events use whole days, e.g. a two-day
                // span gives P2D; timed events use seconds, e.g. 90 minutes gives P5400S.
                put(
                    CalendarContract.Events.DURATION,
                    if (event.isAllDay) "P${ChronoUnit.DAYS.between(startTime, endTime)}D"
                    else "P${ChronoUnit.SECONDS.between(startTime, endTime)}S",
                )
            }
            // Written as given, so a null rRule clears the column and an empty one stores an empty
            // string.
            put(CalendarContract.Events.RRULE, event.rRule)
            put(CalendarContract.Events.CALENDAR_ID, event.calendarId)
            put(CalendarContract.Events.ALL_DAY, if (event.isAllDay) 1 else 0)
            // All-day rows use UTC to match the UTC-midnight times computed above; timed rows
            // carry the caller's zone.
            put(
                CalendarContract.Events.EVENT_TIMEZONE,
                if (event.isAllDay) ZoneOffset.UTC.id else localTimezone.id,
            )
            // These flags come from the same lists that are written afterwards. With no icon,
            // saveEvent is not called and HAS_EXTENDED_PROPERTIES is 0.
            put(CalendarContract.Events.HAS_ALARM, if (event.notifications.isNotEmpty()) 1 else 0)
            put(CalendarContract.Events.HAS_EXTENDED_PROPERTIES, if (event.icon != null) 1 else 0)
        }

        // eventId must parse as a long, or toLong throws NumberFormatException before anything is
        // written. There is no selection, so only that row id is targeted, and the returned row
        // count is not checked.
        val uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, event.eventId.toLong())
        database.contentResolver.update(uri, values, null, null)

        // Each step is awaited in turn after the row update, so an exception here skips the icon
        // write and the Update emission.
        ReminderInsertCoroutine(event.notifications, this@CalendarRepository5).run()

        event.icon?.let { icon -> saveEvent(icon, oldEvent) }

        // Emitted last, so collectors only hear of the change after every write above has
        // finished.
        eventChannel.emit(EventAction.Update(UserCalendarEventId(event.eventId)))
    }

    /**
     * loadEvents calls this while already on the dispatcher; withContext on the same dispatcher
     * simply continues there.
     */
    override suspend fun saveEvent(
        extendedProperty: UserCalendarEventIcon,
        oldEvent: UserCalendar,
    ) {
        withContext(dispatcher) { SetEventIconLambda(this@CalendarRepository5, oldEvent, extendedProperty).invoke() }
    }


    override suspend fun queryEventsBetween(
        eventId: String,
        calendarId: String,
        begin: Long,
        end: Long,
    ): UserCalendarEvent? = withContext(dispatcher) { InstanceQuery(this@CalendarRepository5, eventId, begin, end, calendarId).query() }

    override suspend fun findOverlapping(
        rangeStart: ZonedDateTime,
        rangeEnd: ZonedDateTime,
        calendarIds: ArrayList<String>,
    ): List<UserCalendarEvent> = withContext(dispatcher) {
        queryInstances(this@CalendarRepository5, rangeStart, rangeEnd, calendarIds)
    }

    /**
     * Hands day and zoneId to the exception-insert helper on the dispatcher and returns nothing.
     */
    override suspend fun loadDay(day: UserCalendarEvent, zoneId: ZoneId) {
        withContext(dispatcher) { InsertExceptionAction(this@CalendarRepository5, day, zoneId).invoke() }
    }

    /**
     * Turns each cursor row into an event, then fills notifications and icons with one batched
     * query each. A null cursor yields an empty list. Rows are read from the cursor's current
     * position to the end, and the cursor is left open for the caller to close. The row loop runs
     * on the caller's context; only the two lookups switch to the dispatcher.
     */
    internal suspend fun readEvents(cursor: Cursor?): List<UserCalendarEvent> {
        val events = mutableListOf<UserCalendarEvent>()
        while (cursor != null && cursor.moveToNext()) {
            // Column indexes follow eventProjection order, from 0 for _ID to 11 for
            // CALENDAR_ACCESS_LEVEL. The cursor must be queried with that projection, or columns
            // are misread.
            val id = cursor.getLong(0).toString()
            val calendarId = cursor.getLong(1).toString()
            val eventId = cursor.getLong(2).toString()
            // Null text columns become empty strings, so a row without an RRULE gets an empty
            // rRule.
            val title = cursor.getString(3).orEmpty()
            val description = cursor.getString(4).orEmpty()
            val startTime = cursor.getLong(5)
            val endTime = cursor.getLong(6)
            val allDay = cursor.getInt(7) != 0
            val rRule = cursor.getString(8).orEmpty()
            val hasRRule = rRule.isNotEmpty()
            val hasRDate = !cursor.getString(9).isNullOrEmpty()
            // A non-null ORIGINAL_ID marks an instance that overrides one occurrence of a
            // repeating event. It counts as recurring even without its own RRULE or RDATE.
            val hasInstanceId = !cursor.isNull(10)
            val accessLevel = cursor.getInt(11)

            val isRecurring = hasRRule || hasRDate || hasInstanceId
            // Only EDITOR and OWNER access levels make the event editable; any other level, lower
            // or higher, leaves it read-only. rawStartedAt and rawEndedAt keep the provider millis
            // from before the all-day conversion.
            val event = UserCalendarEvent(
                id = id,
                startedAt = if (allDay) {
                    // Undoes the UTC-midnight storage: the UTC date becomes local midnight in the
                    // current zone, so the day stays the same whatever the offset.
                    Instant.ofEpochMilli(startTime).atZone(ZoneOffset.UTC).toLocalDate()
                        .atStartOfDay(zoneProvider.zoneId).toInstant()
                } else {
                    Instant.ofEpochMilli(startTime)
                },
                endedAt = if (allDay) {
                    // The stored end is the exclusive next-day midnight, and stepping back one
                    // second makes it inclusive. A row from 00:00 UTC to the next 00:00 UTC reads
                    // as local 00:00:00 to 23:59:59 of that one day.
                    Instant.ofEpochMilli(endTime).atZone(ZoneOffset.UTC).toLocalDate()
                        .atStartOfDay(zoneProvider.zoneId).toInstant().minus(1, ChronoUnit.SECONDS)
                } else {
                    Instant.ofEpochMilli(endTime)
                },
                isUndefinedEndedAt = false,
                name = title,
                categoryLabel = null,
                description = description,
                calendarId = calendarId,
                eventId = eventId,
                isAllDay = allDay,
                isEditable = accessLevel == CalendarContract.Events.CAL_ACCESS_EDITOR ||
                        accessLevel == CalendarContract.Events.CAL_ACCESS_OWNER,
                rRule = rRule,
                notifications = listOf(),
                icon = null,
                isRecurrence = isRecurring,
                rawStartedAt = Instant.ofEpochMilli(startTime),
                rawEndedAt = Instant.ofEpochMilli(endTime),
            )
            events.add(event)
        }

        // 通知を取得して紐づける
        val reminders = withContext(dispatcher) {
            // Instances of one repeating event share an eventId, so the id list may repeat values
            // and every such instance gets the same reminders.
            ReminderQuery(ArrayList(events.map { UserCalendarEventId(it.eventId) }), this@CalendarRepository5).query()
        }
        // Matching is by string eventId; events without reminders get an empty list.
        val eventsWithNotifications = events.map {
            it.copy(
                notifications = reminders.filter { reminder -> reminder.userCalendarEventId.value == it.eventId }
            )
        }

        // アイコンを取得して紐づける
        val icons = withContext(dispatcher) {
            QueryExtendedPropertiesAction(ArrayList(events.map { UserCalendarEventId(it.eventId) }), this@CalendarRepository5).invoke()
        }
        // Only the first icon found for an eventId is kept; when none is found, icon stays null.
        return eventsWithNotifications.map { event ->
            event.copy(
                icon = icons
                    .filter { it.userCalendarEventId.value == event.eventId }
                    .firstOrNull(),
            )
        }
    }

    companion object {
        /**
         * Order matters: readEvents reads these columns by index.
         */
        internal val eventProjection = arrayOf(
            CalendarContract.Instances._ID,
            CalendarContract.Instances.CALENDAR_ID,
            CalendarContract.Instances.EVENT_ID,
            CalendarContract.Instances.TITLE,
            CalendarContract.Instances.DESCRIPTION,
            CalendarContract.Instances.BEGIN,
            CalendarContract.Instances.END,
            CalendarContract.Instances.ALL_DAY,
            CalendarContract.Instances.RRULE,
            CalendarContract.Instances.RDATE,
            CalendarContract.Instances.ORIGINAL_ID,
            CalendarContract.Instances.CALENDAR_ACCESS_LEVEL,
        )
        /** The instance columns the calendar screens read, as the graph names them. */
        @JvmField
        val COLUMNS = eventProjection
        internal val dateColumns = arrayOf(
            CalendarContract.Events.DTSTART,
            CalendarContract.Events.DTEND,
        )
        /**
         * Reminder columns: row id, owning event id, minutes before the event, and delivery
         * method.
         */
        internal val reminderProjection = arrayOf(
            CalendarContract.Reminders._ID,
            CalendarContract.Reminders.EVENT_ID,
            CalendarContract.Reminders.MINUTES,
            CalendarContract.Reminders.METHOD,
        )
        /**
         * Extended-property columns: row id, owning event id, and a name and value pair.
         */
        internal val extendedPropertyProjection = arrayOf(
            CalendarContract.ExtendedProperties._ID,
            CalendarContract.ExtendedProperties.EVENT_ID,
            CalendarContract.ExtendedProperties.NAME,
            CalendarContract.ExtendedProperties.VALUE,
        )
    }
}
