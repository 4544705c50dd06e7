package app.calendar5

import app.nintendo.model.CharacterType
import app.mapper2.toWidget
import app.mapper2.unwrap
import app.net.model.GetRequiredCalendars
import kotlinx.coroutines.sync.withLock

/**
 * Loads calendar data for a character.
 */
class CalendarMapLoader(private val store: CalendarRepository2, private val request: CharacterType) {

    /**
     * Fetches required calendars from the API for a given character and updates the store.
     */
    suspend fun loadCalendars(): LinkedHashMap<String, CalendarWidget> {
        val response = store.calendarsApi.getRequiredCalendars(
            langTag = store.localeProvider.getLanguage(),
            timeZone = store.dateTimeProvider.getZoneId().id,
            monthId = request.id,
        )

        val data = response.unwrap<GetRequiredCalendars>()
        val newCache = linkedMapOf<String, CalendarWidget>()
        // A date repeated in the response keeps its first position in the map but takes the last
        // calendar.
        data.calendars.forEach { newCache[it.date] = it.calendar.toWidget() }
        // The request and mapping run outside the lock, which guards only the swap of the whole
        // map.
        store.mutex.withLock {
            store.cachedDays = newCache
        }
        // The returned map is the same instance now held in the store.
        return newCache
    }
}
