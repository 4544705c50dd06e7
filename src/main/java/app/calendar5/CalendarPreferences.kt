package app.calendar5

import app.repository.AppRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/*
 * The calendar defaults as CalendarRepository reads them, over the preference entries that
 * AquavastPreferencesDataStore keeps (DefaultCalendarId, DefaultCalendarDuration,
 * DefaultNotificationTime).
 */

/** The default calendar's id; null where none is chosen (the store emits it as ""). */
fun AppRepository.calendarIdFlow(): Flow<String?> =
    getSettingsFlow().map { it.ifEmpty { null } }

/** The default length of a new event, in minutes (60 where none is stored). */
fun AppRepository.calendarDurationFlow(): Flow<Long> =
    getAppSyncSettingFlow().map { it.minutes.toLong() }

/** The default notification time, in minutes before the event; 0 where none is stored. */
fun AppRepository.notificationTimeFlow(): Flow<Long> =
    getSyncFlow().map { (it ?: 0).toLong() }
