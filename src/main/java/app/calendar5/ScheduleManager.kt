/*
 * Keeps device alarms for official events in step with the server. loadAllEvents fetches the
 * schedules and marks every fetched event for registration. It marks every stored entity the
 * server no longer lists for cancellation, then works through the entries one id at a time under a
 * mutex. Notify times are compared with a server clock estimated from the fetched server time plus
 * elapsed realtime, so device clock changes do not shift it.
 */
package app.calendar5

import android.os.SystemClock
import app.api.EventSchedulesApi
import app.crashlytics.Crashlytics
import app.mapper2.toEventSchedule
import app.mapper2.unwrap
import app.notify.AlarmId
import app.notify.AlarmScheduler
import app.notify2.NotificationNavigator
import data.store.DataStore
import environment.AndroidLocaleResolver
import environment.getLanguage
import environment.TimeSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.time.Instant
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import schedule.NotifyEventScheduleList
import schedule.Schedule

internal class ScheduleManager(
    private val alarmScheduler: AlarmScheduler,
    private val dataStore: DataStore,
    private val eventSchedulesApi: EventSchedulesApi,
    private val deviceInfoProvider: NotificationNavigator,
    private val dateTimeProvider: TimeSource,
    private val localeProvider: AndroidLocaleResolver,
    private val crashlytics: Crashlytics,
    private val alarmDispatcher: CoroutineDispatcher,
) : EventDataSource {

    /**
     * Pending work for one event id: Register holds the fetched schedule to alarm, and Unregister
     * holds only the id of a stored event the server dropped.
     */
    private sealed class ScheduleEntry {
        data class Register(val schedule: Schedule.OfficialEvent) : ScheduleEntry()
        data class Unregister(val id: String) : ScheduleEntry()
    }

    /**
     * Held for the bulk refill and for each single-entry step, so other holders of the lock cannot
     * run in the middle of one.
     */
    private val mutex = Mutex()
    private val scheduleEntries = ConcurrentHashMap<String, ScheduleEntry>()

    /**
     * Clears without the mutex; ids already snapshotted by loadAllEvents then read null and are
     * skipped.
     */
    override suspend fun awaitCompletion() {
        scheduleEntries.clear()
    }

    override suspend fun loadAllEvents() {
        val storedEntities = dataStore.loadAll()
        val localInfo = localeProvider.getLanguage()
        val timeZoneInfo = dateTimeProvider.zoneId.id
        val result = eventSchedulesApi.fetchEventSchedules(
            localInfo, timeZoneInfo, null, null, null, null, null, null
        ).unwrap()
        // Read right after the fetch so it pairs with the server time; later elapsed-realtime
        // deltas are added to that pair.
        val localTimeMillisOnFetched = SystemClock.elapsedRealtime()
        val remoteScheduleList = NotifyEventScheduleList(
            eventScheduleList = ArrayList(result.eventSchedules.map { it.toEventSchedule() }),
            serverTimeMillisOnFetched = result.userBasicInfo.serverTime * 1000,
        )
        val remoteEntries = buildMap {
            remoteScheduleList.eventScheduleList.forEach {
                // The cast throws if a fetched schedule is not an OfficialEvent.
                put(it.id, ScheduleEntry.Register(it as Schedule.OfficialEvent))
            }
        }
        val remoteIds = remoteScheduleList.eventScheduleList.map { it.id }
        // Only stored ids missing from the fetched list become Unregister, so no id is in both
        // maps.
        val localEntries = buildMap {
            storedEntities
                .filter { entity -> entity.id !in remoteIds }
                .forEach { entity ->
                    put(entity.id, ScheduleEntry.Unregister(entity.id))
                }
        }
        // Replaces any older pending work, then snapshots the keys; each id is handled in its own
        // lock hold, letting other lock holders run between entries.
        val entries = mutex.withLock {
            scheduleEntries.clear()
            scheduleEntries.putAll(remoteEntries)
            scheduleEntries.putAll(localEntries)
            scheduleEntries.keys.toMutableList()
        }
        while (entries.isNotEmpty()) {
            mutex.withLock {
                val id = entries.removeAt(0)
                // Re-read from the map because awaitCompletion or refreshEvents may have cleared
                // it after the snapshot.
                when (val entry = scheduleEntries[id]) {
                    is ScheduleEntry.Register -> {
                        val schedule = entry.schedule
                        // Notify the configured number of minutes before the event
                        val beforeNotifyDateTime = schedule.notificationSetting.notificationMinutes?.let { beforeNotify ->
                            schedule.startedAt.minusSeconds(TimeUnit.MINUTES.toSeconds(beforeNotify.minutes.toLong()))
                        }

                        // No alarm is set when the minutes are unset. Example: a start of
                        // 10:00:00Z with 15 minutes gives 09:45:00Z.
                        if (beforeNotifyDateTime != null) {
                            val (serverTimeMillis, localTimeMillis) = remoteScheduleList.run {
                                serverTimeMillisOnFetched to localTimeMillisOnFetched
                            }
                            // Estimated server now. Example: a server time of 1,000,000 ms at
                            // fetch and 5,000 ms elapsed since give 1,005,000 ms.
                            val currentDateTime = Instant.ofEpochMilli(
                                serverTimeMillis + (SystemClock.elapsedRealtime() - localTimeMillis)
                            )
                            // Notify times at or before that estimate get no alarm.
                            if (beforeNotifyDateTime > currentDateTime) {
                                registerEvents(
                                    schedule = schedule,
                                    beforeEventNotifyDateTime = beforeNotifyDateTime,
                                )
                            }
                        }
                    }
                    is ScheduleEntry.Unregister -> {
                        unregisterEvents(
                            eventId = entry.id,
                        )
                    }
                    // Ignore non-handled cases
                    null -> { /*NO OP*/ }
                }

                // Removed whether handled or not, null entries included.
                scheduleEntries.remove(id)
            }
        }
    }

    /**
     * Re-arms the alarm of a stored entity at its stored notifyAt epoch millis, with an intent
     * built without a schedule; returns null when no entity has this id.
     */
    override suspend fun observeEvents(id: String): Any? {
        return withContext(alarmDispatcher) {
            val entity = dataStore.loadById(id) ?: return@withContext null
            alarmScheduler.scheduleAlarm(
                AlarmId.OfficialEventAlarmId(entity.id), Instant.ofEpochMilli(entity.notifyAt),
                deviceInfoProvider.createCalendarIntent(null),
            )
        }
    }

    /**
     * Failures are reported to Crashlytics, not thrown; cancellation is rethrown.
     */
    override suspend fun removeEvent(id: String) {
        kotlin.runCatching {
            dataStore.remove(id)
        }.onFailure {
                if (it is CancellationException) throw it

                crashlytics.recordException(it)
        }
    }

    override suspend fun fetchCalendars(event: Schedule.OfficialEvent): Any? {
        return withContext(alarmDispatcher) {
            dataStore.loadById(event.id)
        }
    }

    /**
     * Cancels the alarm of every stored entity, one mutex hold each; the stored entities
     * themselves are left in place.
     */
    override suspend fun refreshEvents() {
        scheduleEntries.clear()
        val storedEntities = dataStore.loadAll()
        storedEntities.forEach {
            mutex.withLock {
                unregisterEvents(it.id)
            }
        }
    }

    private suspend fun registerEvents(
        schedule: Schedule.OfficialEvent,
        beforeEventNotifyDateTime: Instant,
    ) = withContext(alarmDispatcher) {
        alarmScheduler.scheduleAlarm(
            AlarmId.OfficialEventAlarmId(schedule.id), beforeEventNotifyDateTime,
            deviceInfoProvider.createCalendarIntent(schedule),
        )
    }

    /**
     * Cancels by the same OfficialEventAlarmId(eventId) that registerEvents schedules under.
     */
    private suspend fun unregisterEvents(eventId: String) = withContext(alarmDispatcher) {
        alarmScheduler.cancelAlarm(AlarmId.OfficialEventAlarmId(eventId), deviceInfoProvider.createCalendarIntent(null))
    }
}
