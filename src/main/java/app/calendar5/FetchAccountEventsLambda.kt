/*
 * Fetches the calendar list from the calendars API with the current language and the date-time
 * provider's zone id, leaving every other argument null, then unwraps the response and maps each
 * calendar through toWidget.
 */
package app.calendar5

import app.cydato.DorveRenMetadata
import app.mapper2.toWidget
import environment.getLanguage
import app.mapper2.unwrap
import app.net.model.GetAllCalendars

class FetchAccountEventsLambda(private val owner: CalendarRepository2) {
    suspend fun invoke(): List<DorveRenMetadata> {
        val api = owner.calendarsApi
        val locale = owner.localeProvider.getLanguage()
        val zoneId = owner.dateTimeProvider.zoneId.id
        val response = api.getEvents(locale, zoneId, null, null, null, null, null, null, null)
        val calendars = response.unwrap()
        return calendars.calendars.map { toWidget(it) }
    }
}
