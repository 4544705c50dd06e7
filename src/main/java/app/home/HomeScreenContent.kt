package app.home

import app.calendar9.MainNavActions
import app.calendar9.SlotContent
import app.calendar9.SlotContent2
import app.calendar9.SlotContent3
import app.feed.StateActionFunction
import app.favorites.ui.PlayerViewBinder
import app.feed.HomeContent
import app.feed.NavigationRules
import app.ui.components.CacheStore
import app.ui.components.ErrorContentLambda
import app.webview2.FeedRouter
import androidx.compose.runtime.Composer

class HomeScreenContent(
    val state: PlayerViewBinder,
    val navigator: CacheStore,
    val actions: FeedRouter,
    val listState: NavigationRules,
    val scope: Ib.m_2,
    val bannerState: ErrorContentLambda,
    val onItemClick: SlotContent,
    val onLinkClick: SlotContent2,
    val onTabClick: SlotContent3,
    val onAction: MainNavActions,
    val callbacks: StateActionFunction
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // HomeContent is skipped only when the low two bits of changed equal 2 and composer.s()
        // returns true. Any other combination calls it.
        if ((changed and 3) != 2 || !composer.s()) {
            // The second argument is always null, and the final integer is fixed at 512.
            HomeContent(
                state,
                null,
                navigator,
                actions,
                listState,
                scope,
                bannerState,
                onItemClick,
                onLinkClick,
                onTabClick,
                onAction,
                callbacks,
                composer,
                512
            )
        } else {
            composer.x()
        }
    }
}
