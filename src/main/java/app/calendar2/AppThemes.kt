/*
 * Defines seven fixed AppThemeResources instances and a Compose composition local that falls back
 * to themeSeven. Each theme pairs its own numbered footer, add-button, loading-animation,
 * schedule-count and settings-icon resources with a header background, two today drawables and
 * five lookup maps. All five maps of a theme come from one holder object. A composable reads the
 * active theme through the local, and a provider higher in the tree replaces the fallback for
 * everything beneath it.
 */
package app.calendar2

import com.jaldavan.aquavast.R
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The themes are properties of a singleton, so each AppThemeResources is built once, on first
 * access to AppThemes, and shared by every reader. Because it is a data class, two themes compare
 * equal only if every id and every map matches.
 */
object AppThemes {
    /**
     * staticCompositionLocalOf suits a value that rarely changes: providing a new theme recomposes
     * the whole subtree under the provider instead of tracking individual reads. The factory
     * lambda runs only when the local is read with no provider above it. By then the object has
     * initialized all its properties in declaration order, whereas reading themeSeven directly
     * here would happen before that property is assigned.
     */
    val defaultThemeProvider = staticCompositionLocalOf {
        AppThemes.themeSeven
    }

    /**
     * Footer, add-button, loading, schedule-count and settings-icon ids use the 01 prefix, and the
     * monthly today drawables use set 01. All five maps come from CalendarIcons2, so that object
     * must supply tables with the key types that AppThemeResources declares.
     */
    val themeOne = AppThemeResources(
        homeFooterDrawable = R.drawable.theme_01_home_footer_bg,
        homeFooterButtonDrawable = R.drawable.theme_01_home_footer_btn,
        homeFooterLongButtonDrawable = R.drawable.theme_01_home_footer_long_btn,
        calendarButtonAddDrawable = R.drawable.theme_01_btn_add,

        calendarHeaderBgDrawable = R.drawable.theme_two_calendar_header_month_bg,
        calendarHeaderMonthDrawableMap = CalendarIcons2.monthIcons,
        calendarHeaderYearDrawableMap = CalendarIcons2.yearIcons,

        monthlyCalendarIsTodayDrawable = R.drawable.calendar_monthly_01_today_isToday_drawable,
        monthlyCalendarTextTodayDrawable = R.drawable.calendar_monthly_01_today_icon_drawable,
        monthlyCalendarDayDrawableMap = CalendarIcons2.dayOfMonthIcons,
        monthlyCalendarWeekdayDrawableMap = CalendarIcons2.weekdayIcons,
        monthlyCalendarTextMonthDrawableMap = CalendarIcons2.monthIconsAlt,

        loadingAnimationRaw = R.raw.theme_01_loading,

        calendarWidgetScheduleCountBgDrawable = R.drawable.theme_01_bg_schedule_count,

        iconTheme = R.drawable.theme_01_setting_button_icon
    )

    /**
     * Same shape, with 02 resources and header background set 02. The maps come from IconTables,
     * whose weekday table is named dayOfWeekIcons but fills the same Map<DayOfWeek, Int> slot.
     */
    val themeTwo = AppThemeResources(
        homeFooterDrawable = R.drawable.theme_02_home_footer_bg,
        homeFooterButtonDrawable = R.drawable.theme_02_home_footer_btn,
        homeFooterLongButtonDrawable = R.drawable.theme_02_home_footer_long_btn,
        calendarButtonAddDrawable = R.drawable.theme_02_btn_add,

        calendarHeaderBgDrawable = R.drawable.calendar_header_02_bg_drawable,
        calendarHeaderMonthDrawableMap = IconTables.monthIcons,
        calendarHeaderYearDrawableMap = IconTables.yearIcons,

        monthlyCalendarIsTodayDrawable = R.drawable.calendar_monthly_02_today_isToday_drawable,
        monthlyCalendarTextTodayDrawable = R.drawable.calendar_monthly_02_today_icon_drawable,
        monthlyCalendarDayDrawableMap = IconTables.dayOfMonthIcons,
        monthlyCalendarWeekdayDrawableMap = IconTables.dayOfWeekIcons,
        monthlyCalendarTextMonthDrawableMap = IconTables.monthAltIcons,

        loadingAnimationRaw = R.raw.theme_02_loading,

        calendarWidgetScheduleCountBgDrawable = R.drawable.theme_02_bg_schedule_count,

        iconTheme = R.drawable.theme_02_setting_button_icon
    )

    /**
     * Its maps come from CalendarDrawables in this package. The header uses background 01 with the
     * set 02 month and year images. The today drawables and the three monthly maps all use set 05
     * numbering.
     */
    val themeThree = AppThemeResources(
        homeFooterDrawable = R.drawable.theme_03_home_footer_bg,
        homeFooterButtonDrawable = R.drawable.theme_03_home_footer_btn,
        homeFooterLongButtonDrawable = R.drawable.theme_03_home_footer_long_btn,
        calendarButtonAddDrawable = R.drawable.theme_03_btn_add,

        calendarHeaderBgDrawable = R.drawable.calendar_header_01_month_drawable,
        calendarHeaderMonthDrawableMap = CalendarDrawables.calendarHeaderMonthDrawableMap,
        calendarHeaderYearDrawableMap = CalendarDrawables.calendarHeaderYearDrawableMap,

        monthlyCalendarIsTodayDrawable = R.drawable.calendar_monthly_05_day_isToday_drawable,
        monthlyCalendarTextTodayDrawable = R.drawable.calendar_monthly_05_day_text_today_drawable,
        monthlyCalendarDayDrawableMap = CalendarDrawables.monthlyCalendarDayDrawableMap,
        monthlyCalendarWeekdayDrawableMap = CalendarDrawables.monthlyCalendarWeekdayDrawableMap,
        monthlyCalendarTextMonthDrawableMap = CalendarDrawables.monthlyCalendarTextMonthDrawableMap,

        loadingAnimationRaw = R.raw.theme_03_loading,

        calendarWidgetScheduleCountBgDrawable = R.drawable.theme_03_bg_schedule_count,

        iconTheme = R.drawable.theme_03_setting_button_icon
    )

    /**
     * Header background 03 and monthly set 06, with maps from CalendarIcons3. A year missing from
     * the year table yields null from the map lookup, as in every theme.
     */
    val themeFour = AppThemeResources(
        homeFooterDrawable = R.drawable.theme_04_home_footer_bg,
        homeFooterButtonDrawable = R.drawable.theme_04_home_footer_btn,
        homeFooterLongButtonDrawable = R.drawable.theme_04_home_footer_long_btn,
        calendarButtonAddDrawable = R.drawable.theme_04_btn_add,

        calendarHeaderBgDrawable = R.drawable.calendar_header_03_bg_drawable,
        calendarHeaderMonthDrawableMap = CalendarIcons3.monthIcons,
        calendarHeaderYearDrawableMap = CalendarIcons3.yearIcons,

        monthlyCalendarIsTodayDrawable = R.drawable.calendar_monthly_06_today_isToday_drawable,
        monthlyCalendarTextTodayDrawable = R.drawable.calendar_monthly_06_today_icon_drawable,
        monthlyCalendarDayDrawableMap = CalendarIcons3.dayOfMonthIcons,
        monthlyCalendarWeekdayDrawableMap = CalendarIcons3.weekdayIcons,
        monthlyCalendarTextMonthDrawableMap = CalendarIcons3.monthAltIcons,

        loadingAnimationRaw = R.raw.theme_04_loading,

        calendarWidgetScheduleCountBgDrawable = R.drawable.theme_04_bg_schedule_count,

        iconTheme = R.drawable.theme_04_setting_button_icon
    )

    /**
     * Header background 04 and monthly set 07, with maps from CalendarIcons4, whose day-of-month
     * table is named dayIcons.
     */
    val themeFive = AppThemeResources(
        homeFooterDrawable = R.drawable.theme_05_home_footer_bg,
        homeFooterButtonDrawable = R.drawable.theme_05_home_footer_btn,
        homeFooterLongButtonDrawable = R.drawable.theme_05_home_footer_long_btn,
        calendarButtonAddDrawable = R.drawable.theme_05_btn_add,

        calendarHeaderBgDrawable = R.drawable.calendar_header_04_bg_drawable,
        calendarHeaderMonthDrawableMap = CalendarIcons4.monthIcons,
        calendarHeaderYearDrawableMap = CalendarIcons4.yearIcons,

        monthlyCalendarIsTodayDrawable = R.drawable.calendar_monthly_07_today_isToday_drawable,
        monthlyCalendarTextTodayDrawable = R.drawable.calendar_monthly_07_today_icon_drawable,
        monthlyCalendarDayDrawableMap = CalendarIcons4.dayIcons,
        monthlyCalendarWeekdayDrawableMap = CalendarIcons4.weekdayIcons,
        monthlyCalendarTextMonthDrawableMap = CalendarIcons4.monthAltIcons,

        loadingAnimationRaw = R.raw.theme_05_loading,

        calendarWidgetScheduleCountBgDrawable = R.drawable.theme_05_bg_schedule_count,

        iconTheme = R.drawable.theme_05_setting_button_icon
    )

    /**
     * Header background 05 and monthly set 08, with maps from CalendarIcons5. Its month-text slot
     * takes monthOutlineIcons.
     */
    val themeSix = AppThemeResources(
        homeFooterDrawable = R.drawable.theme_06_home_footer_bg,
        homeFooterButtonDrawable = R.drawable.theme_06_home_footer_btn,
        homeFooterLongButtonDrawable = R.drawable.theme_06_home_footer_long_btn,
        calendarButtonAddDrawable = R.drawable.theme_06_btn_add,

        calendarHeaderBgDrawable = R.drawable.calendar_header_05_bg_drawable,
        calendarHeaderMonthDrawableMap = CalendarIcons5.monthIcons,
        calendarHeaderYearDrawableMap = CalendarIcons5.yearIcons,

        monthlyCalendarIsTodayDrawable = R.drawable.calendar_monthly_08_today_isToday_drawable,
        monthlyCalendarTextTodayDrawable = R.drawable.calendar_monthly_08_today_icon_drawable,
        monthlyCalendarDayDrawableMap = CalendarIcons5.dayOfMonthIcons,
        monthlyCalendarWeekdayDrawableMap = CalendarIcons5.weekdayIcons,
        monthlyCalendarTextMonthDrawableMap = CalendarIcons5.monthOutlineIcons,

        loadingAnimationRaw = R.raw.theme_06_loading,

        calendarWidgetScheduleCountBgDrawable = R.drawable.theme_06_bg_schedule_count,

        iconTheme = R.drawable.theme_06_setting_button_icon
    )

    /**
     * This is the fallback of defaultThemeProvider, so any change here changes what every
     * composable sees when no theme is provided. It uses header background 06, monthly set 09 and
     * maps from CalendarIcons.
     */
    val themeSeven = AppThemeResources(
        homeFooterDrawable = R.drawable.theme_07_home_footer_bg,
        homeFooterButtonDrawable = R.drawable.theme_07_home_footer_btn,
        homeFooterLongButtonDrawable = R.drawable.theme_07_home_footer_long_btn,
        calendarButtonAddDrawable = R.drawable.theme_07_btn_add,

        calendarHeaderBgDrawable = R.drawable.calendar_header_06_bg_drawable,
        calendarHeaderMonthDrawableMap = CalendarIcons.monthIcons,
        calendarHeaderYearDrawableMap = CalendarIcons.yearIcons,

        monthlyCalendarIsTodayDrawable = R.drawable.calendar_monthly_09_today_isToday_drawable,
        monthlyCalendarTextTodayDrawable = R.drawable.calendar_monthly_09_today_icon_drawable,
        monthlyCalendarDayDrawableMap = CalendarIcons.dayIcons,
        monthlyCalendarWeekdayDrawableMap = CalendarIcons.weekdayIcons,
        monthlyCalendarTextMonthDrawableMap = CalendarIcons.monthAltIcons,

        loadingAnimationRaw = R.raw.theme_07_loading,

        calendarWidgetScheduleCountBgDrawable = R.drawable.theme_07_bg_schedule_count,

        iconTheme = R.drawable.theme_07_setting_button_icon
    )
}
