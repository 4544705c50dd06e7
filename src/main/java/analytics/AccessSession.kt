package analytics

import kotlinx.serialization.Serializable

/**
 * The bottom-navigation tab a content access is counted under when it differs from the tab the
 * content was opened on (the `tab_overwrite` of a content access event).
 */
@Serializable
enum class AccessSession {
    HOME,
    CALENDAR,
    SETTING,
}
