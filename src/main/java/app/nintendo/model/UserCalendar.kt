package app.nintendo.model

/**
 * One of the device's calendars that the app can put events in: its provider id, display name,
 * colour (ARGB), the calendar's own name (the Google calendar id for Google accounts), the account
 * it belongs to, and whether the user may add and change events in it.
 */
data class UserCalendar(
    val color: Int,
    val id: String,
    val name: String,
    val googleCalendarId: String,
    val accountName: String,
    val canEditEvent: Boolean,
)
