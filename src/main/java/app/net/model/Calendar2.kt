package app.net.model

/** The calendar of one day as the required-calendars and all-calendars answers carry it. */
typealias Calendar2 = Calendar
