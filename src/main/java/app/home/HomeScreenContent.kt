package app.home

import app.calendar9.MainNavActions
import app.favorites.ui.PlayerViewBinder
import app.feed.HomeRoute
import app.navigation.AppVersionUpdateBottomSheet
import app.navigation.DailyNotificationIntroductionTooltip
import app.navigation.HomeNavigator
import app.navigation.ScheduleComponentsState
import app.ui.components.CacheStore
import app.ui.components.ErrorContentLambda
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

class HomeScreenContent(
    val state: PlayerViewBinder,
    val navigator: CacheStore,
    val bannerState: ErrorContentLambda,
    val onItemClick: HomeNavigator,
    val onLinkClick: AppVersionUpdateBottomSheet,
    val onTabClick: DailyNotificationIntroductionTooltip,
    val onAction: ScheduleComponentsState,
    val callbacks: MainNavActions
) : Function2<Composer, Int, Unit> {
    // HomeRoute as a composable lambda (a ComposableLambda at run time), which invoke calls with
    // the composer.
    private val homeRoute: @Composable () -> Unit = {
        // The view model is left to its default.
        HomeRoute(
            binder = state,
            scrollToTopController = navigator,
            contentLambda = bannerState,
            navigator = onItemClick,
            appVersionUpdateBottomSheet = onLinkClick,
            dailyNotificationIntroductionTooltip = onTabClick,
            scheduleComponentsState = onAction,
            mainNavActions = callbacks
        )
    }

    override fun invoke(composer: Composer, changed: Int) {
        // HomeRoute is skipped only when the low two bits of changed equal 2 and
        // composer.skipping is true. Any other combination calls it.
        if ((changed and 3) != 2 || !composer.skipping) {
            // The final integer is fixed at 512.
            (homeRoute as ComposableLambda).invoke(composer, 512)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
