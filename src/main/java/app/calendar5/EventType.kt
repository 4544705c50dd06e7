package app.calendar5

/**
 * What an [EventAction] did to a device-calendar event.
 */
enum class EventType {
    CREATE,
    UPDATE,
    DELETE,
}
