/*
 * HomeScreenComposable is a RouteContent that draws the home route. It reads the current
 * LocalPageStyle (imported as LocalCharacterType) and provides that same value again. It then
 * builds a HomeScreenContent from its eight fields and calls it directly with the current
 * composer. The scope and entry parameters are not used.
 */
package app.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavBackStackEntry
import app.calendar9.MainNavActions
import app.favorites.ui.PlayerViewBinder
import app.nav.RouteContent
import app.navigation.AppVersionUpdateBottomSheet
import app.navigation.DailyNotificationIntroductionTooltip
import app.navigation.HomeNavigator
import app.navigation.ScheduleComponentsState
import app.nintendo.model.CharacterType
import app.theme2.LocalPageStyle as LocalCharacterType
import app.ui.components.CacheStore
import app.ui.components.ErrorContentLambda

/**
 * A new HomeScreenContent is built from these eight fields each time this is invoked.
 */
class HomeScreenComposable(
    val state: PlayerViewBinder,
    val navigator: CacheStore,
    val bannerState: ErrorContentLambda,
    val onItemClick: HomeNavigator,
    val onLinkClick: AppVersionUpdateBottomSheet,
    val onTabClick: DailyNotificationIntroductionTooltip,
    val onAction: ScheduleComponentsState,
    val callbacks: MainNavActions
) : RouteContent() {
    @Composable
    override fun Content(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val characterType: CharacterType = LocalCharacterType.current
        // Re-providing the value just read adds an explicit provision at this level, so everything
        // inside sees the same page style the route saw.
        CompositionLocalProvider(LocalCharacterType provides characterType) {
            // Passing changed = 0 makes HomeScreenContent's check (0 and 3) = 0, which is not 2.
            // HomeRoute therefore always runs and never takes the skipToGroupEnd path.
            HomeScreenContent(
                state,
                navigator,
                bannerState,
                onItemClick,
                onLinkClick,
                onTabClick,
                onAction,
                callbacks
            ).invoke(currentComposer, 0)
        }
    }
}
