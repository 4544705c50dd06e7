package app.nav

import androidx.annotation.DrawableRes
import androidx.compose.runtime.saveable.Saver
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import app.calendar.navigation.CalendarNavigation.CalendarRoute
import com.jaldavan.aquavast.R

/**
 * The tabs of the bottom navigation bar, in bar order. Each tab owns one nested graph of the
 * bottom navigation host (nav/NavHostLambda registers `home_route`, `calendar_route` and
 * `setting_route`).
 */
enum class BottomBarItem(
    val route: String,
    @DrawableRes val iconRes: Int,
) {
    HomeTab("home_route", R.drawable.ic_bottom_tab_home),
    CalendarTab("calendar_route", R.drawable.ic_bottom_tab_calendar),
    SettingTab("setting_route", R.drawable.ic_bottom_tab_setting),
    ;

    /** Position in the bar; TabRow's selectedTabIndex and the indicator read it. */
    val index: Int get() = ordinal

    /** The key its graph's scroll-to-top action is stored under (calendar: CalendarRoute). */
    val navScope: Any get() = if (this == CalendarTab) CalendarRoute else route

    companion object {
        /** Keeps the selected tab across configuration changes by its position. */
        val TabSaver: Saver<BottomBarItem, Int> = Saver(
            save = { it.index },
            restore = { index -> entries[index] },
        )
    }
}

/**
 * The tab whose graph holds this destination, or null when no tab's graph does (or there is no
 * destination yet).
 */
fun NavDestination?.getSuggestedTab(): BottomBarItem? {
    val destination = this ?: return null
    return destination.hierarchy.firstNotNullOfOrNull { node ->
        BottomBarItem.entries.firstOrNull { it.route == node.route }
    }
}
