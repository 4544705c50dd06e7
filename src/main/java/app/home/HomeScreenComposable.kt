package app.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.favorites.ui.PlayerViewBinder
import app.feed.HomeRoute
import app.nav.RouteContent
import app.navigation.AppVersionUpdateBottomSheet
import app.navigation.DailyNotificationIntroductionTooltip
import app.navigation.HomeNavigator
import app.navigation.ScheduleComponentsState
import app.ui.components.CacheStore

/**
 * Content of the home tab's "home_top" destination: the home feed (HomeRoute) over the tab's
 * HomeViewModel.
 */
class HomeScreenComposable(
    val state: PlayerViewBinder,
    val navigator: CacheStore,
    val homeNavigator: HomeNavigator,
    val appVersionUpdateBottomSheet: AppVersionUpdateBottomSheet,
    val dailyNotificationIntroductionTooltip: DailyNotificationIntroductionTooltip,
    val scheduleComponentsState: ScheduleComponentsState,
) : RouteContent() {

    @Composable
    override fun Content(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        HomeRoute(
            binder = state,
            scrollToTopController = navigator,
            navigator = homeNavigator,
            appVersionUpdateBottomSheet = appVersionUpdateBottomSheet,
            dailyNotificationIntroductionTooltip = dailyNotificationIntroductionTooltip,
            scheduleComponentsState = scheduleComponentsState,
        )
    }
}
