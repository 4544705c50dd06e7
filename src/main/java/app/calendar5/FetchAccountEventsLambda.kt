package app.calendar5

import app.mapper2.WidgetMapper
import app.mapper2.unwrap
import app.net.model.GetAllCalendars

class FetchAccountEventsLambda(private val owner: CalendarRepository2) {
    suspend fun invoke(): List<Any?> {
        val api = owner.accountApi
        val locale = owner.localeProvider.getLanguage()
        val zoneId = owner.dateTimeProvider.currentZoneId().id
        // Only the locale and zone id are sent; the seven remaining arguments are always null.
        val response = api.getEvents(locale, zoneId, null, null, null, null, null, null, null)
        // This cast throws if unwrap yields anything other than GetAllCalendars.
        val calendars = response.unwrap() as GetAllCalendars
        return calendars.calendars.map { WidgetMapper.toWidget(it) }
    }
}
