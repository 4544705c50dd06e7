/*
 * Bundles one colour group per screen area plus status bar flags into a single theme value.
 * AppThemes builds each skin from it, and the Compose locals hand it to screens. As a data class,
 * equality and copy cover all thirteen fields, so copy can swap one group without rebuilding the
 * rest.
 */
package app.theme2

import app.theme.CalendarColors2
import app.theme.CalendarGridColor
import app.theme.CalendarDetailColor
import app.theme.CalendarNotificationColor
import app.theme.CalendarColor
import app.theme.CalendarDayColor
import app.theme.ErrorWidgetColor
import app.theme.FooterColor
import app.theme.LoadingColor
import app.theme.SettingColor
import app.theme.UiStatusColor
import app.theme.WidgetColor

data class AppColors(
    val common: CalendarColors2,
    val errorWidget: ErrorWidgetColor,
    val sequence: CalendarGridColor,
    val uiStatus: UiStatusColor,
    val loading: LoadingColor,
    val footer: FooterColor,
    val home: CalendarDayColor,
    val calendar: CalendarColor,
    val calendarDetail: CalendarDetailColor,
    val calendarNotification: CalendarNotificationColor,
    val setting: SettingColor,
    val widget: WidgetColor,
    val statusBarColor: StatusBarColor,
) {

    companion object {
        /**
         * Named-argument factory that passes each parameter unchanged to the constructor, so it
         * yields instances equal to direct construction. AppThemes uses it for four of its seven
         * themes.
         */
        fun create(
            common: CalendarColors2,
            errorWidget: ErrorWidgetColor,
            sequence: CalendarGridColor,
            uiStatus: UiStatusColor,
            loading: LoadingColor,
            footer: FooterColor,
            home: CalendarDayColor,
            calendar: CalendarColor,
            calendarDetail: CalendarDetailColor,
            calendarNotification: CalendarNotificationColor,
            setting: SettingColor,
            widget: WidgetColor,
            statusBarColor: StatusBarColor,
        ): AppColors {
            return AppColors(
                common = common,
                errorWidget = errorWidget,
                sequence = sequence,
                uiStatus = uiStatus,
                loading = loading,
                footer = footer,
                home = home,
                calendar = calendar,
                calendarDetail = calendarDetail,
                calendarNotification = calendarNotification,
                setting = setting,
                widget = widget,
                statusBarColor = statusBarColor,
            )
        }
    }
}
