package app.calendar9

/**
 * The calendar's device-calendar link: [hideCalendars] closes the link card (the "hide calendars"
 * dialog's answer).
 */
class CalendarListState(private val onHideCalendars: () -> Unit) {
    fun hideCalendars() = onHideCalendars()
}
