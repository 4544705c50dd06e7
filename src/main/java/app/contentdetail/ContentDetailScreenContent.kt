/*
 * Builds the content detail screen from a poster page model. It keeps a few remembered states
 * (panel shown, pager, last tap time, system-bar visibility) and turns user actions and model
 * changes into calls on the lambdas it receives. Effects keyed on the content id, the session, the
 * error flag and the overlay flags push state outward: the full-screen flag, overlay visibility,
 * system bars, the read log and close-on-error. Back, the header close, next content and
 * close-on-error each call restorePortraitOrientation before their action. A WebPanel for the
 * information URL is composed only while its flag is set.
 */
package app.contentdetail

import android.content.pm.ActivityInfo
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.core.graphics.Insets
import draravan.ContentAccessSession
import app.ui.LocalIsLargeScreen
import app.ui.system.rememberSystemUiController
import kotlinx.coroutines.CoroutineScope
import java.time.Instant

@Composable
fun ContentDetailScreenContent(
    pageUiModel: ContentDetailPageUiModel.PosterState,
    accessSession: ContentAccessSession,
    smgmContent: SmgmContent,
    isFullScreen: Boolean,
    isNewsPage: Boolean,
    closeRequiredOnError: Boolean,
    deviceOrientationState: MutableState<Boolean>,
    onClose: () -> Unit,
    onCloseOnError: () -> Unit,
    onStillImageLoadError: (Throwable) -> Unit,
    onClickFavoriteToggle: (Int) -> Unit,
    onClickShareButton: () -> Unit,
    sendContentReadLogIfNeeded: suspend () -> Unit,
    modifier: Modifier,
    goNextContent: () -> Unit,
    addJavascriptInterface: (WebView) -> Unit,
    removeJavascriptInterface: (WebView) -> Unit,
    observeJSBridgeCallbackEvent: (WebView, CoroutineScope, String.() -> Unit, String.() -> Unit) -> Unit,
    stopJsBridgeEventCollection: () -> Unit,
    onRetrieveSafeAreaInset: (Insets) -> Unit,
    startJsBridgeEventCollection: () -> Unit,
    startRatingCountDown: (Boolean) -> Unit,
    consumeNeedReloadInformationPanel: () -> Unit,
    consumeNeedReloadStillImage: () -> Unit,
    onChangeSystemBarsVisibility: (Boolean) -> Unit,
    onReceivedInformationPanelError: (WebView, WebResourceRequest) -> Boolean,
    changeRequestedOrientation: (Int, Boolean) -> Unit,
    changeAllOverlaySectionVisibility: (Boolean) -> Unit,
    changeOverlayExceptBottomActionButtonVisibility: (Boolean) -> Unit,
    onClickMoviePortal: (String) -> Unit,
    stateSetter: StateSetter,
    onRequestOpenWeb: (String) -> Unit,
) {
    // Set by the layout's information click. Cleared by the panel's own close or by the first
    // bridge callback passed to it.
    val showRatingDialogState = remember { mutableStateOf(false) }
    val contentUrls = pageUiModel.contentUrls
    // The page count lambda reads contentUrls, which is the same list size given to PageIndicator.
    val pagerState = rememberPagerState { contentUrls.size }
    // Last tap time in milliseconds, starting at epoch zero. It is read only as an effect key, so
    // each tap re-runs the overlay effect below.
    val interactionTimeState = remember { mutableLongStateOf(Instant.EPOCH.toEpochMilli()) }
    val isLargeScreen by rememberUpdatedState(LocalIsLargeScreen.current)
    // Runs again only when the content id changes, passing the large-screen flag current at that
    // moment to stateSetter.
    LaunchedEffect(pageUiModel.contentId) {
        stateSetter(isLargeScreen)
    }
    val isSystemBarsVisibleState = remember { mutableStateOf(false) }
    // The footer's large-screen value is overridden by the composition-local one.
    val footerUiModel = pageUiModel.footerUiModel.copy(isLargeScreen = isLargeScreen)
    val contentDetailScreenContentState = ContentDetailScreenContentState(
        isNews = pageUiModel.isNews,
        isOverlayExceptBottomActionButtonVisible = pageUiModel.isOverlayExceptBottomActionButtonVisible,
        isLargeScreen = isLargeScreen,
        hasMultipleContentUrls = pageUiModel.hasMultipleContentUrls,
        smgmContent = smgmContent,
        footerUiModel = footerUiModel,
        isRatingVisible = pageUiModel.isRatingVisible,
    )
    val systemUiController = rememberSystemUiController()
    val latestPageUiModel by rememberUpdatedState(pageUiModel)

    // Full screen is cleared before the reported orientation and lock flag are requested.
    ObserveDeviceOrientation(deviceOrientationState) { orientation, isLocked ->
        stateSetter(false)
        changeRequestedOrientation(orientation, isLocked)
    }

    BackHandler {
        restorePortraitOrientation(stateSetter, changeRequestedOrientation, isLargeScreen)
        onClose()
    }

    LaunchedEffect(Unit) {
        systemUiController.setSystemBarsColor(Color.Transparent)
    }

    // Keyed on the tap time as well as the model flag, so a tap re-applies the model's
    // isOverlayVisible to both overlay groups even when that flag has not changed.
    LaunchedEffect(interactionTimeState.longValue, pageUiModel.isOverlayVisible) {
        changeAllOverlaySectionVisibility(pageUiModel.isOverlayVisible)
        changeOverlayExceptBottomActionButtonVisibility(pageUiModel.isOverlayVisible)
    }

    // Keyed on the session object, so the read log is attempted once per new session and not on
    // every recomposition.
    LaunchedEffect(accessSession) {
        sendContentReadLogIfNeeded()
    }

    // Only a true value acts: portrait is restored first, then the error close runs. A change back
    // to false does nothing.
    LaunchedEffect(closeRequiredOnError) {
        if (closeRequiredOnError) {
            restorePortraitOrientation(stateSetter, changeRequestedOrientation, isLargeScreen)
            onCloseOnError()
        }
    }

    // The first bridge callback hides this panel. The second restores portrait with false as its
    // large-screen argument.
    if (showRatingDialogState.value) {
        WebPanel(
            onClose = { showRatingDialogState.value = false },
            modifier = Modifier.fillMaxWidth(),
            url = pageUiModel.informationPanelUrl,
            isLandscape = isFullScreen,
            onConsumeNeedReloadInformationPanel = consumeNeedReloadInformationPanel,
            onRequestOpenWeb = onRequestOpenWeb,
            addJavascriptInterface = addJavascriptInterface,
            removeJavascriptInterface = removeJavascriptInterface,
            observeJSBridgeCallbackEvent = { webView: WebView, scope: CoroutineScope ->
                observeJSBridgeCallbackEvent(
                    webView,
                    scope,
                    { showRatingDialogState.value = false },
                    { restorePortraitOrientation(stateSetter, changeRequestedOrientation, false) },
                )
            },
            stopJsBridgeEventCollection = stopJsBridgeEventCollection,
            startJsBridgeEventCollection = startJsBridgeEventCollection,
            onRetrieveSafeAreaInset = onRetrieveSafeAreaInset,
            onReceivedInformationPanelError = onReceivedInformationPanelError,
        )
    }

    LaunchedEffect(
        isSystemBarsVisibleState.value,
        isLargeScreen,
        pageUiModel.isOverlayExceptBottomActionButtonVisible,
    ) {
        // For example, with bars hidden on a phone and the overlay visible, the result is true. On
        // a large screen the overlay flag is ignored, so only the tap-set bar flag counts.
        onChangeSystemBarsVisibility(
            isSystemBarsVisibleState.value ||
                (!isLargeScreen && pageUiModel.isOverlayExceptBottomActionButtonVisible)
        )
    }

    // Passed as onClickNextContentButton, so full screen is left before the next content is shown.
    fun goNextContentInPortrait() {
        restorePortraitOrientation(stateSetter, changeRequestedOrientation, isLargeScreen)
        goNextContent()
    }

    // Entering full screen sets the flag and requests sensor landscape with true as the second
    // argument. Exiting restores portrait with true passed for the large-screen argument.
    ContentDetailScreenLayout(
        state = contentDetailScreenContentState,
        overlayUiModel = pageUiModel.overlayUiModel,
        modifier = modifier,
        onClickInformation = { showRatingDialogState.value = true },
        onClickNextContentButton = ::goNextContentInPortrait,
        onEnterFullScreen = {
            stateSetter(true)
            changeRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, true)
        },
        onExitFullScreen = {
            restorePortraitOrientation(stateSetter, changeRequestedOrientation, true)
        },
        onClickMoviePortal = onClickMoviePortal,
        content = {
            ContentDetailPager(
                pageUiModel = pageUiModel,
                isNewsPage = isNewsPage,
                pagerState = pagerState,
                latestPageUiModel = latestPageUiModel,
                isLargeScreen = isLargeScreen,
                onConsumeNeedReloadStillImage = consumeNeedReloadStillImage,
                onStillImageLoadError = onStillImageLoadError,
                onTapContent = { isVisible: Boolean ->
                    interactionTimeState.longValue = System.currentTimeMillis()
                    isSystemBarsVisibleState.value = isVisible
                    changeAllOverlaySectionVisibility(isVisible)
                    changeOverlayExceptBottomActionButtonVisibility(isVisible)
                },
            )
        },
        pageIndicator = {
            PageIndicator(pagerState = pagerState, pageCount = contentUrls.size)
        },
        ratingContent = {
            StillImageRatingContent(
                pageUiModel = pageUiModel,
                isNewsPage = isNewsPage,
                onConsumeNeedReloadStillImage = consumeNeedReloadStillImage,
                startRatingCountDown = startRatingCountDown,
                onStillImageLoadError = onStillImageLoadError,
            )
        },
        header = {
            ContentDetailHeader(
                pageUiModel = pageUiModel,
                onClickClose = {
                    restorePortraitOrientation(stateSetter, changeRequestedOrientation, isLargeScreen)
                    onClose()
                },
                onClickFavoriteToggle = onClickFavoriteToggle,
                onClickShareButton = onClickShareButton,
            )
        },
    )
}

// Leaves full screen and requests the user-portrait orientation again.
fun restorePortraitOrientation(
    stateSetter: StateSetter,
    changeRequestedOrientation: (Int, Boolean) -> Unit,
    isLargeScreen: Boolean,
) {
    // isLargeScreen fills the same second argument of changeRequestedOrientation that carries true
    // when entering full screen.
    stateSetter(false)
    changeRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT, isLargeScreen)
}
