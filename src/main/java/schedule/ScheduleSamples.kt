package schedule

import java.time.Instant
import java.time.ZoneOffset
import java.time.ZonedDateTime

/**
 * Fixed UTC instants keep these samples independent of the device time zone.
 */
object ScheduleSamples {

    val officialEvent: Schedule.OfficialEvent =
        Schedule.OfficialEvent(
            eventId = "official1",
            startedAt = ZonedDateTime.of(2024, 4, 19, 12, 0, 0, 0, ZoneOffset.UTC).toInstant(),
            endedAt = ZonedDateTime.of(2024, 4, 19, 18, 0, 0, 0, ZoneOffset.UTC).toInstant(),
            isAllDay = false,
            isUndefinedEndedAt = false,
            name = "defaultOfficialEvent",
            summary = "",
            largeCategory = "category",
            smallCategory = "largeCategory",
            openCategory = "",
            notificationSetting = ScheduleNotificationSetting.enabledWithMinutes(15),
            description = null,
            officialSiteUrl = "url",
            isMarked = true,
            canEditNotificationSetting = false,
            accept = "",
            groupingId = null,
            annotatedStringValue = listOf(DescriptionSegment.Paragraph(listOf(DescriptionSegment.Paragraph.Run.Text("memo")))),
        )

    /**
     * Keeps officialEvent's eventId and every other field; only the midnight start and far-future
     * end differ.
     */
    val officialEventOpenEnded: Schedule.OfficialEvent =
        officialEvent.copy(
            startedAt = ZonedDateTime.of(2024, 4, 19, 0, 0, 0, 0, ZoneOffset.UTC).toInstant(),
            endedAt = ZonedDateTime.of(9999, 12, 31, 0, 0, 0, 0, ZoneOffset.UTC).toInstant(),
            isUndefinedEndedAt = false,
        )

    /**
     * ZonedDateTime.of takes nanoseconds last, so the end is 59 ns past 23:59:59 rather than a
     * full day. eventId stays official1.
     */
    val allDayOfficialEvent: Schedule.OfficialEvent =
        officialEvent.copy(
            startedAt = ZonedDateTime.of(2024, 4, 19, 0, 0, 0, 0, ZoneOffset.UTC).toInstant(),
            endedAt = ZonedDateTime.of(2024, 4, 19, 23, 59, 59, 59, ZoneOffset.UTC).toInstant(),
            isAllDay = true,
            name = "allDayOfficialEvent",
        )

    /**
     * Has no notification setting and no reminders. createdAt (03:00) and lastUpdatedAt (09:00)
     * both precede startedAt (12:00 UTC).
     */
    val userEvent: Schedule.UserCalendarEvent =
        Schedule.UserCalendarEvent(
            eventId = "user1",
            startedAt = ZonedDateTime.of(2024, 4, 19, 12, 0, 0, 0, ZoneOffset.UTC).toInstant(),
            endedAt = ZonedDateTime.of(2024, 4, 19, 18, 0, 0, 0, ZoneOffset.UTC).toInstant(),
            isAllDay = false,
            isUndefinedEndedAt = false,
            name = "defaultUserEvent",
            summary = null,
            description = "defaultUserEvent description",
            calendarId = "calendar1",
            userCalendarEventId = UserCalendarEventId("eventId1"),
            reminderMinutes = listOf(),
            notificationSetting = null,
            readOnly = false,
            canEditNotificationSetting = true,
            location = "",
            createdAt = ZonedDateTime.of(2024, 4, 19, 3, 0, 0, 0, ZoneOffset.UTC).toInstant(),
            lastUpdatedAt = ZonedDateTime.of(2024, 4, 19, 9, 0, 0, 0, ZoneOffset.UTC).toInstant(),
        )

    /**
     * Shares userEvent's eventId, so the two differ only in times, isAllDay and name.
     */
    val allDayUserEvent: Schedule.UserCalendarEvent =
        userEvent.copy(
            startedAt = ZonedDateTime.of(2024, 4, 19, 0, 0, 0, 0, ZoneOffset.UTC).toInstant(),
            endedAt = ZonedDateTime.of(2024, 4, 19, 23, 59, 59, 59, ZoneOffset.UTC).toInstant(),
            isAllDay = true,
            name = "allDayUserEvent",
        )

}
