package tracking

/**
 * Where MainActivity was opened from. The key travels as the "DEEP_LINK_KEY_ROUTE" extra of the
 * launch intent and MainActivity maps it back with [entries]; an unknown key reads as UNKNOWN.
 */
enum class EventSource(val key: String) {
    DIRECT_DEEP_LINK("direct_deep_link"),
    NOTIFICATION("notification"),
    WIDGET("widget"),
    UNKNOWN("unknown"),
}
