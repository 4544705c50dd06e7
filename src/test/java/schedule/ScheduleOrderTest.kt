/*
 * Checks how one day's schedule items are ordered, using instants built in the Asia/Tokyo zone.
 * The first test sorts a DailyScheduleCollection's visible items with OngoingComparator. The
 * second sorts a mix of official and user events with four comparators, each wrapping the next.
 */
package schedule

import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime

class ScheduleOrderTest {
    private val zone = ZoneId.of("Asia/Tokyo")
    private val day = LocalDate.of(2026, 12, 16)

    /**
     * For example, at(day, 19) is 19:00 Tokyo time, which is 10:00 UTC because the zone is UTC+9
     * with no daylight saving.
     */
    private fun at(date: LocalDate, hour: Int): Instant = ZonedDateTime.of(date.atTime(hour, 0), zone).toInstant()

    /**
     * Only the id, the times and the two flags vary. The name repeats the id, so a sorted list can
     * be checked by its ids alone.
     */
    private fun official(
        id: String,
        start: Instant,
        end: Instant,
        allDay: Boolean = false,
        undefinedEnd: Boolean = false,
    ) = Schedule.OfficialEvent(
        id = id,
        startedAt = start,
        endedAt = end,
        isUndefinedEndedAt = undefinedEnd,
        isAllDay = allDay,
        name = id,
        isHidden = false,
        notificationSetting = ScheduleNotificationSetting.disabled(),
        categoryLabel = null,
        iconUrl = "",
        linkContentId = "",
        linkSpotId = null,
        isHomeDisplayable = true,
        isOther = false,
        largeCategory = "event",
        nintendoMusicUrl = null,
        descriptionSegments = emptyList(),
    )

    private fun user(id: String, start: Instant, end: Instant) = Schedule.UserCalendarEvent(
        id = id,
        startedAt = start,
        endedAt = end,
        isUndefinedEndedAt = false,
        isAllDay = false,
        name = id,
        categoryLabel = null,
        description = "",
        calendarId = "1",
        eventId = id,
        notifications = emptyList(),
        icon = null,
        isRecurrence = false,
        isEditable = true,
        rRule = "",
        rawStartedAt = start,
        rawEndedAt = end,
    )

    @Test
    fun dayListPutsAllDayThenEventsSpanningTheDayThenTheRest() {
        val evening = official("evening", at(day, 19), at(day, 20))
        val allDay = official("allDay", at(day, 0), at(day.plusDays(1), 0), allDay = true)
        // Starts two days before the day and ends three days after it, so it covers the whole day.
        val week = official("week", at(day.minusDays(2), 10), at(day.plusDays(3), 10))
        val collection = DailyScheduleCollection(day, listOf(evening, allDay, week), holiday = null)

        val sorted = collection.visibleItems.sortedWith(OngoingComparator(collection, zone))

        // evening was listed first but sorts last, after the all-day item and the item spanning
        // the day.
        assertEquals(listOf("allDay", "week", "evening"), sorted.map { it.id })
        assertEquals(false, evening.isSpanningDay(day, zone))
        assertEquals(true, allDay.isOccurringOn(day.plusDays(30), zone))
    }

    @Test
    fun sameStartSortsOpenEndedFirstThenEarlierEndThenUserEvents() {
        val comparator = EventTypeComparator(TieBreakerComparator(AllDayComparator(StartTimeComparator())))
        val early = official("early", at(day, 9), at(day, 10))
        // The end equals the start, and only the undefinedEnd flag marks the end as open.
        val openEnded = official("openEnded", at(day, 10), at(day, 10), undefinedEnd = true)
        val short = official("short", at(day, 10), at(day, 11))
        val long = official("long", at(day, 10), at(day, 15))
        val mine = user("mine", at(day, 10), at(day, 11))

        val sorted = listOf(long, short, mine, openEnded, early).sortedWith(comparator)

        // early leads on its 9:00 start. Among the 10:00 starts, openEnded comes first, then the
        // user event mine, then short (ends 11:00) and then long (ends 15:00).
        assertEquals(listOf("early", "openEnded", "mine", "short", "long"), sorted.map { it.id })
    }
}
