/*
 * Serves the home tab's calendar day through a cold flow, holding the repositories, clock and
 * crash reporter that the work needs. Each call to get builds a DayEventsLoader from this
 * repository and the given options, and runs its load inside the flow builder. HomeCalendarData is
 * the payload that a Success state carries, and GetOptions carries the caller's choice about the
 * official-event cache.
 */
package app.calendar10

import app.calendar5.CalendarRepositoryApi
import app.calendar5.DataStoreApi
import app.calendar5.ReminderRepository
import app.cydato.DorveRen
import crash.CrashReporter
import environment.TimeSource
import schedule.DailyScheduleCollection
import schedule.EmptyScheduleImage
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class HomeCalendarRepository(
    internal val ipSkinRepository: DataStoreApi,
    internal val dorveRenRepository: CalendarRepositoryApi,
    internal val eventScheduleSources: EventScheduleSources,
    internal val calendarHelper: ZoneUpdater,
    internal val eventCalendarRepository: ReminderRepository,
    internal val dateTimeProvider: TimeSource,
    internal val crashlytics: CrashReporter,
) {

    /**
     * The home tab's calendar day: preparation states while the day's animation is fetched, then
     * the day with its animation and schedule.
     */
    fun get(options: GetOptions): Flow<DorveRenState> = flow {
        // Plain this inside the flow builder is the FlowCollector, so the repository needs its
        // qualified label. A new loader is built each time the flow is collected, so each
        // collector starts its own load.
        with(DayEventsLoader(this@HomeCalendarRepository, options)) { load() }
    }

    data class HomeCalendarData(
        val today: LocalDate,
        val dorveRen: DorveRen,
        val scheduleCollection: DailyScheduleCollection,
        val playDorveRenWhenReady: Boolean,
        val playEnabled: Boolean,
        val zoneId: ZoneId,
        val emptyScheduleImage: EmptyScheduleImage,
    )

    /**
     * Defaults to false, so GetOptions() with no arguments leaves the official-event cache off.
     */
    data class GetOptions(
        val useOfficialEventCache: Boolean = false,
    )

    /**
     * Only Success carries HomeCalendarData; InPreparationDorveRen carries none.
     */
    sealed class DorveRenState {
        data object InPreparationDorveRen : DorveRenState()
        data class Success(val data: HomeCalendarData) : DorveRenState()
    }
}
