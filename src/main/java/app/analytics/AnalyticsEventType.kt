package app.analytics

/**
 * The analytics events the app emits. eventName is the id sent with the event; policy tells
 * whether remote settings may suppress it. Purchase transactions are always sent.
 */
enum class AnalyticsEventType(
    val eventName: String,
    val policy: TransmissionPolicy = TransmissionPolicy.ENABLED_FOR_REMOTE_SETTINGS,
) {
    BROWSING_HISTORY_FILTER("browsing_history_filter"),
    CONTENT_IMP("content_imp"),
    CONTENT_LEAVE("content_leave"),
    IP_SKIN_SET("ip_skin_set"),
    MOVIE_END("movie_end"),
    MOVIE_START("movie_start"),
    NEWS_FILTER("news_filter"),
    PURCHASE_PANEL("purchase_panel"),
    PURCHASE_TRANSACTION("purchase_transaction", TransmissionPolicy.ALWAYS),
    TICKET_OPEN("ticket_open"),
    USER_EVENT_CHANGE_ICON("user_event_change_icon"),
    USER_EVENT_DELETE("user_event_delete"),
    USER_EVENT_EDIT("user_event_edit"),
    USER_SPECIAL_CONTENT_TAP("user_special_content_tap"),
    USE_RAW_PAYLOAD("use_raw_payload"),
    WIDGET_SETTING_FROM_ANNOUNCEMENT("widget_setting_from_announcement"),
    WIDGET_SETTING_FROM_CONTENT("widget_setting_from_content"),
}
