/*
 * Hosts the content detail screen as a full-size box holding a web view for the section's content
 * URL and, when allowed, a floating header at the bottom end. The web view's system-bar callback
 * drives a local full-screen flag, which hides the header and turns on
 * FullScreenOrientationHandler. That handler follows device orientation, takes over back presses
 * and restores orientation and system bars when it leaves composition. Close and link requests
 * from the web content go through local functions to onClose and handleContentLink, while one-time
 * and keyed effects show system bars, forward safe-area insets and react to tablet layout.
 */
package app.contentdetail

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.analytics.LocalAnalyticsEventTracker
import app.model.SafeAreaInset
import app.content.playback.ContentWebView
import app.ui.components.DeviceOrientationObserver
import app.ui.components.ScreenOrientationState
import app.ui.insets.rememberSafeAreaInsetState
import app.ui.system.rememberSystemBarController

@Composable
internal fun ContentDetailScreenHost(
    webViewSection: ContentDetailPageUiModel.WebViewSectionUiModel,
    isFullScreen: Boolean,
    isTabletLayout: Boolean,
    deviceOrientationState: MutableState<ScreenOrientationState?>,
    onClose: () -> Unit,
    onCloseOnError: () -> Unit,
    onClickFavoriteToggle: (Boolean) -> Unit,
    onClickShareButton: () -> Unit,
    addJavascriptInterface: (Any) -> Unit,
    removeJavascriptInterface: (String) -> Unit,
    modifier: Modifier,
    observeJSBridgeCallbackEvent: (EventType, (String) -> Unit) -> Unit,
    stopJsBridgeEventCollection: () -> Unit,
    startJsBridgeEventCollection: () -> Unit,
    onRetrieveSafeAreaInset: (SafeAreaInset) -> Unit,
    consumeNeedReloadWebUrl: () -> Unit,
    onReceivedWebViewError: (WebResourceRequest, WebResourceError) -> Unit,
    onChangeSystemBarVisibility: (isVisible: Boolean) -> Unit,
    changeRequestedOrientation: (requestOrientation: Int, isPortrait: Boolean) -> Unit,
    onRequestPinWidget: (source: PinWidgetGuideDialogSource) -> Unit,
    onRequestOpenWeb: (url: String) -> Unit,
) {
    // Read here during composition so that onClickLink, which runs later from web callbacks, can
    // still pass a context to handleContentLink.
    val context = LocalContext.current

    val safeAreaInset = rememberSafeAreaInsetState(WindowInsets.safeDrawing)

    val systemBarController = rememberSystemBarController()

    // Wrapped in updated state so onClickLink reads the tracker from the latest composition, even
    // if the web view keeps an older reference to the function.
    val analyticsEventTracker = rememberUpdatedState(LocalAnalyticsEventTracker.current)

    // Keyed on Unit, so it runs once when the host enters composition and not again on
    // recomposition.
    LaunchedEffect(Unit) {
        systemBarController.showSystemBars()
    }

    // Keyed on the inset value, so each change, such as a rotation that alters the bottom inset,
    // is reported again.
    LaunchedEffect(safeAreaInset.value) {
        onRetrieveSafeAreaInset(safeAreaInset.value)
    }

    // Runs on entry and whenever the flag changes, but only a true value calls onCloseOnError;
    // switching back to false does nothing.
    LaunchedEffect(isTabletLayout) {
        if (isTabletLayout) {
            onCloseOnError()
        }
    }

    // Converts the pixel bottom inset to dp for the header padding: a 48 px inset at density 2
    // gives 24 dp, so the header sits 28 dp above the bottom.
    val bottomInset = with(LocalDensity.current) { safeAreaInset.value.bottom.toDp() }

    // Closes the screen when the web content asks for it.
    fun closeFromWeb(@Suppress("UNUSED_PARAMETER") result: Any?) {
        onClose()
    }

    // Opens a link requested by the web content.
    fun onClickLink(url: String) {
        handleContentLink(
            context = context,
            url = url,
            analyticsEventTracker = analyticsEventTracker.value,
            onRequestOpenWeb = onRequestOpenWeb,
            onRequestPinWidget = onRequestPinWidget,
        )
    }

    Box(modifier = modifier.fillMaxSize()) {
        // Remembered inside the box and starting false; only the web view's system-bar callback
        // changes it.
        val isFullScreenMode = remember { mutableStateOf(false) }

        // Does nothing while the flag is false, so orientation and back handling apply only in
        // full-screen mode.
        FullScreenOrientationHandler(
            deviceOrientationState = deviceOrientationState,
            isFullScreenMode = isFullScreenMode.value,
            changeRequestedOrientation = changeRequestedOrientation,
            onClose = onClose,
            onChangeSystemBarVisibility = onChangeSystemBarVisibility,
        )

        ContentWebView(
            url = webViewSection.contentUrl,
            isFullScreen = isFullScreen,
            addJavascriptInterface = addJavascriptInterface,
            removeJavascriptInterface = removeJavascriptInterface,
            observeJSBridgeCallbackEvent = observeJSBridgeCallbackEvent,
            startJsBridgeEventCollection = startJsBridgeEventCollection,
            stopJsBridgeEventCollection = stopJsBridgeEventCollection,
            consumeNeedReloadWebUrl = consumeNeedReloadWebUrl,
            onReceivedWebViewError = onReceivedWebViewError,
            onRequestOpenWeb = onRequestOpenWeb,
            modifier = Modifier.fillMaxSize(),
            shouldShowTitle = true,
            userAgent = webViewSection.userAgent,
            onChangeSystemBarVisibility = { isVisible ->
                isFullScreenMode.value = !isVisible
                onChangeSystemBarVisibility(isVisible)
            },
            onClose = ::closeFromWeb,
            onClickLink = ::onClickLink,
        )

        // Both conditions must hold, so entering full-screen mode removes the header even when the
        // section allows floating buttons.
        if (webViewSection.isVisibleFloatingButtonSection && !isFullScreenMode.value) {
            ContentDetailHeader(
                isLight = webViewSection.isNews(),
                onClose = onClose,
                onClickFavoriteToggle = onClickFavoriteToggle,
                onClickShareButton = onClickShareButton,
                modifier = Modifier
                    .padding(end = 4.dp, bottom = bottomInset + 4.dp)
                    .align(Alignment.BottomEnd),
                isPlaybackScreen = ContentDetailPageUiModel.isPlaybackScreen(webViewSection),
            )
        }
    }
}

@Composable
internal fun FullScreenOrientationHandler(
    deviceOrientationState: MutableState<ScreenOrientationState?>,
    isFullScreenMode: Boolean,
    changeRequestedOrientation: (requestOrientation: Int, isPortrait: Boolean) -> Unit,
    onClose: () -> Unit,
    onChangeSystemBarVisibility: (isVisible: Boolean) -> Unit,
) {
    // The observer, back handler and effect exist only while this is true; when it turns false
    // they leave composition, and the effect's dispose runs.
    if (isFullScreenMode) {
        DeviceOrientationObserver(deviceOrientationState) { requestOrientation, isPortrait ->
            changeRequestedOrientation(requestOrientation, isPortrait)
        }

        // Requests orientation 1 with false and shows the system bars before closing, so the
        // screen is restored before onClose runs.
        BackHandler {
            changeRequestedOrientation(1, false)
            onChangeSystemBarVisibility(true)
            onClose()
        }

        // Keyed on Unit, so it registers once per entry into full-screen mode; on leaving,
        // HostDisposableEffect.dispose repeats the same orientation and system-bar calls.
        DisposableEffect(Unit) {
            HostDisposableEffect(
                changeRequestedOrientation = changeRequestedOrientation,
                onChangeSystemBarVisibility = onChangeSystemBarVisibility,
            )
        }
    }
}
