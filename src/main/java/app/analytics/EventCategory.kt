package app.analytics

/**
 * The category an analytics event is queued under; its [categoryName] is the category string the
 * analytics service receives.
 */
enum class EventCategory(val categoryName: String) {
    REACTION_FEEDBACK("reaction_feedback"),
}
