package app.calendar5

import app.nintendo.model.CharacterType
import app.cydato.DorveRenMetadata
import app.mapper2.toWidget
import app.mapper2.unwrap
import app.net.model.GetRequiredCalendars
import java.time.LocalDate
import java.time.YearMonth
import environment.getLanguage
import kotlinx.coroutines.sync.withLock

/**
 * Loads calendar data for a character.
 */
class CalendarMapLoader(private val store: CalendarRepository2, private val request: CharacterType) {

    /**
     * Fetches required calendars from the API for a given character and updates the store.
     */
    suspend fun loadCalendars(): Map<LocalDate, DorveRenMetadata> {
        val response = store.calendarsApi.getRequiredCalendars(
            langTag = store.localeProvider.getLanguage(),
            timeZone = store.dateTimeProvider.zoneId.id,
            monthId = YearMonth.from(store.dateTimeProvider.currentDate(store.dateTimeProvider.zoneId)).toString(),
        )

        val data = response.unwrap<GetRequiredCalendars>()
        val newCache = linkedMapOf<LocalDate, DorveRenMetadata>()
        // A date repeated in the response keeps its first position in the map but takes the last
        // calendar.
        data.calendars.forEach { newCache[it.date] = toWidget(it.calendar) }
        // The request and mapping run outside the lock, which guards only the swap of the whole
        // map.
        store.mutex.withLock {
            store.cachedDays = newCache
        }
        // The store holds every day of the month; the caller gets the days of its character.
        return newCache.filter { it.value.ip == request }
    }
}
