package analytics

/**
 * The content events that a content page reports: a calendar save from the page, an evaluation,
 * an access and a read. [eventName] is the id sent with the event.
 */
enum class AnalyticsEvent(val eventName: String) {
    CALENDAR_SAVE("calendar_save"),
    CONTENT_EVALUATION("content_evaluation"),
    CONTENT_ACCESS("content_access"),
    CONTENT_READ("content_read"),
}
