/*
 * Chooses a schedule entry of a given CharacterType for a day and keeps that choice stable by
 * storing its key and date in AppRepository. findNextEvent returns the stored entry when the
 * stored date and key still match. Otherwise it picks another entry and saves it. refreshReminders
 * clears both stored values so the next call picks again.
 */
package app.calendar5

import kotlinx.coroutines.flow.first
import app.nintendo.model.CharacterType
import app.repository.AppRepository
import java.time.LocalDate
import kotlin.random.Random
import schedule.EmptyScheduleImage as ScheduleEntry

class ReminderRepository(
    private val aquavastPreferencesDataStore: AppRepository,
) {
    suspend fun findNextEvent(date: LocalDate, type: CharacterType, count: Long): ScheduleEntry {
        val scheduleDate = aquavastPreferencesDataStore.getLocalDateStore().first()
        val scheduleId = aquavastPreferencesDataStore.getDeviceStore().first()
        val schedules = ScheduleEntry.byType[type] ?: emptyList()
        val currentSchedule = schedules.firstOrNull { it.key == scheduleId }
        // Example: if the stored date equals date and the stored key is in the list, the same
        // entry is returned and nothing is written.
        if (scheduleDate == date && currentSchedule != null) {
            return currentSchedule
        }
        // Pick another entry of this type at random, seeded with count.
        val nextSchedule = schedules
            .filter { it !== currentSchedule }
            .randomOrNull(Random(count))
            ?: return ScheduleEntry.NOT_FOUND
        aquavastPreferencesDataStore.saveKey(nextSchedule.key)
        aquavastPreferencesDataStore.saveDay(date)
        return nextSchedule
    }

    suspend fun refreshReminders() {
        aquavastPreferencesDataStore.saveDay(null)
        aquavastPreferencesDataStore.saveKey(null)
    }
}
