/*
 * Shows a session's contents in a vertical pager and handles each page's viewer chrome and
 * JavaScript bridge events. ViewerScreen holds the shared state: pager, page selection, content
 * group, viewer request and device orientation. It gives that state to ContentDetailPagerPage for
 * each page. ViewerPage wraps one page's content in a Scaffold and owns two pieces of state,
 * system-bar visibility and any pending browser action. It passes both as mutable state to
 * ViewerPageContent. It also reacts to changes in them by showing or hiding the system bars and by
 * launching the browser. observeJsBridgeEvents starts a coroutine that dispatches each bridge
 * result to a WebView script or to a navigation callback.
 */
package app.contentdetail

import android.app.Activity
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.analytics.LocalAnalyticsTracker
import app.browser.LaunchBrowser
import schedule.Schedule
import app.content.ContentDetail
import app.content.ContentGroup
import app.link.ExternalLinkHandler
import app.content.playback.PageSelection
import app.magazine.SyncMagazinePageState
import app.movie.MoviePlayerPool
import app.movie.MovieSettings
import app.navigation.BrowserAction
import androidx.navigation.NavHostController
import app.request.ViewerRequest
import app.shared.ScreenNavigator
import app.shared.rememberToastState
import app.sound.SoundSettings
import app.theme.ColorPalette
import app.theme2.AppColors
import app.ui.ScreenAppearanceEffect
import app.ui.rememberDialogState
import app.utils.LocalActivity
import analytics.ContentType
import draravan.ContentAccessSession
import contentdetail.ContentJSBridgeCallback
import contentdetail.ContentJSBridgeCallback.GetInitialDataResult
import contentdetail.ContentJSBridgeCallback.LoadPurchaseScreenResult
import contentdetail.ContentJSBridgeCallback.OnRenewAccessSessionResult
import contentdetail.ContentJSBridgeCallback.RequestTokenResult
import contentdetail.ContentJSBridgeCallback.ShowCalendarEventResult
import contentdetail.ContentJSBridgeCallback.ShowNextContentInGroupResult
import contentdetail.ContentJSBridgeCallback.ShowNextContentResult
import contentdetail.ContentJSBridgeCallback.ShowPreviousContentInGroupResult
import app.webview.IncidentInformationJSBridge
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Most of its many callbacks go straight to ViewerPageContent; this function itself only uses the
 * browser-launch callbacks, the window controller and the two pieces of state it creates.
 */
@Composable
internal fun ViewerPage(
    playerHolder: NavHostController,
    contentUiModel: ContentUiModel,
    contentPageKey: String,
    contentDetail: ContentDetail,
    contentType: ContentType,
    isTabletLayout: Boolean,
    isCurrentPage: Boolean,
    isFirstPage: Boolean,
    isLastPage: Boolean,
    magazinePageReloadRequest: PageSelection,
    isLandscape: Boolean,
    deviceOrientationState: MutableState<Boolean?>,
    playbackController: PostJsBridgeCallbackHandler,
    isBraneZaPossiblyStale: Boolean,
    goNextContent: () -> Unit,
    goNextContentInGroup: () -> Unit,
    goPreviousContentInGroup: () -> Unit,
    openShopUrl: (String) -> Unit,
    screenNavigator: ScreenNavigator,
    onClose: () -> Unit,
    onCloseOnError: () -> Unit,
    onMoviePlaybackError: (detailMessage: Int, detailErrorCode: String) -> Unit,
    onStillImageLoadError: (String) -> Unit,
    onMagazinePageLoadError: (detailMessage: Int, detailErrorCode: String) -> Unit,
    onClickFavoriteToggle: (Boolean) -> Unit,
    onClickShareButton: () -> Unit,
    sendContentReadLogIfNeeded: (detailErrorCode: String) -> Unit,
    onMovieFinished: (detailErrorCode: String) -> Unit,
    checkVodPreparationStatus: (detailErrorCode: String) -> Unit,
    addJavascriptInterface: (detailErrorCode: String) -> Unit,
    removeJavascriptInterface: (detailErrorCode: String) -> Unit,
    stopJsBridgeEventCollection: () -> Unit,
    startJsBridgeEventCollection: () -> Unit,
    startUpdatingMovieUiModelRepeatedly: (detailErrorCode: String) -> Unit,
    stopUpdatingMovieUiModelRepeatedly: () -> Unit,
    onRetrieveSafeAreaInset: (detailErrorCode: String) -> Unit,
    changeRequestedOrientation: (desiredOrientation: Int, lockToDesiredOrientation: Boolean) -> Unit,
    consumeNeedReloadWebUrl: () -> Unit,
    consumeNeedReloadMovie: () -> Unit,
    consumeNeedReloadImageContent: () -> Unit,
    consumeMagazinePageReloadRequest: () -> Unit,
    consumeVodPreparationWaitingDialog: () -> Unit,
    consumeNeedStartMovieByTransitionFromSlateRatingScreen: () -> Unit,
    onReceivedWebViewError: (detailMessage: Int, detailErrorCode: String) -> Unit,
    showMovieInformationPanel: () -> Unit,
    dismissMovieInformationPanel: (detailErrorCode: String) -> Unit,
    changeAllOverlaySectionVisibility: (detailErrorCode: String) -> Unit,
    changeOverlayExceptBottomActionButtonVisibility: (detailErrorCode: String) -> Unit,
    stopForceHideLoadingIcon: () -> Unit,
    startRatingCountDown: (detailErrorCode: String) -> Unit,
    startLoadingSlateRatingImage: () -> Unit,
    onMuteStateChanged: (detailErrorCode: String) -> Unit,
    onMoviePlayerReady: (detailErrorCode: String) -> Unit,
    moviePlayerPool: MoviePlayerPool,
    soundSettings: SoundSettings,
    onNavigateBraneZa: (detailErrorCode: String) -> Unit,
    onClickNintendoMusicUrl: (detailErrorCode: String) -> Unit,
    onChangeMagazineCurrentPage: (detailErrorCode: String) -> Unit,
    onUpdateSeekDirection: (detailErrorCode: String) -> Unit,
    onFinishUpdateSeekDirection: () -> Unit,
    onRequestPinWidget: (detailErrorCode: String) -> Unit,
    viewerEventHandler: ViewerEventHandler,
    externalLinkHandler: ExternalLinkHandler,
    onLaunchInAppBrowser: (detailErrorCode: String) -> Unit,
    onLaunchNativeBrowser: (detailErrorCode: String) -> Unit,
    onConsumeIsBraneZaPossiblyStale: () -> Unit
) {
    // The activity can be null, for example when the composition is not hosted by an activity. The
    // controller is then null too, and the safe calls below do nothing.
    val activity: Activity? = LocalActivity.current
    val window = activity?.window
    val windowInsetsController = if (window != null) {
        WindowInsetsControllerCompat(window, window.decorView)
    } else {
        null
    }
    // Passes false for still-image content and true for anything else.
    ScreenAppearanceEffect(!contentUiModel.getContent().isStillImage)

    // Whether the system bars are currently shown
    val systemBarsVisibleState = remember { mutableStateOf(true) }
    // Reading the value during composition makes the effect below restart whenever any holder of
    // systemBarsVisibleState flips it.
    val isSystemBarsVisible = systemBarsVisibleState.value
    // The state starts as true, so the first run shows the bars. Each later change shows or hides
    // them to match.
    LaunchedEffect(isSystemBarsVisible) {
        if (systemBarsVisibleState.value) {
            windowInsetsController?.show(WindowInsetsCompat.Type.systemBars())
        } else {
            windowInsetsController?.hide(WindowInsetsCompat.Type.systemBars())
        }
    }

    // A null value means no browser launch is pending. rememberSaveable keeps a pending action
    // across configuration changes.
    val browserActionState = rememberSaveable { mutableStateOf<BrowserAction?>(null) }
    val browserAction = browserActionState.value

    // コンテンツ再生中に発生するブラウザ起動のイベントを判断
    if (browserAction != null) {
        // LaunchBrowser is composed only while an action is set. Resetting the state to null
        // through consumeBrowserAction removes it from composition, so each action is acted on
        // once unless a new one is stored.
        LaunchBrowser(
            browserAction = browserAction,
            onLaunchInAppBrowser = onLaunchInAppBrowser,
            onLaunchNativeBrowser = onLaunchNativeBrowser,
            onNavigateBraneZa = onNavigateBraneZa,
            consumeBrowserAction = { browserActionState.value = null },
        )
    }

    // Zero content window insets stop the Scaffold from adding system-bar padding. innerPadding
    // therefore carries no window insets, and the page draws under the bars that the effect above
    // shows or hides.
    Scaffold(
        containerColor = AppColors.current.colors.background,
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { innerPadding ->
        ViewerPageContent(
            innerPadding,
            contentUiModel,
            isCurrentPage,
            isLandscape,
            deviceOrientationState,
            onClose,
            onCloseOnError,
            onClickFavoriteToggle,
            onClickShareButton,
            addJavascriptInterface,
            removeJavascriptInterface,
            playbackController,
            goNextContent,
            goNextContentInGroup,
            goPreviousContentInGroup,
            openShopUrl,
            screenNavigator,
            stopJsBridgeEventCollection,
            startJsBridgeEventCollection,
            onRetrieveSafeAreaInset,
            consumeNeedReloadWebUrl,
            onReceivedWebViewError,
            changeRequestedOrientation,
            onRequestPinWidget,
            browserActionState,
            contentPageKey,
            isBraneZaPossiblyStale,
            onConsumeIsBraneZaPossiblyStale,
            onNavigateBraneZa,
            moviePlayerPool,
            soundSettings,
            externalLinkHandler,
            contentType,
            playerHolder,
            contentDetail,
            isTabletLayout,
            isFirstPage,
            isLastPage,
            sendContentReadLogIfNeeded,
            onMovieFinished,
            checkVodPreparationStatus,
            onMoviePlaybackError,
            onStillImageLoadError,
            startRatingCountDown,
            startLoadingSlateRatingImage,
            startUpdatingMovieUiModelRepeatedly,
            stopUpdatingMovieUiModelRepeatedly,
            consumeNeedReloadMovie,
            consumeNeedReloadImageContent,
            consumeVodPreparationWaitingDialog,
            consumeNeedStartMovieByTransitionFromSlateRatingScreen,
            showMovieInformationPanel,
            dismissMovieInformationPanel,
            changeAllOverlaySectionVisibility,
            stopForceHideLoadingIcon,
            onMuteStateChanged,
            onMoviePlayerReady,
            onClickNintendoMusicUrl,
            onUpdateSeekDirection,
            onFinishUpdateSeekDirection,
            viewerEventHandler,
            changeOverlayExceptBottomActionButtonVisibility,
            magazinePageReloadRequest,
            onMagazinePageLoadError,
            onChangeMagazineCurrentPage,
            consumeMagazinePageReloadRequest,
            systemBarsVisibleState,
        )
    }
}

/**
 * Returns as soon as the coroutine is launched. Collection continues until lifecycleScope is
 * cancelled or the items() flow ends. Each call starts a separate collector, so the caller decides
 * how many run.
 */
private fun observeJsBridgeEvents(
    contentUiModel: ContentUiModel,
    jsBridgeResultCallback: IncidentInformationJSBridge<ContentJSBridgeCallback<Any>>,
    goNextContent: () -> Unit,
    goNextContentInGroup: () -> Unit,
    goPreviousContentInGroup: () -> Unit,
    openShopUrl: (String) -> Unit,
    onScheduleEvent: (Schedule?) -> Unit,
    view: WebView,
    lifecycleScope: CoroutineScope,
    onBeforeHandleEvent: ((ContentJSBridgeCallback<*>) -> Unit)?,
    onAfterHandleEvent: ((ContentJSBridgeCallback<*>) -> Unit)?
) {
    lifecycleScope
        .launch {
            // The content id is logged at start, per event and at end so collectors for different
            // pages can be told apart in the log.
            Timber.tag("JSBridge").d("observeJSBridgeCallbackEvent[${contentUiModel.getContentId()}] start")
            jsBridgeResultCallback
                .items()
                .collect { event ->
                    Timber.tag("JSBridge").d("jsBridgeResultCallbackEvent[${contentUiModel.getContentId()}]: $event")
                    // The before and after hooks run for every event, including any type the when
                    // below does not match. Such an event simply falls through without action.
                    onBeforeHandleEvent?.invoke(event)
                    // When each branch has a type with a success payload, that branch reads its
                    // fields through event.success.
                    when (event) {
                        // These results are answered back to the page by running a script
                        is GetInitialDataResult,
                        is RequestTokenResult,
                        is OnRenewAccessSessionResult,
                            -> {
                            // These three results answer a request that came from the page. The
                            // reply goes back as JavaScript built by toScript. The empty callback
                            // discards whatever the script evaluates to.
                            val script = event.toScript()
                            Timber.tag("JSBridge").d("evaluateJavaScript: $script")
                            view.evaluateJavascript(script) { }
                        }
                        // Matched by equality, not by type, so only that single value takes this
                        // branch.
                        ShowNextContentResult -> {
                            goNextContent()
                        }
                        is ShowNextContentInGroupResult -> {
                            goNextContentInGroup()
                        }
                        is ShowPreviousContentInGroupResult -> {
                            goPreviousContentInGroup()
                        }
                        is LoadPurchaseScreenResult -> {
                            // The URL comes from the result's success payload and is handed to the
                            // caller's shop opener as is.
                            openShopUrl(event.success.url)
                        }

                        is ShowCalendarEventResult -> {
                            // The schedule may be null and is passed on unchanged; onScheduleEvent
                            // must accept that.
                            onScheduleEvent(event.success.schedule)
                        }
                    }
                    onAfterHandleEvent?.invoke(event)
                }
        }
        .invokeOnCompletion {
            Timber.tag("JSBridge").d("observeJSBridgeCallbackEvent[${contentUiModel.getContentId()}] end")
        }
}

/**
 * Hosts the viewer for a whole content session. The default playbackSessionViewModel comes from
 * Hilt, and every page shares it through ContentDetailPagerPage.
 */
@Composable
fun ViewerScreen(
    contentSession: ContentAccessSession,
    contentGroup: ContentGroup,
    viewerRequest: ViewerRequest,
    contentType: ContentType,
    isTabletLayout: Boolean,
    onNavigateBack: () -> Unit,
    screenNavigator: ScreenNavigator,
    moviePlayerPool: MoviePlayerPool,
    soundSettings: SoundSettings,
    onNavigateBraneZa: (url: String) -> Unit,
    externalLinkHandler: ExternalLinkHandler,
    movieSettings: MovieSettings,
    isFullScreen: Boolean,
    viewerEventHandler: ViewerEventHandler,
    onConsumeIsBraneZaPossiblyStale: () -> Unit,
    playbackSessionViewModel: DataLoader = hiltViewModel(),
) {
    val context = LocalContext.current
    // Null when the composition's context is not an Activity itself, for example a wrapper. That
    // null is passed to every page.
    val activity = context as? Activity
    val lifecycleOwner = LocalLifecycleOwner.current
    val analyticsTracker = LocalAnalyticsTracker.current
    val toastState = rememberToastState()
    val dialogState = rememberDialogState()
    // Start the pager on the content the screen was opened with
    val initialPage = contentSession.contents.indexOf(contentSession.currentContent)

    // Keyed by contentGroup. A new contentGroup argument replaces the stored value, while the same
    // argument keeps any value a page has written across recompositions and recreation.
    val contentGroupState = rememberSaveable(contentGroup) { mutableStateOf(contentGroup) }
    // Same keyed behaviour as the group state. A new viewerRequest from the caller resets it,
    // otherwise page-side updates persist.
    val viewerRequestState = rememberSaveable(viewerRequest) { mutableStateOf(viewerRequest) }
    // Starts as null, meaning no page selection has been recorded yet.
    val pageSelectionState = rememberSaveable { mutableStateOf<Int?>(null) }
    // The page count is read from the session each time the pager asks for it, so it follows the
    // current size of contents.
    val pagerState = rememberPagerState(initialPage = initialPage) { contentSession.contents.size }
    // Starts as null and is shared by all pages, so a value set while viewing one page is seen by
    // the others.
    val deviceOrientationState = rememberSaveable { mutableStateOf<Boolean?>(null) }

    // Receives both the page-selection state and the viewer-request state, the same objects the
    // pages get.
    SyncMagazinePageState(pageSelectionState, viewerRequestState)

    // Keyed by Unit, so the effect is set up once. Release happens only when ViewerScreen leaves
    // composition, not when the user swipes between pages.
    DisposableEffect(Unit) {
        onDispose {
            playbackSessionViewModel.release(context)
        }
    }

    // Every page receives the same state holders created above, so a change made on one page is
    // visible to the rest.
    VerticalPager(
        state = pagerState,
        modifier = Modifier
            .fillMaxSize()
            .background(ColorPalette.Background),
    ) { page ->
        ContentDetailPagerPage(
            page,
            contentSession,
            lifecycleOwner,
            playbackSessionViewModel,
            pagerState,
            pageSelectionState,
            contentGroupState,
            viewerRequestState,
            context,
            isFullScreen,
            onNavigateBack,
            contentType,
            deviceOrientationState,
            isTabletLayout,
            toastState,
            screenNavigator,
            activity,
            moviePlayerPool,
            soundSettings,
            onNavigateBraneZa,
            analyticsTracker,
            movieSettings,
            viewerEventHandler,
            externalLinkHandler,
            dialogState,
            onConsumeIsBraneZaPossiblyStale,
        )
    }
}
