package app.net.model

/** The body of an event schedule update, as the repository names it. */
typealias EventScheduleUpdateBody = UpdateScheduleRequest
