/*
 * Picks one of four detail layouts from the subtype of the ContentUiModel and, for the web-view
 * subtype, from its content type, then hands each layout the caller's callbacks plus a few helpers
 * built here. Each branch makes three kinds of helper from shared inputs: an action handler from
 * state, viewModel, the retry, link, close and URL callbacks and navigator; a system-bars adapter
 * wrapping isSignedIn; and a function that stores a BrowserOpenAction into browserOpenState.
 * pageState, browserOpenState and isSignedIn belong to the caller and are passed down as the same
 * MutableState objects. Every branch pads its layout by the same PaddingValues. Many parameters
 * reach only some branches, so a callback takes effect only when its branch is chosen.
 */
package app.contentdetail

import android.content.Context
import android.webkit.WebView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.actions.WebViewViewModel
import app.card.CardClickEvent
import app.content.playback.PageData
import app.content.playback.PageSelection
import app.content.playback.PageSettings
import app.content.route.ContentCategory
import app.content2.NonPortalContent
import app.data.ContentRepository
import app.effects.SideEffectConfig
import app.favorite.CardItem
import app.graphics.EglSurfaceQueue
import navigation.BrowserOpenAction
import navigation.SectionItem
import app.playlist.PlaylistCategory
import app.repository.ContentDetailRepository
import app.routing.Navigator
import app.tabs.BaseTabLayerView

/** Shows the detail screen that fits the kind of content in [uiState], padded by [padding]. */
@Composable
fun ScreenContent(
    padding: PaddingValues,
    uiState: ContentUiModel,
    showHeader: Boolean,
    showFooter: Boolean,
    pageState: MutableState<PageData>,
    onBack: () -> Unit,
    onRefresh: () -> Unit,
    onLoadedChange: (Boolean) -> Unit,
    onReload: () -> Unit,
    onPageStarted: (WebView) -> Unit,
    onPageFinished: (WebView) -> Unit,
    viewModel: ContentDetailViewModel,
    onRetry: () -> Unit,
    onLinkClick: () -> Unit,
    onClose: () -> Unit,
    onUrlChange: (String) -> Unit,
    navigator: Navigator,
    onSelect: () -> Unit,
    onDismiss: () -> Unit,
    onItemClick: (CardItem) -> Unit,
    onAction: () -> Unit,
    onItemAction: (PageSelection, () -> Unit) -> Unit,
    onPageChange: (Int, Boolean) -> Unit,
    onCardClick: (CardClickEvent) -> Unit,
    browserOpenState: MutableState<BrowserOpenAction?>,
    title: String,
    isFavorite: Boolean,
    onFavoriteChange: () -> Unit,
    onSectionSelect: (SectionItem) -> Unit,
    resources: SideEffectConfig,
    strings: EglSurfaceQueue,
    scope: BaseTabLayerView,
    category: ContentCategory,
    dataSource: ContentRepository,
    repository: ContentDetailRepository,
    hasPoster: Boolean,
    isLoading: Boolean,
    isRefreshing: Boolean,
    suspendAction: suspend () -> Unit,
    onAttach: (Context) -> Unit,
    onDetach: (Context) -> Unit,
    onFailure: (Int, Throwable) -> Unit,
    onException: (Throwable) -> Unit,
    onDuration: (Long) -> Unit,
    onStart: () -> Unit,
    onContextReady: (Context) -> Unit,
    onPauseAction: () -> Unit,
    onResumeAction: () -> Unit,
    onPlaybackStop: () -> Unit,
    onPlaybackStart: () -> Unit,
    onPlaybackEnd: () -> Unit,
    onVolumeChange: () -> Unit,
    onMuteChange: (Boolean) -> Unit,
    onFullscreenChange: (Boolean) -> Unit,
    onRouteChange: () -> Unit,
    onSubtitleChange: (Boolean) -> Unit,
    onQualityChange: (Boolean) -> Unit,
    onLanguageChange: (String) -> Unit,
    onCategorySelect: (PlaylistCategory) -> Unit,
    onSearch: () -> Unit,
    sessionState: SessionState,
    onSettingsChange: (Boolean) -> Unit,
    settings: PageSettings,
    onRetryFailure: (Int, Throwable) -> Unit,
    onPageNumberChange: (Int) -> Unit,
    onRefreshAction: () -> Unit,
    isSignedIn: MutableState<Boolean>
) = when (val state = uiState) {
    is ContentUiModel.WebViewSectionUiModel -> when (state.content.type) {
        // This one content type gets its own screen, backed by a separate view model and a smaller
        // set of inputs than the generic web-view host below.
        NonPortalContent.Type.NINTENDO -> {
            // The key contains title, so the same store owner returns one instance per distinct
            // title and a different instance when the title changes. checkNotNull throws
            // IllegalStateException with the given message when no owner is provided in the
            // composition.
            val vm: WebViewViewModel = hiltViewModel(
                key = "BraneZaViewModel:$title",
                viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                }
            )
            // Runs once when this branch enters composition and again each time isFavorite
            // changes. The previous run is cancelled when the key changes.
            LaunchedEffect(isFavorite) {
                onFavoriteChange()
            }
            // Only this branch passes resources, strings and scope through. It does not use
            // pageState or the page-load callbacks.
            showScreen(
                state = state,
                vm = vm,
                onBack = onBack,
                onSectionSelect = onSectionSelect,
                resources = resources,
                strings = strings,
                scope = scope,
                modifier = Modifier.padding(padding),
                onCardClick = onCardClick
            )
        }

        else -> {
            // Computed once so the same padded modifier instance is passed to the host.
            val modifier = Modifier.padding(padding)
            // Rebuilt only when one of the seven keys changes by equality. A caller that passes a
            // new lambda instance on each recomposition therefore causes a new handler each time.
            val detailActionHandler = remember(state, viewModel, onRetry, onLinkClick, onClose, onUrlChange, navigator) {
                WebViewSectionActionHandler(state, viewModel, onRetry, onLinkClick, onClose, onUrlChange, navigator)
            }
            // Has no keys, so it is built once while this branch stays composed. If the caller
            // later passes a different isSignedIn object, the existing adapter still holds the
            // first one.
            val systemUiSyncer = remember { WebViewSystemBarsAdapter(isSignedIn) }
            // Keyed on the state object, so children receive the same function instance across
            // recompositions. Calling it assigns the action to browserOpenState.value, which the
            // caller observes.
            val openBrowser = remember(browserOpenState) {
                { action: BrowserOpenAction -> browserOpenState.value = action }
            }
            // onAction from the caller is forwarded as onVideoAction, while onAction here is the
            // handler built above.
            ContentDetailScreenHost(
                state = state,
                showHeader = showHeader,
                showFooter = showFooter,
                pageState = pageState,
                onBack = onBack,
                onRefresh = onRefresh,
                onLoadedChange = onLoadedChange,
                onReload = onReload,
                onPageStarted = onPageStarted,
                onPageFinished = onPageFinished,
                modifier = modifier,
                onAction = detailActionHandler,
                onSelect = onSelect,
                onDismiss = onDismiss,
                onItemClick = onItemClick,
                onVideoAction = onAction,
                onItemAction = onItemAction,
                systemUiSyncer = systemUiSyncer,
                onPageChange = onPageChange,
                onCardClick = onCardClick,
                onBrowserOpen = openBrowser,
            )
        }
    }

    is ContentUiModel.PlayableContentUiModel ->
        if (state.isPremiereMaintenance()) {
            // During premiere maintenance only the action bar is shown: no player, no header or
            // footer, and no handlers are built.
            Box(modifier = Modifier.padding(padding)) {
                // Only back, reload and the loaded-state callback are available in this state.
                MovieActionBar(onBack = onBack, onReload = onReload, onLoadedChange = onLoadedChange,)
            }
        } else {
            // Example: with category MOVIE_TRAILER_LIST, null is passed whatever
            // state.content.smgm holds. With any other category the content's own value passes
            // through. The result is recomputed only when the category or that value changes.
            val smgm = remember(category, state.content.smgm) {
                if (category == ContentCategory.MOVIE_TRAILER_LIST) null else state.content.smgm
            }
            // Same key rule as the other handlers, but the handler type is specific to playable
            // content.
            val detailActionHandler = remember(state, viewModel, onRetry, onLinkClick, onClose, onUrlChange, navigator) {
                PlayableContentActionHandler(state, viewModel, onRetry, onLinkClick, onClose, onUrlChange, navigator)
            }
            // Unkeyed like the other system-bars adapters, so it keeps the isSignedIn it was first
            // given.
            val systemUiSyncer = remember { SystemBarsVisibilityAdapter(isSignedIn) }
            // Remembered on onSectionSelect alone, so the adapter is rebuilt only when that
            // callback instance changes.
            val sectionSelectHandler = remember(onSectionSelect) { PlayableSectionSelectAdapter(onSectionSelect) }
            val openBrowser = remember(browserOpenState) {
                { action: BrowserOpenAction -> browserOpenState.value = action }
            }
            // The largest set of callbacks goes here. onItemAction is passed both as onNavigate
            // and as onItemAction, and the caller's onAction becomes onVideoAction.
            MoviePageContent(
                contentType = dataSource,
                uiState = state,
                repository = repository,
                smgm = smgm,
                hasPoster = hasPoster,
                showHeader = showHeader,
                isLoading = isLoading,
                isRefreshing = isRefreshing,
                showFooter = showFooter,
                pageState = pageState,
                onBack = onBack,
                onRefresh = onRefresh,
                onLoadedChange = onLoadedChange,
                onReload = onReload,
                suspendAction = suspendAction,
                onAttach = onAttach,
                onDetach = onDetach,
                onFailure = onFailure,
                onException = onException,
                modifier = Modifier.padding(padding),
                onRetry = onRetry,
                onPageStarted = onPageStarted,
                onPageFinished = onPageFinished,
                onAction = detailActionHandler,
                onSelect = onSelect,
                onItemClick = onItemClick,
                onDismiss = onDismiss,
                onDuration = onDuration,
                onStart = onStart,
                onContextReady = onContextReady,
                onPauseAction = onPauseAction,
                onPageChange = onPageChange,
                onVideoAction = onAction,
                onResumeAction = onResumeAction,
                onPlaybackStop = onPlaybackStop,
                onPlaybackStart = onPlaybackStart,
                onPlaybackEnd = onPlaybackEnd,
                onNavigate = onItemAction,
                onItemAction = onItemAction,
                systemUiSyncer = systemUiSyncer,
                onVolumeChange = onVolumeChange,
                onMuteChange = onMuteChange,
                onFullscreenChange = onFullscreenChange,
                onRouteChange = onRouteChange,
                onSubtitleChange = onSubtitleChange,
                onQualityChange = onQualityChange,
                onLanguageChange = onLanguageChange,
                onSectionSelect = sectionSelectHandler,
                onCategorySelect = onCategorySelect,
                onSearch = onSearch,
                sessionState = sessionState,
                onBrowserOpen = openBrowser
            )
        }

    is ContentUiModel.StillImageSectionUiModel -> {
        // Example: with category MOVIE_POSTER_LIST, smgm becomes null. Otherwise the content's
        // smgm is used.
        val smgm = remember(category, state.content.smgm) {
            if (category == ContentCategory.MOVIE_POSTER_LIST) null else state.content.smgm
        }
        // Rebuilt on the same seven keys as in the other branches, using the still-image handler
        // type.
        val detailActionHandler = remember(state, viewModel, onRetry, onLinkClick, onClose, onUrlChange, navigator) {
            StillImageActionHandler(state, viewModel, onRetry, onLinkClick, onClose, onUrlChange, navigator)
        }
        // Built once per entry into this branch, because each when branch keeps its own remembered
        // slots.
        val systemUiSyncer = remember { StillImageSystemBarsAdapter(isSignedIn) }
        // Wraps onSectionSelect in the still-image adapter type. A new callback instance produces
        // a new adapter.
        val sectionSelectHandler = remember(onSectionSelect) { StillImageSectionSelectAdapter(onSectionSelect) }
        val openBrowser = remember(browserOpenState) {
            { action: BrowserOpenAction -> browserOpenState.value = action }
        }
        // Unlike the playable layout, onNavigate here receives onPlaybackStop, and
        // onSettingsChange is forwarded. The playback start, pause and volume callbacks are not
        // passed.
        ContentDetailContent(
            uiState = state,
            repository = repository,
            smgm = smgm,
            showHeader = showHeader,
            isRefreshing = isRefreshing,
            showFooter = showFooter,
            pageState = pageState,
            onBack = onBack,
            onRefresh = onRefresh,
            onLoadedChange = onLoadedChange,
            onReload = onReload,
            suspendAction = suspendAction,
            modifier = Modifier.padding(padding),
            onRetry = onRetry,
            onPageStarted = onPageStarted,
            onPageFinished = onPageFinished,
            onAction = detailActionHandler,
            onSelect = onSelect,
            onItemClick = onItemClick,
            onDismiss = onDismiss,
            onDuration = onDuration,
            onVideoAction = onAction,
            onNavigate = onPlaybackStop,
            systemUiSyncer = systemUiSyncer,
            onItemAction = onItemAction,
            onPageChange = onPageChange,
            onFullscreenChange = onFullscreenChange,
            onSettingsChange = onSettingsChange,
            onSectionSelect = sectionSelectHandler,
            sessionState = sessionState,
            onBrowserOpen = openBrowser,
            onException = onException,
        )
    }

    is ContentUiModel.MagazineSectionUiModel -> {
        // Computed once and shared with the layout below, as in the generic web-view branch.
        val modifier = Modifier.padding(padding)
        // Magazine content gets its own handler type, created under the same key rule as the other
        // branches.
        val detailActionHandler = remember(state, viewModel, onRetry, onLinkClick, onClose, onUrlChange, navigator) {
            MagazineActionHandler(state, viewModel, onRetry, onLinkClick, onClose, onUrlChange, navigator)
        }
        // Unkeyed, so it is created once for as long as the magazine branch stays composed.
        val systemUiSyncer = remember { MagazineSystemBarsAdapter(isSignedIn) }
        val openBrowser = remember(browserOpenState) {
            { action: BrowserOpenAction -> browserOpenState.value = action }
        }
        // Only this layout receives settings, onRetryFailure, onPageNumberChange and
        // onRefreshAction, and it gets onLinkClick and onClose directly as well as through the
        // handler. No section-select adapter is passed.
        MultiPageDetailLayout(
            uiState = state,
            repository = repository,
            showHeader = showHeader,
            isRefreshing = isRefreshing,
            settings = settings,
            showFooter = showFooter,
            pageState = pageState,
            onBack = onBack,
            onRefresh = onRefresh,
            onException = onException,
            onRetryFailure = onRetryFailure,
            onPageNumberChange = onPageNumberChange,
            onLoadedChange = onLoadedChange,
            onReload = onReload,
            suspendAction = suspendAction,
            modifier = modifier,
            onRetry = onRetry,
            onLinkClick = onLinkClick,
            onClose = onClose,
            onPageStarted = onPageStarted,
            onPageFinished = onPageFinished,
            onAction = detailActionHandler,
            onSelect = onSelect,
            onItemClick = onItemClick,
            onDismiss = onDismiss,
            onDuration = onDuration,
            onVideoAction = onAction,
            onNavigate = onPlaybackStop,
            onRefreshAction = onRefreshAction,
            systemUiSyncer = systemUiSyncer,
            onItemAction = onItemAction,
            onPageChange = onPageChange,
            onFullscreenChange = onFullscreenChange,
            sessionState = sessionState,
            onBrowserOpen = openBrowser,
        )
    }
}
