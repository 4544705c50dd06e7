/*
 * Provides fixed sample schedules: one official event and one user calendar event, each with
 * all-day variants and an open-ended official variant. Every variant is built with data-class
 * copy, so a change to a base sample flows into every variant that does not override that field.
 * The base times run from 12:00 to 18:00 UTC on one shared day.
 */
package schedule

import java.time.Instant
import java.time.ZoneOffset
import java.time.ZonedDateTime

/**
 * Properties initialize in declaration order, so each base sample must stay above the copies that
 * read it. Moving a copy above its base would make it read a not-yet-initialized value.
 */
object ScheduleSamples {

    /**
     * Uses the 15-minute enabled notification setting. Its description is a single group holding
     * one plain item.
     */
    val officialEvent: Schedule.OfficialEvent =
        Schedule.OfficialEvent(
            id = "official1",
            startedAt = ZonedDateTime.of(2024, 4, 19, 12, 0, 0, 0, ZoneOffset.UTC).toInstant(),
            endedAt = ZonedDateTime.of(2024, 4, 19, 18, 0, 0, 0, ZoneOffset.UTC).toInstant(),
            isAllDay = false,
            isUndefinedEndedAt = false,
            name = "defaultOfficialEvent",
            isHidden = false,
            largeCategory = "category",
            categoryLabel = "largeCategory",
            linkContentId = "",
            notificationSetting = ScheduleNotificationSetting.enabledWithMinutes(15),
            linkSpotId = null,
            iconUrl = "url",
            isHomeDisplayable = true,
            isOther = false,
            nintendoMusicUrl = null,
            descriptionSegments = listOf(DescriptionSegment.Group(listOf(DescriptionSegment.Group.Item.Plain("memo")))),
        )

    /**
     * Keeps officialEvent's eventId and every other field; only the midnight start, far-future
     * end and undefined-end flag differ.
     */
    val officialEventOpenEnded: Schedule.OfficialEvent =
        officialEvent.copy(
            startedAt = ZonedDateTime.of(2024, 4, 19, 0, 0, 0, 0, ZoneOffset.UTC).toInstant(),
            endedAt = ZonedDateTime.of(9999, 12, 31, 0, 0, 0, 0, ZoneOffset.UTC).toInstant(),
            isUndefinedEndedAt = true,
        )

    /**
     * Spans midnight to 23:59:59 plus 59 nanoseconds, because the last argument of
     * ZonedDateTime.of is nanoseconds, so the end stays inside the same UTC day. It keeps the id
     * "official1", so it shares that id with officialEvent.
     */
    val allDayOfficialEvent: Schedule.OfficialEvent =
        officialEvent.copy(
            startedAt = ZonedDateTime.of(2024, 4, 19, 0, 0, 0, 0, ZoneOffset.UTC).toInstant(),
            endedAt = ZonedDateTime.of(2024, 4, 19, 23, 59, 59, 59, ZoneOffset.UTC).toInstant(),
            isAllDay = true,
            name = "allDayOfficialEvent",
        )

    /**
     * Has no icon and no reminders; not recurring, so its raw times are its own times.
     */
    val userEvent: Schedule.UserCalendarEvent =
        Schedule.UserCalendarEvent(
            id = "user1",
            startedAt = ZonedDateTime.of(2024, 4, 19, 12, 0, 0, 0, ZoneOffset.UTC).toInstant(),
            endedAt = ZonedDateTime.of(2024, 4, 19, 18, 0, 0, 0, ZoneOffset.UTC).toInstant(),
            isAllDay = false,
            isUndefinedEndedAt = false,
            name = "defaultUserEvent",
            categoryLabel = null,
            description = "defaultUserEvent description",
            calendarId = "calendar1",
            eventId = "eventId1",
            notifications = listOf(),
            icon = null,
            isRecurrence = false,
            isEditable = true,
            rRule = "",
            rawStartedAt = ZonedDateTime.of(2024, 4, 19, 12, 0, 0, 0, ZoneOffset.UTC).toInstant(),
            rawEndedAt = ZonedDateTime.of(2024, 4, 19, 18, 0, 0, 0, ZoneOffset.UTC).toInstant(),
        )

    /**
     * The copy does not touch rawStartedAt or rawEndedAt. The raw times therefore stay at 12:00
     * and 18:00, while startedAt and endedAt cover the whole day. It also keeps the id "user1" and
     * eventId "eventId1" from userEvent.
     */
    val allDayUserEvent: Schedule.UserCalendarEvent =
        userEvent.copy(
            startedAt = ZonedDateTime.of(2024, 4, 19, 0, 0, 0, 0, ZoneOffset.UTC).toInstant(),
            endedAt = ZonedDateTime.of(2024, 4, 19, 23, 59, 59, 59, ZoneOffset.UTC).toInstant(),
            isAllDay = true,
            name = "allDayUserEvent",
        )

}
