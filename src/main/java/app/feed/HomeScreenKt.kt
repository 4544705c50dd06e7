package app.feed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.media3.exoplayer.ExoPlayer
import app.analytics.AnalyticsEventType
import app.analytics.LocalAnalyticsEventTracker
import app.announcement.NavigateAnnouncementOrRealEventEffect
import app.content2.ContentPanelAssetType as ContentType
import app.error2.ErrorState
import app.favorites.ui.PlayerViewBinder
import app.home.ui.DorveRenSize
import app.home.ui.MoviePanelPlayerState
import app.home.ui.HomeDorveRenEvent as DorveRenPlayEvent
import app.list.GenerationCounter
import app.list.PlaybackController
import app.favorites.ui.PlayerLifecycleObserver
import app.model.ListScrollPosition
import app.spot.SpotTicket as ScheduleDate
import app.announcement.FeedItemData as Announcement
import app.content2.ContentData as Content
import app.cydato.DorveRen as DailyAnimation
import app.navigation.AppVersionUpdateBottomSheet
import app.navigation.DailyNotificationIntroductionTooltip
import app.navigation.HomeNavigator
import app.calendar9.MainNavActions
import app.navigation.ScheduleComponentsState
import app.support.rememberSystemBarsController
import app.theme2.LocalAppColors
import app.ui.components.ErrorScreens.ErrorScreen
import app.ui.components.CacheStore
import app.ui.components.ErrorContentLambda
import kotlinx.coroutines.launch
import androidx.compose.runtime.mutableStateOf
import androidx.media3.common.Player
import app.nav.BottomBarItem
import kotlin.math.roundToInt

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun HomeContent(
    listState: LazyListState,
    contentFeedAnimationTracker: GenerationCounter,
    uiState: HomeViewModel.UiState,
    bottomNavigationBarHeight: Dp,
    onClickAnnouncementItem: (Announcement) -> Unit,
    onClickContentFeed: (Content, Int) -> Unit,
    onContentImpression: (List<Content>) -> Unit,
    onClickHomeDorveRenSection: () -> Unit,
    onDorveRenEvent: (DorveRenPlayEvent) -> Unit,
    onDorveRenImpression: (DailyAnimation) -> Unit,
    appVersionUpdateBottomSheet: AppVersionUpdateBottomSheet,
    dailyNotificationIntroductionTooltip: DailyNotificationIntroductionTooltip,
    onClickCloseDailyNotificationSetting: () -> Unit,
    scheduleComponentsState: ScheduleComponentsState,
    onClickTicket: (ScheduleDate) -> Unit,
    onClickAppGuideContent: () -> Unit,
    onClickBanner: () -> Unit,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current
    val density = LocalDensity.current

    // セクションサイズ
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    // The size is keyed on density as well as width, so a density change also rebuilds it even
    // when the width in dp stays the same.
    val calendarSize = remember(screenWidth, density) {
        // This is recomputed only when the display width changes.
        DorveRenSize(
            displayWidthDp = screenWidth,
            density = density
        )
    }

    // For a maxWidthPx of 1000 this gives 1300, which is passed to the first list item as its
    // maxHeight.
    val dynamicDorveRenHeight = calendarSize.maxWidthPx * 1.3f

    // Continuing the example, 1300 × 0.8461539 is about 1100, and this value is what the first
    // list item receives as maxWidth.
    val calendarHeight = dynamicDorveRenHeight * 0.8461539f

    // デイリーアニメーション再生状況
    val isDorveRenDisplayed by remember {
        // The check is true when list item 0 is laid out and more than half of its height is still
        // on screen. The offset goes negative as the item scrolls up: with size 1000, an offset of
        // -400 leaves 600 > 500 (true), and an offset of -600 leaves 400 (false). Wrapping it in
        // derivedStateOf means readers are only notified when the boolean flips, not on every
        // scroll frame.
        derivedStateOf {
            val dorveRenItem = listState.layoutInfo.visibleItemsInfo.firstOrNull { it.index == 0 }
            dorveRenItem != null &&
                dorveRenItem.offset + dorveRenItem.size > dorveRenItem.size / 2
        }
    }

    // The effect restarts when visibility flips or the animation changes. So an impression is
    // reported each time the item comes back past the half-visible mark, and again if a new
    // animation arrives while it is shown. Nothing is reported while it is hidden or the data is
    // null.
    LaunchedEffect(
        isDorveRenDisplayed,
        uiState.dorveRenUiData?.dorveRen
    ) {
        val dorveRen = uiState.dorveRenUiData?.dorveRen
        if (isDorveRenDisplayed && dorveRen != null) {
            onDorveRenImpression(dorveRen)
        }
    }

    // 表示中のコンテンツ
    val visibleContents by remember {
        derivedStateOf {
            // Only items whose contentType is a Content are kept. In the list below, only the
            // featured pager item sets a contentType, so this list holds at most one element: the
            // first featured content, while that item is visible.
            listState.layoutInfo.visibleItemsInfo.mapNotNull { it.contentType as? Content }
        }
    }

    // Keys are compared by equality, so the effect reruns whenever the visible set changes. This
    // includes an empty list when the featured item scrolls off screen, and that empty list is
    // reported too.
    LaunchedEffect(visibleContents) {
        onContentImpression(visibleContents)
    }

    // One player is built per context and kept across recompositions. Its volume is set to 0
    // before it is wrapped, so previews start muted.
    val playbackController = remember(context) {
        PlaybackController(
            player = ExoPlayer.Builder(context)
                .build()
                .apply {
                    volume = 0f
                },
            context = context
        )
    }

    // The player is released when this controller leaves composition or is replaced.
    DisposableEffect(playbackController) {
        onDispose {
            playbackController.player.release()
        }
    }

    // The observer is bound to the player of the controller current at registration. It is removed
    // on dispose so the lifecycle stops calling it once this content leaves composition or the
    // owner changes.
    DisposableEffect(lifecycleOwner) {
        val observer = PlayerLifecycleObserver(playbackController.player, mutableStateOf(true))

        lifecycleOwner.lifecycle.addObserver(observer)

        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // The previewed panel is the first visible content. Only MOVIE assets get a player id. Any
    // other type, or no visible content, gives null.
    val previewContent = visibleContents.firstOrNull()
    val enabledItemId = previewContent?.takeIf {
        it.panelAsset.type == ContentType.MOVIE
    }?.id

    // A new state object is created whenever the target id, the controller or the play flag
    // changes. The pager below then receives the new instance.
    val moviePanelPlayerState = remember(
        enabledItemId,
        playbackController,
        uiState.contentPanelMoviePlayEnabled
    ) {
        MoviePanelPlayerState(
            playTargetItemId = enabledItemId,
            player = playbackController,
            playEnabled = uiState.contentPanelMoviePlayEnabled
        )
    }

    // The id is read back from the state object rather than taken from the local enabledItemId.
    // What the state reports as enabled is what the effect below loads.
    val playingItemId = moviePanelPlayerState.enabledItemId

    // The effect restarts only when the playing id changes. It uses the previewContent captured at
    // that moment and loads a request only if that content's id still equals the playing id. A
    // null id, or a mismatch, returns before anything is loaded.
    LaunchedEffect(playingItemId) {
        ScheduleRefresher(moviePanelPlayerState, playbackController)
        val movie = previewContent?.takeIf { it.id == playingItemId } ?: return@LaunchedEffect
        playbackController.loadRequest(
            PlaybackController.TargetPanel(movie.id, movie.panelAsset.url, object : Player.Listener {}, 0L, false)
        )
    }

    // オーバースクロール表示なし
    CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
        LazyColumn(state = listState) {
            // This must stay the first item. isDorveRenDisplayed looks specifically for index 0,
            // so moving the section would make its impressions follow whatever item lands there.
            item {
                HomeDorveRenSection(
                    maxWidth = calendarHeight,
                    maxHeight = dynamicDorveRenHeight,
                    calendarSize = calendarSize,
                    uiData = uiState.dorveRenUiData,
                    onClick = onClickHomeDorveRenSection,
                    onEvent = onDorveRenEvent
                )
            }

            item {
                DailyNotificationSetting(
                    uiState = uiState,
                    dailyNotificationIntroductionTooltip = dailyNotificationIntroductionTooltip,
                    onClickCloseDailyNotificationSetting = onClickCloseDailyNotificationSetting
                )
            }

            item {
                ScheduleSection(
                    uiData = uiState.homeScheduleContent,
                    tickets = uiState.tickets,
                    scheduleComponentsState = scheduleComponentsState,
                    onClickTicket = onClickTicket
                )
            }

            // The feed's first content is the item's content type, which visibleContents reads.
            item(contentType = uiState.featuredContentFeedItem.firstOrNull()) {
                // If the featured feed is empty, the item's content type is null. In that case
                // visibleContents stays empty, no preview target is chosen, and nothing plays.
                FeaturedContentPager(
                    contentFeed = uiState.featuredContentFeedItem,
                    onContentClick = onClickContentFeed,
                    moviePanelPlayerState = moviePanelPlayerState
                )
            }

            item {
                AppGuideContentSection(
                    content = uiState.appGuideContent,
                    onClick = onClickAppGuideContent
                )
            }

            item {
                BannersSection(
                    onClickBanner = onClickBanner,
                    banners = uiState.banners
                )
            }

            item {
                AnnouncementItemContents(
                    announcements = uiState.announcements,
                    onClickAnnouncement = onClickAnnouncementItem
                )
            }

            // This is the last item, so it only reaches layout after everything above it has been
            // scrolled past.
            item {
                AppVersionSection(
                    appVersionUpdateBottomSheet = appVersionUpdateBottomSheet
                )
            }
        }
    }
}

/**
 * Owns the list state and the effects around it. It registers the home tab's scroll-to-top action,
 * restores a saved scroll position once, reports every position change upward, and wraps the list
 * in pull-to-refresh, applying only the top inset; the bottom inset is handed down separately.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun HomeScaffold(
    uiState: HomeViewModel.UiState,
    scrollToTopController: CacheStore,
    onClickHomeDorveRenSection: () -> Unit,
    onDorveRenEvent: (DorveRenPlayEvent) -> Unit,
    onDorveRenImpression: (DailyAnimation) -> Unit,
    onClickAnnouncementItem: (Announcement) -> Unit,
    onClickContentFeed: (Content, Int) -> Unit,
    onContentImpression: (List<Content>) -> Unit,
    appVersionUpdateBottomSheet: AppVersionUpdateBottomSheet,
    dailyNotificationIntroductionTooltip: DailyNotificationIntroductionTooltip,
    onClickCloseDailyNotificationSetting: () -> Unit,
    scheduleComponentsState: ScheduleComponentsState,
    onClickTicket: (ScheduleDate) -> Unit,
    onRefresh: () -> Unit,
    onClickAppGuideContent: () -> Unit,
    onClickBanner: () -> Unit,
    onScrollPositionChanged: (ListScrollPosition) -> Unit,
    onConsumeRestoreScrollPosition: () -> Unit,
) {
    Scaffold { paddingValues ->
        val listState = rememberLazyListState()

        // This is remembered inside the Scaffold content, so it survives recomposition but is
        // recreated if this content leaves composition.
        val contentFeedAnimationTracker = remember { GenerationCounter() }

        // A tap on the home tab while it is shown animates back to item 0: the action is stored
        // under the tab's route, replacing the one stored before.
        val scrollScope = rememberCoroutineScope()
        // The effect is keyed on both the store and the list state, so a new list state
        // re-registers the action. The launched scroll runs in scrollScope, which is cancelled
        // when this content leaves composition.
        LaunchedEffect(scrollToTopController, listState) {
            scrollToTopController.entries[BottomBarItem.HomeTab.route] = {
                scrollScope.launch { listState.animateScrollToItem(0) }
            }
        }

        // スクロール位置の復元
        LaunchedEffect(
            uiState.scrollPosition,
            uiState.isConsumedRestoreScrollPosition
        ) {
            // The restore runs only while the flag is unset, and onConsumeRestoreScrollPosition is
            // called right after the scroll. For example, a saved index of 5 with offset 120
            // scrolls there once. If the flag stayed unset, every later change to
            // uiState.scrollPosition would move the list again.
            if (!uiState.isConsumedRestoreScrollPosition) {
                listState.scrollToItem(
                    index = uiState.scrollPosition.index,
                    scrollOffset = uiState.scrollPosition.scrollOffset
                )
                onConsumeRestoreScrollPosition()
            }
        }

        // snapshotFlow re-reads both values after each snapshot change and skips a result equal to
        // the previous one. Emissions therefore follow actual movement, which can be every frame
        // of a scroll. Collection lasts as long as this list state is kept.
        LaunchedEffect(listState) {
            snapshotFlow {
                ListScrollPosition(
                    index = listState.firstVisibleItemIndex,
                    scrollOffset = listState.firstVisibleItemScrollOffset
                )
            }.collect { scrollPosition ->
                onScrollPositionChanged(scrollPosition)
            }
        }

        // The refresh spinner is driven by uiState.isRefreshing. It stops only when the view model
        // clears that flag after onRefresh.
        PullToRefreshBox(
            isRefreshing = uiState.isRefreshing,
            onRefresh = onRefresh,
            modifier = Modifier.padding(top = paddingValues.calculateTopPadding())
        ) {
            HomeContent(
                listState = listState,
                contentFeedAnimationTracker = contentFeedAnimationTracker,
                uiState = uiState,
                bottomNavigationBarHeight = paddingValues.calculateBottomPadding(),
                onClickAnnouncementItem = onClickAnnouncementItem,
                onClickContentFeed = onClickContentFeed,
                onContentImpression = onContentImpression,
                onClickHomeDorveRenSection = onClickHomeDorveRenSection,
                onDorveRenEvent = onDorveRenEvent,
                onDorveRenImpression = onDorveRenImpression,
                appVersionUpdateBottomSheet = appVersionUpdateBottomSheet,
                dailyNotificationIntroductionTooltip = dailyNotificationIntroductionTooltip,
                onClickCloseDailyNotificationSetting = onClickCloseDailyNotificationSetting,
                scheduleComponentsState = scheduleComponentsState,
                onClickTicket = onClickTicket,
                onClickAppGuideContent = onClickAppGuideContent,
                onClickBanner = onClickBanner
            )
        }
    }
}

/**
 * Connects the view model to the home screen. It collects UI, navigation and error state, runs
 * home observation only while started, keeps status bar colors in step with the theme, refreshes
 * on resume, and forwards pending navigation. It also shows the first error and the update sheet
 * for a refused version, then passes view-model callbacks and navigator calls into HomeScaffold.
 */
@Composable
internal fun HomeRoute(
    binder: PlayerViewBinder,
    viewModel: HomeViewModel = hiltViewModel(),
    scrollToTopController: CacheStore,
    contentLambda: ErrorContentLambda,
    navigator: HomeNavigator,
    appVersionUpdateBottomSheet: AppVersionUpdateBottomSheet,
    dailyNotificationIntroductionTooltip: DailyNotificationIntroductionTooltip,
    scheduleComponentsState: ScheduleComponentsState,
    mainNavActions: MainNavActions
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val navigateAnnouncementOrRealEventRequest by viewModel.navigateAnnouncementOrRealEventRequest
        .collectAsStateWithLifecycle()
    val errorStateManager = viewModel.errorStateManager
    val errorState by errorStateManager.state.collectAsStateWithLifecycle()

    val coroutineScope = rememberCoroutineScope()
    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current

    val statusBarColor = LocalAppColors.current.statusBarColor

    val systemBarsController = rememberSystemBarsController()

    val impressionTracker = LocalAnalyticsEventTracker.current

    // repeatOnLifecycle cancels observeHomeContent when the lifecycle falls below STARTED and
    // calls it again each time it returns to STARTED.
    LaunchedEffect(viewModel) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.observeHomeContent()
        }
    }

    LaunchedEffect(uiState.shouldShowOfflineBanner) {
        // The host is told whether the offline banner is shown.
        binder.invoke(uiState.shouldShowOfflineBanner)
    }

    val isAppearanceLightStatusBarHome = statusBarColor.isAppearanceLightStatusBarHome

    // テーマカラーの変化をステータスバーに反映させる
    LaunchedEffect(isAppearanceLightStatusBarHome) {
        // The flag value itself is not passed. A change only triggers applyDefaultColors again,
        // and the effect does not rerun while the flag stays the same.
        systemBarsController.applyDefaultColors()
    }

    DisposableEffect(lifecycleOwner) {
        // Resume refreshes through the view model. Other events are ignored.
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                // A lifecycle observer added to an owner that is already resumed receives the
                // catch-up events. onResume therefore also runs right after registration, not only
                // on later returns to the foreground.
                Lifecycle.Event.ON_RESUME -> viewModel.onResume(context)
                else -> {}
            }
        }

        lifecycleOwner.lifecycle.addObserver(observer)

        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // オフライン時はお知らせ・リアルイベントへの遷移を行わない
    if (!uiState.shouldShowOfflineBanner) {
        // While offline the effect is not composed and the consume callback is never called. A
        // pending request stays in the view model and can run once the banner condition clears.
        navigateAnnouncementOrRealEventRequest?.let { request ->
            NavigateAnnouncementOrRealEventEffect(
                request,
                contentLambda,
                mainNavActions,
                viewModel::consumeNavigateAnnouncementOrRealEventRequest
            )
        }
    }

    // Only the first error is rendered, and the remaining ones wait until the manager removes it.
    if (errorState.errors.isNotEmpty()) {
        ErrorScreen(errorState.errors.first(), errorStateManager, null)
    }
    // A refused app version also shows the update sheet; its button is the refusal's Update.
    val versionRefusal = errorState.errors.firstOrNull { it is ErrorState.ForceUpdate }
    // The effect is keyed on the refusal itself. When it disappears, the update action is cleared
    // and the sheet's flag is set to false. A click on Update hands the same refusal to
    // handleError in the route's scope.
    LaunchedEffect(versionRefusal) {
        appVersionUpdateBottomSheet.onClickUpdate = if (versionRefusal == null) null else {
            { coroutineScope.launch { errorStateManager.handleError(versionRefusal) } }
        }
        appVersionUpdateBottomSheet.isShown = versionRefusal != null
    }
    appVersionUpdateBottomSheet.Content()

    // Both calls run in order inside one coroutine, so navigation waits for onClickContentFeed to
    // return and does not happen if that call throws. The coroutine belongs to the route's scope
    // and is cancelled with it.
    fun onClickContentFeed(content: Content, index: Int) {
        coroutineScope.launch {
            viewModel.onClickContentFeed(content, index)
            navigator.navigateToContent(content)
        }
    }

    // The app-guide and banner lambdas read uiState when they are called, so they use the latest
    // collected state. The ticket callback logs TICKET_OPEN before navigating.
    HomeScaffold(
        uiState = uiState,
        scrollToTopController = scrollToTopController,
        onClickHomeDorveRenSection = viewModel::onRequestReplayDorveRen,
        onDorveRenEvent = viewModel::onDorveRenPlayEvent,
        onDorveRenImpression = viewModel::onDorveRenImpression,
        onClickAnnouncementItem = viewModel::onClickAnnouncementItem,
        onClickContentFeed = ::onClickContentFeed,
        onContentImpression = viewModel::onContentImpression,
        appVersionUpdateBottomSheet = appVersionUpdateBottomSheet,
        dailyNotificationIntroductionTooltip = dailyNotificationIntroductionTooltip,
        onClickCloseDailyNotificationSetting = viewModel::dismissDailyNotificationIntroduction,
        scheduleComponentsState = scheduleComponentsState,
        onClickTicket = { scheduleDate ->
            impressionTracker.logEvent(AnalyticsEventType.TICKET_OPEN)
            navigator.navigateToTicket(scheduleDate, mainNavActions)
        },
        onRefresh = viewModel::onRefreshHomeContent,
        onClickAppGuideContent = {
            navigator.navigateToAppGuide(uiState.appGuideContent)
        },
        onClickBanner = {
            navigator.navigateToBanner(uiState.banner)
        },
        onScrollPositionChanged = viewModel::onScrollPositionChanged,
        onConsumeRestoreScrollPosition = viewModel::consumeRestoreScrollPosition
    )
}

/**
 * Shifts its content down by scrollOffset, limited to 200dp and to the layout's last measured
 * height. For example, at density 2 the cap is 400 px; with a scrollOffset of 650 and a measured
 * height of 300, the content moves down by 300. Before the first measurement, only the first two
 * limits apply.
 */
@Composable
fun ScrollAwareLayout(
    scrollOffset: Float,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    val maxOffsetPx = LocalDensity.current.run { 200.dp.toPx() }

    // 計測した高さ（未計測の間は最大値）
    val layoutHeight = remember { mutableFloatStateOf(Float.MAX_VALUE) }

    // The derived state is rebuilt whenever any of its three inputs changes, because they are
    // plain values captured as remember keys.
    val contentOffset = remember(scrollOffset, layoutHeight.floatValue, maxOffsetPx) {
        derivedStateOf {
            minOf(scrollOffset, maxOffsetPx, layoutHeight.floatValue)
        }
    }

    // The reported size is the tallest child's height whatever the shift. Shifted content
    // therefore extends past the bottom edge by the offset, and the measured height fed back in is
    // that unshifted height.
    SubcomposeLayout(
        modifier = modifier.onSizeChanged { layoutHeight.floatValue = it.height.toFloat() }
    ) { constraints ->
        val placeables = subcompose(Unit, content).map { it.measure(constraints) }
        // With no children, both sizes fall back to 0 and the layout is empty.
        val width = placeables.maxOfOrNull { it.width } ?: 0
        val height = placeables.maxOfOrNull { it.height } ?: 0

        layout(width, height) {
            // contentOffset is read inside the placement block, so a change only re-places the
            // children without measuring them again. All children share the same y, and
            // placeRelative mirrors x = 0 in right-to-left layouts.
            placeables.forEach { it.placeRelative(0, contentOffset.value.roundToInt()) }
        }
    }
}
