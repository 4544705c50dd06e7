/*
 * Serves event schedules: single schedules and updates go to the remote schedules API with the
 * resolved language and zone id, and day ranges come from a per-day cache only when every day is
 * cached, otherwise from a day loader. Cache reads run under the mutex. Most API and loader calls
 * switch to the injected dispatcher, and an update's not-found error code is rethrown as a
 * distinct wrapper.
 */
package app.calendar5

import app.api.EventSchedulesApi
import app.error2.IllegalStateWrapper
import app.mapper2.checkSuccess
import app.mapper2.toEventSchedule
import app.mapper2.unwrap
import app.net.model.UpdateScheduleRequest as EventScheduleUpdateBody
import app.nintendo.model.StatusCodeException
import app.repository.AppRepository
import environment.AndroidLocaleResolver
import environment.TimeSource
import environment.getLanguage
import environment.getZoneId
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import schedule.DailyScheduleCollection
import schedule.Schedule

class EventScheduleRepository(
    val eventSchedulesApi: EventSchedulesApi,
    val localeResolver: AndroidLocaleResolver,
    val dateTimeProvider: TimeSource,
    val context: CoroutineDispatcher,
    val aquavastPreferencesDataStore: AppRepository
) : CalendarRepository3 {
    /**
     * Shared flow with no replay, so changes() subscribers see only emissions made after they
     * start collecting.
     */
    val updatesChannel = MutableSharedFlow<Any>()
    val updates: SharedFlow<Any> = updatesChannel.asSharedFlow()
    val mutex = Mutex()
    /**
     * Per-day cache read by syncRange under mutex; a miss for any single day sends the whole range
     * to the loader.
     */
    var cache: Map<DailyScheduleCacheKey, DailyScheduleCollection> = emptyMap()

    override suspend fun deleteById(id: Long?) =
        withContext(this.context) { EventReminderFetcher(this@EventScheduleRepository, id).fetch() }

    override suspend fun updateEvent(event: Schedule.OfficialEvent) {
        withContext(this.context) { applyReminder(this@EventScheduleRepository, event) }
    }

    override suspend fun insertEvent() {
        this.aquavastPreferencesDataStore.loadStatus()
    }

    override fun changes(): SharedFlow<Any> {
        return updates
    }

    override suspend fun applyChange() = this.aquavastPreferencesDataStore.videoStore.first()

    /**
     * Sends the device language, zone id and schedule id with six null optional arguments, unwraps
     * the response and maps its eventSchedule DTO to the domain type.
     */
    override suspend fun fetchAccount(scheduleId: String) = withContext(this.context) {
        val response = eventSchedulesApi.getEventSchedule(
            localeResolver.getLanguage(),
            dateTimeProvider.getZoneId().id,
            scheduleId,
            null, null, null, null, null, null
        )
        val eventScheduleDto = response.unwrap()
        val dtoObj = eventScheduleDto.eventSchedule
        dtoObj.toEventSchedule()
    }

    override suspend fun replaceEvent(event: Schedule.OfficialEvent) {
        withContext(this.context) { updateSettings(this@EventScheduleRepository, event) }
    }

    override suspend fun syncRange(
        startDate: LocalDate,
        endDate: LocalDate,
        zoneId: ZoneId,
        useCache: Boolean
    ): List<DailyScheduleCollection> {
        if (useCache) {
            // Day difference, one less than the day count: a start and end three days apart give
            // 3, so four keys are looked up and all four must hit.
            val daysToFetch = ChronoUnit.DAYS.between(startDate, endDate)
            val allLoadedDays = this.mutex.withLock {
                (0L..daysToFetch).mapNotNull { i ->
                    val newDate = startDate.plusDays(i)
                    val locale = this.localeResolver.getLanguage()
                    cache[DailyScheduleCacheKey(newDate, zoneId, locale)]
                }
            }
            // The cache is only used when every day of the range is present.
            if (allLoadedDays.size.toLong() == daysToFetch + 1) {
                return allLoadedDays
            }
        }
        // Reached when useCache is false or any day missed; the loader gets the full range, not
        // just the missing days.
        val loaderResult = withContext(this.context) {
            EventDayLoader(this@EventScheduleRepository, zoneId, startDate, endDate).load()
        }
        return loaderResult
    }

    /**
     * Key with hand-written equals and hashCode over all three fields, so lookups match by content
     * rather than identity.
     */
    class DailyScheduleCacheKey(
        localDate: LocalDate,
        zoneId: ZoneId,
        language: String
    ) {
        val localDate: LocalDate
        val zoneId: ZoneId
        val language: String

        init {
            this.localDate = localDate
            this.zoneId = zoneId
            this.language = language
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DailyScheduleCacheKey) return false
            if (!this.localDate.equals(other.localDate)) return false
            if (this.zoneId != other.zoneId) return false
            if (!this.language.equals(other.language)) return false
            return true
        }

        /**
         * Folds the three field hashes with multiplier 31, consistent with equals because both use
         * the same fields.
         */
        override fun hashCode(): Int {
            return ((this.localDate.hashCode() * 31 + this.zoneId.hashCode()) * 31) + this.language.hashCode()
        }

        override fun toString(): String {
            return "DailyScheduleCacheKey(localDate=" + this.localDate + ", zoneId=" + this.zoneId + ", language=" + this.language + ")"
        }
    }

    companion object {
        /**
         * Runs on the caller's dispatcher; sends the update body for the schedule's id with the
         * current language and zone, and throws if checkSuccess rejects the response.
         */
        suspend fun refreshSchedule(repository: EventScheduleRepository, schedule: Schedule, params: EventScheduleUpdateBody) {
            try {
                val api = repository.eventSchedulesApi
                val language = repository.localeResolver.getLanguage()
                val zoneIdString = repository.dateTimeProvider.getZoneId().id
                val scheduleId = schedule.id
                val response = api.updateEventSchedule(
                    language,
                    zoneIdString,
                    scheduleId,
                    null, null, null, null, null, null,
                    params
                )
                // Only StatusCodeException is caught below; a null serverError or any other code
                // is rethrown unchanged.
                response.checkSuccess()
            } catch (serverException: StatusCodeException) {
                // A missing schedule is reported with its own exception type.
                when (serverException.serverError?.errorCode) {
                    "EVENT_SCHEDULE_NOT_FOUND" -> {
                        throw IllegalStateWrapper(serverException)
                    }
                    else -> throw serverException
                }
            }
        }
    }
}
