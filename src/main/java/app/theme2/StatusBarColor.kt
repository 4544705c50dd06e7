/*
 * Three light-status-bar flags, one per screen, set per theme in AppThemes.
 */
package app.theme2

data class StatusBarColor(
    val isAppearanceLightStatusBarHome: Boolean,
    val isAppearanceLightStatusBarCalendar: Boolean,
    val isAppearanceLightStatusBarSettingTop: Boolean,
)
