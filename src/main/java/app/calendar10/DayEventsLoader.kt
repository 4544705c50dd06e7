/*
 * Builds today's home calendar state as a flow of DorveRenState. It reads the zone and current
 * settings, then takes the repository's day map for those settings from cache, fetching uncached
 * when the cache lacks today. It then downloads assets, picks the asset matching today's entry,
 * loads today's schedules and emits one Success. InPreparation is emitted before the uncached
 * fetch and when the asset download reports false.
 */
package app.calendar10

import app.calendar10.HomeCalendarRepository.DorveRenState
import app.calendar10.HomeCalendarRepository.GetOptions
import app.calendar10.HomeCalendarRepository.HomeCalendarData
import app.cydato.DorveRen
import app.error2.MessageException
import schedule.DailyScheduleCollection
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import java.time.LocalDate
import java.time.ZoneId

/**
 * All collaborators come from [owner], while [request] only supplies the schedule cache flag.
 */
internal class DayEventsLoader(
    private val owner: HomeCalendarRepository,
    private val request: GetOptions
) {
    /**
     * Emits zero or more InPreparationDorveRen states, then one SuccessDorveRen, or
     * throws before emitting success.
     */
    suspend fun FlowCollector<DorveRenState>.load() {
        // Read once so today's date, the schedules and the result all share one zone.
        val zoneId = owner.dateTimeProvider.zoneId
        owner.calendarHelper.updateZone()

        val ip = owner.ipSkinRepository.observeSettings().first()

        val today = owner.dateTimeProvider.currentDate(zoneId)

        // A cached map without today is dropped whole, even if it has later days; otherwise past
        // days are cut, e.g. keys 3..10 with today 5 keep 5..10, and with today 12 become empty.
        val upcomingDays = owner.dorveRenRepository.getDaysOfType(ip, useCache = true)
            .let { upcoming ->
                if (!upcoming.containsKey(today)) {
                    emptyMap()
                } else {
                    upcoming.filterKeys { it >= today }
                }
            }

        // The uncached map is used as returned, without dropping past days.
        val days = if (upcomingDays.isEmpty()) {
            emit(DorveRenState.InPreparationDorveRen)
            owner.dorveRenRepository.getDaysOfType(ip, useCache = false)
        } else {
            upcomingDays
        }

        val pending = days.values.toList()

        // A false result only emits another InPreparation; loading goes on.
        if (!owner.dorveRenRepository.downloadAssets(pending)) {
            emit(DorveRenState.InPreparationDorveRen)
        }
        val animation = owner.dorveRenRepository.fetchCalendars(pending).find {
            it.id == days[today]?.id
        } ?: run {
            // No fetched calendar has today's id, so the error is recorded and thrown and no
            // Success is emitted.
            val message = "Cannot get: date=$today, ip=${ip.name}"
            val throwable = MessageException(message)
            owner.crashlytics.recordException(throwable)
            throw throwable
        }
        val calendarEvents = emitCalendarEvents(
            today = today,
            zoneId = zoneId,
            sources = owner.eventScheduleSources,
            skipCache = request.useOfficialEventCache
        )
        val playEnabled = owner.dorveRenRepository.refreshCache()
        val lastShownDate = owner.dorveRenRepository.lastShownDate()
        val emptyScheduleImage = owner.eventCalendarRepository.findNextEvent(today, ip, today.toEpochDay())
        // The animation plays when ready only if it was not already shown today.
        emit(
            DorveRenState.Success(
                data = HomeCalendarData(
                    today = today,
                    dorveRen = DorveRen(
                        date = today,
                        asset = animation
                    ),
                    scheduleCollection = calendarEvents,
                    playDorveRenWhenReady = lastShownDate != today,
                    playEnabled = playEnabled,
                    zoneId = zoneId,
                    emptyScheduleImage = emptyScheduleImage
                )
            )
        )
    }

    /**
     * Loads the schedules of [today] from [sources] in its own coroutine scope.
     */
    private suspend fun FlowCollector<DorveRenState>.emitCalendarEvents(
        today: LocalDate,
        zoneId: ZoneId,
        sources: EventScheduleSources,
        skipCache: Boolean
    ): DailyScheduleCollection {
        // The loader works in this scope, which returns only after every child finishes; a failing
        // child cancels the rest.
        return coroutineScope {
            HomeCalendarScheduleLoader(
                date = today,
                zoneId = zoneId,
                eventScheduleSources = sources,
                useOfficialEventCache = skipCache
            ).load(this)
        }
    }
}
