package analytics

import kotlinx.serialization.Serializable

/**
 * Where a content was opened from, or how it was left: carried in the content-detail route as
 * navigated_from and sent with the content access events.
 */
@Serializable
enum class ContentType {
    BACKGROUND,
    BACK_KEY,
    BROWSING_HISTORY,
    CONTENT_WIDGET,
    EVENT_DETAIL,
    HOME,
    INFORMATION_PANEL,
    LINK,
    NEWS,
    NEXT,
    NOTICE,
    ONBOARDING_TAP,
    PREV,
    SHARE,
    SPOT_TICKET,
}
