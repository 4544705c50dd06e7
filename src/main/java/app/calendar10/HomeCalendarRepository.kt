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

class HomeCalendarRepository(
    private val ipSkinRepository: DataStoreApi,
    private val dorveRenRepository: CalendarRepositoryApi,
    private val eventScheduleSources: EventScheduleSources,
    private val calendarHelper: ZoneUpdater,
    private val eventCalendarRepository: ReminderRepository,
    private val dateTimeProvider: TimeSource,
    private val crashlytics: CrashReporter,
) {

    /**
     * Groups the day, its animation, schedule, playback flags, zone and empty-schedule image into
     * one value.
     */
    data class HomeCalendarData(
        val today: LocalDate,
        val dorveRen: DorveRen,
        val scheduleCollection: DailyScheduleCollection,
        val playDorveRenWhenReady: Boolean,
        val playEnabled: Boolean,
        val zoneId: ZoneId,
        val emptyScheduleImage: EmptyScheduleImage,
    )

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
