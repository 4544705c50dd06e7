/*
 * Composable body that receives the scaffold padding and builds the home feed screen. It first
 * remembers a GenerationCounter, a FeedState obtained from y2.b_2.q, and a coroutine scope. It
 * then builds three suspend blocks and hands each to d0.L_2.d under its own key. While
 * uiState.isLoading is true it emits only LoadingContent; otherwise it wraps the feed in a
 * RefreshBox with a remembered refresh action and indicator. Every remembered value is rebuilt
 * only when one of the inputs it was made from reports a change.
 */
package app.feed

import androidx.compose.runtime.Composer
import app.cydato.DorveRen
import app.announcement.FeedItemData
import app.home.ui.HomeDorveRenEvent as HomeEvent
import app.model.UserAccount
import app.webview2.FeedRouter
import app.spot.SpotTicket
import app.list.GenerationCounter
import app.calendar9.SlotContent
import app.calendar9.SlotContent2
import app.calendar9.SlotContent3
import app.ui.components.CacheStore
import app.ui.components.LoadingContent
import app.ui.components.RefreshBox
import app.ui.components.RefreshStateHolder
import app.ui.components.rememberRefreshState
import app.util.DefaultValueFactory
import kotlinx.coroutines.CoroutineScope

/**
 * Of these properties, only dataSource, onOpenPage, uiState, onRetry and onBack are read directly
 * here. All the others are passed straight into FeedPullRefreshContent.
 */
class ScreenContentLambda2(
    val dataSource: CacheStore,
    val onOpenPage: (UserAccount) -> Unit,
    val uiState: HomeViewModel.FeedUiState,
    val onRetry: () -> Unit,
    val onBack: () -> Unit,
    val navigator: FeedRouter,
    val scaffoldState: CalendarComponents,
    val snackbarHost: Ib.m_2,
    val onPageSelected: (FeedItemData) -> Unit,
    val onFilterChanged: (String, List<String>) -> Unit,
    val onTagsChanged: (List<String>) -> Unit,
    val onRefresh: () -> Unit,
    val onItemClick: (HomeEvent) -> Unit,
    val onSearch: (DorveRen) -> Unit,
    val themeColors: SlotContent,
    val typography: SlotContent2,
    val onShare: () -> Unit,
    val shapes: SlotContent3,
    val onMenuAction: (SpotTicket) -> Unit,
    val onLoadMore: () -> Unit,
    val onDismiss: () -> Unit
) : Function3<E.O_2, Composer, Int, Unit> {
    override fun invoke(padding: E.O_2, composer: Composer, changed: Int) {
        var dirty = changed
        // Bits masked by 6 hold the padding's change state. When the caller left them at 0, the
        // composer is asked directly, and 4 (changed) or 2 (unchanged) is recorded.
        if ((dirty and 6) == 0) {
            val paddingBits = if (composer.changed(padding)) 4 else 2
            dirty = dirty or paddingBits
        }
        // Recomposes unless the padding is unchanged and the composer allows skipping.
        if ((dirty and 19) != 18 || !composer.skipping) {
            val listState: G.L_2 = G.V_2.a(0, 3, composer)
            // Replace groups with fixed keys keep each remembered slot in a stable position. The
            // counter is created only when the slot still holds Composer.Empty, which happens on
            // first composition.
            composer.startReplaceGroup(1261425905)
            var counterValue = composer.rememberedValue()
            val empty = Composer.Empty
            if (counterValue === empty) {
                counterValue = GenerationCounter()
                composer.updateRememberedValue(counterValue)
            }
            val generationCounter = counterValue as GenerationCounter
            composer.endReplaceGroup()
            val inputs = arrayOfNulls<Any>(0)
            val saver = SaverFunction(0)
            val init = NavConfigurator(0)
            val stateSaver = O0.t1_2(saver, init)
            composer.startReplaceGroup(1261430070)
            var initValue = composer.rememberedValue()
            if (initValue === empty) {
                // The initializer is remembered so that the same DefaultValueFactory instance is
                // passed on every recomposition.
                initValue = DefaultValueFactory(2)
                composer.updateRememberedValue(initValue)
            }
            val block = initValue as Function0<*>
            composer.endReplaceGroup()
            val feedState = y2.b_2.q(inputs, stateSaver, block, composer, 3072, 4) as FeedState
            // The scope is built once from the composer's applyCoroutineContext and then reused.
            // Unlike the neighbouring slots, it is not wrapped in a replace group.
            var scopeValue = composer.rememberedValue()
            if (scopeValue === empty) {
                val coroutineContext = composer.applyCoroutineContext
                scopeValue = d0.N0_2(coroutineContext)
                composer.updateRememberedValue(scopeValue)
            }
            val scope = scopeValue as CoroutineScope
            composer.startReplaceGroup(1261434481)
            val source = dataSource
            // The non-short-circuit or makes every changed call run and record its slot, which
            // keeps the slot order identical on every pass.
            val sourceChanged =
                composer.changedInstance(source) or composer.changedInstance(scope) or composer.changed(listState)
            var loadEffect = composer.rememberedValue()
            if (sourceChanged || loadEffect === empty) {
                // A new UserContent block is built whenever the source, scope or list state
                // differs from the previous pass; it is then passed to d0.L_2.d with Unit as its
                // key.
                loadEffect = UserContent(source, scope, listState, null)
                composer.updateRememberedValue(loadEffect)
            }
            val loadBlock = loadEffect as Function2<*, *, *>
            composer.endReplaceGroup()
            d0.L_2.d(loadBlock, composer, Unit)
            composer.startReplaceGroup(1261442250)
            val openPage = onOpenPage
            val openPageChanged = composer.changed(listState) or composer.changed(openPage)
            var pageEffect = composer.rememberedValue()
            if (openPageChanged || pageEffect === empty) {
                // This block is rebuilt when listState or onOpenPage changes, and it is keyed on
                // listState below.
                pageEffect = CollectStateContinuation(listState, openPage, null)
                composer.updateRememberedValue(pageEffect)
            }
            val pageBlock = pageEffect as Function2<*, *, *>
            composer.endReplaceGroup()
            d0.L_2.d(pageBlock, composer, listState)
            val state = uiState
            val account = state.account
            composer.startReplaceGroup(1261455388)
            val retry = onRetry
            val retryChanged =
                composer.changed(state) or composer.changed(listState) or composer.changed(retry)
            var updateEffect = composer.rememberedValue()
            if (retryChanged || updateEffect === empty) {
                // This block is rebuilt when state, listState or onRetry changes, but it is keyed
                // only on state.account.
                updateEffect = ConsumeUpdateContinuation(state, listState, retry, null)
                composer.updateRememberedValue(updateEffect)
            }
            val updateBlock = updateEffect as Function2<*, *, *>
            composer.endReplaceGroup()
            d0.L_2.d(updateBlock, composer, account)
            // The loading and loaded branches use different group keys, so the refresh state and
            // refresh action exist only in the loaded group and are recreated after each loading
            // phase.
            if (state.isLoading) {
                composer.startReplaceGroup(450742632)
                LoadingContent(null, composer, 0)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(450878784)
                val refreshState: RefreshStateHolder = rememberRefreshState(composer)
                composer.startReplaceGroup(1261475378)
                val back = onBack
                val backChanged = composer.changedInstance(generationCounter) or composer.changed(back)
                var refreshAction = composer.rememberedValue()
                if (backChanged || refreshAction === empty) {
                    // The refresh action is rebuilt when generationCounter or onBack changes. It
                    // goes to RefreshBox next to state.isRefreshing.
                    refreshAction = ErrorSupportAction(0, generationCounter, back)
                    composer.updateRememberedValue(refreshAction)
                }
                val backPressHandler = refreshAction as Function0<*>
                composer.endReplaceGroup()
                // RefreshBoxContent is built from state and refreshState. FeedPullRefreshContent
                // receives the feed state, padding, list state, counter and every pass-through
                // callback.
                val indicator = l0.e_2.c(-1905665268, RefreshBoxContent(state, refreshState), composer)
                val content = l0.e_2.c(
                    1741118925,
                    FeedPullRefreshContent(
                        feedState,
                        padding,
                        listState,
                        generationCounter,
                        state,
                        navigator,
                        scaffoldState,
                        snackbarHost,
                        onPageSelected,
                        onFilterChanged,
                        onTagsChanged,
                        onRefresh,
                        onItemClick,
                        onSearch,
                        themeColors,
                        typography,
                        onShare,
                        shapes,
                        onMenuAction,
                        onLoadMore,
                        onDismiss
                    ),
                    composer
                )
                RefreshBox(state.isRefreshing, backPressHandler, null, refreshState, null, indicator, content, composer, 1769472)
                composer.endReplaceGroup()
            }
        } else {
            // If the padding is unchanged and skipping is allowed, the whole body is skipped and
            // the earlier output stays in place.
            composer.skipToGroupEnd()
        }
    }
}
