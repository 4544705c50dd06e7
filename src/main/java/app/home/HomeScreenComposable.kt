package app.home

import app.calendar9.MainNavActions
import app.calendar9.SlotContent
import app.calendar9.SlotContent2
import app.calendar9.SlotContent3
import app.feed.StateActionFunction
import app.favorites.ui.PlayerViewBinder
import app.feed.NavigationRules
import app.nintendo.model.CharacterType
import app.page.LocalCharacterType
import app.page.ProvideCharacterType
import app.ui.components.CacheStore
import app.ui.components.ErrorContentLambda
import app.webview2.FeedRouter

/**
 * A new HomeScreenContent is built from these eleven fields each time this is invoked.
 */
class HomeScreenComposable(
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
) : Function4<u.g_2, L3.p_2, d0.j_2, Int, Unit> {
    override fun invoke(
        animatedScope: u.g_2,
        entry: L3.p_2,
        composer: d0.j_2,
        changed: Int
    ) {
        // The character type is read from LocalCharacterType and provided again, so the content
        // below sees the caller's value.
        val characterType: CharacterType = composer.M(LocalCharacterType)
        ProvideCharacterType(
            characterType,
            l0.e_2.c(
                550433842,
                HomeScreenContent(
                    state,
                    navigator,
                    actions,
                    listState,
                    scope,
                    bannerState,
                    onItemClick,
                    onLinkClick,
                    onTabClick,
                    onAction,
                    callbacks
                ),
                composer
            ),
            composer,
            48
        )
    }
}
