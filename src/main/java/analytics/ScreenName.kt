package analytics

import kotlinx.serialization.Serializable

/**
 * The screens that analytics events name. It travels JSON-encoded in a web view route's
 * `screen_name` query parameter, so it is serializable.
 */
@Serializable
enum class ScreenName {
    HOME_TAB,
    CALENDAR_TAB,
    SETTING_TAB,
    LOGIN,
    NEWS,
    FAQ,
    OPINIONS,
    TERMS_OF_USE,
    HOW_TO_MAKE_NA,
    BrowsingHistory,
    CALENDAR_NOTICE,
    NINTENDO_EVENT_DETAIL,
    USER_EVENT_DETAIL,
    STAND_BY_PREMIERE,
    SETTINGS_ACCOUNT,
    SETTINGS_CALENDAR,
    SETTINGS_HOME,
    SETTINGS_NOTIFY,
    SETTINGS_WIDGET,
    SKIN_IP_SETTING,
    SPOT_LIST,
    SPOT_DETAIL,
    SPOT_HELP,
    SPOT_QR_READER,
    SPOT_SPECIAL_CONTENT,
    FAVORITE_IPS_SETTING,
}
