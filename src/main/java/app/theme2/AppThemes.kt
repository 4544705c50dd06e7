/*
 * Defines seven fixed colour themes, each built from one palette object by copying its twelve
 * colour groups and adding three status bar flags. The active theme is exposed through a static
 * composition local that defaults to the home theme. Screens read it through colors, current,
 * themeLocal or getTheme, which all return the same local value. AppStyleProvider chooses among
 * these themes by CharacterType and derives dialog colours from the chosen theme's calendarDetail
 * group.
 */
package app.theme2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import app.theme.CalendarColorThemes as CalendarThemePalette
import app.theme.ThemeColors2 as FooterThemePalette
import app.theme.CalendarColors as HomeThemePalette
import app.theme.DarkPalette as LoadingThemePalette
import app.theme.ThemeColors as SettingThemePalette
import app.theme.LightPalette as UiThemePalette
import app.theme.WidgetPalettes as WidgetThemePalette

/**
 * 앱에서 사용하는 색상 테마
 */
internal object AppThemes {
    /**
     * All seven vals are initialised when AppThemes is first accessed, so reading any one builds
     * them all. Home, footer and widget themes call the constructor directly, while the others use
     * AppColors.create; both routes give the same result.
     */
    val homeTheme = with(HomeThemePalette) {
        AppColors(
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
            statusBarColor = StatusBarColor(true, true, true)
        )
    }

    /**
     * The calendar, loading and footer themes set all three status bar flags false, while the
     * home, ui and widget themes set all three true.
     */
    val calendarTheme = with(CalendarThemePalette) {
        AppColors.create(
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
            statusBarColor = StatusBarColor(false, false, false)
        )
    }

    /**
     * The only theme with mixed flags: light status bar appearance for home and setting top, but
     * not for calendar.
     */
    val settingTheme = with(SettingThemePalette) {
        AppColors.create(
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
            statusBarColor = StatusBarColor(true, false, true)
        )
    }

    val uiTheme = with(UiThemePalette) {
        AppColors.create(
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
            statusBarColor = StatusBarColor(true, true, true)
        )
    }

    /**
     * AppStyleProvider.Provide selects this theme for ordinal 5; every theme here is reached by
     * exactly one ordinal except home, which is reached by two.
     */
    val loadingTheme = with(LoadingThemePalette) {
        AppColors.create(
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
            statusBarColor = StatusBarColor(false, false, false)
        )
    }

    val footerTheme = with(FooterThemePalette) {
        AppColors(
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
            statusBarColor = StatusBarColor(false, false, false)
        )
    }

    val widgetTheme = with(WidgetThemePalette) {
        AppColors(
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
            statusBarColor = StatusBarColor(true, true, true)
        )
    }

    /**
     * A static local, so a newly provided theme recomposes the whole subtree under the provider;
     * with no provider, reads return homeTheme.
     */
    val LocalAppColors = staticCompositionLocalOf { homeTheme }

    /** The same local under the names that screens read it by. */
    val themeLocal get() = LocalAppColors

    /**
     * colors, current and getTheme are three routes to the same local value, marked
     * ReadOnlyComposable because they only read it and emit no UI.
     */
    val colors: AppColors
        @Composable @ReadOnlyComposable get() = LocalAppColors.current

    val current: AppColors
        @Composable @ReadOnlyComposable get() = LocalAppColors.current

    @Composable
    @ReadOnlyComposable
    fun getTheme(): AppColors = LocalAppColors.current

    val typography: AppTypography
        @Composable @ReadOnlyComposable get() = LocalPageSpacing.current
}
