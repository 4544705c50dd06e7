package app.webview2

import android.Manifest
import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import app.favorite.PendingItemState
import app.favorite.showPendingItemDialog
import com.jaldavan.aquavast.feature.core.content.share.receiver.ShareBroadcastReceiver
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import app.ui.components.PermissionDialog
import app.ui2.WindowInsetsPaddingPx
import app.ui2.WindowSecureFlagEffect
import com.jaldavan.aquavast.R
import jsbridge.JsBridgeRequest
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.actions.WebViewViewModel
import app.ui.components.ErrorScreens
import app.webview.GeneralWebChromeClient
import app.webview.JsBridgeEndpoint
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch
import app.webview.WebViewConfigurer
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import kotlinx.coroutines.flow.update

/**
 * The page itself: a WebView that loads [urlToOpen] with the view model's user agent and cookie
 * token, posts the page's JS bridge messages to the view model's dispatcher (as "aquavast", under
 * the page's address) and runs the answers the view model sends back on the page.
 */
@Composable
internal fun WebViewContent(
    webViewState: WebViewState,
    urlToOpen: String,
    uiState: WebViewUiState,
    viewModel: WebViewViewModel,
    onNavigationUp: () -> Unit,
    modifier: Modifier,
    pageClient: (WebView) -> WebViewClient,
) {
    // Use Bundle to save web view state
    val webViewStateBundle = rememberSaveable { Bundle() }
    var webViewInstance by remember { mutableStateOf<WebView?>(null) }
    val coroutineScope = rememberCoroutineScope()
    // A page element shown full screen (a video), over the page until the page hides it.
    var customView by remember { mutableStateOf<View?>(null) }

    // Back steps through the page history first and leaves the screen only when there is no
    // history or the view has been released.
    BackHandler {
        val webView = webViewInstance
        if (webView != null && webView.canGoBack()) {
            webView.goBack()
        } else {
            onNavigationUp()
        }
    }

    // The answers to the page run on it in the order the view model sends them.
    webViewInstance?.let { webView ->
        LaunchedEffect(webView) { evaluateJsCoroutine(viewModel, webView) }
    }

    // A reload request reloads the page once and is consumed at once.
    LaunchedEffect(uiState.shouldReloadPage) {
        reloadCoroutine(uiState, {
            WebViewStartAction(viewModel)()
            webViewInstance?.reload()
            viewModel.uiState.update { it.copy(shouldReloadPage = false) }
        }, webViewState.isLoading)
    }

    Box(modifier = Modifier.fillMaxSize()) {
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    WebViewConfigurer.configure(
                        this,
                        domStorageEnabled = true,
                        userAgent = uiState.userAgent.userAgent,
                        mediaPlaybackRequiresUserGesture = false,
                        focusable = true,
                        focusableInTouchMode = true,
                    )
                    webViewClient = pageClient(this)
                    // The page's camera and microphone capture is granted (the app holds the
                    // runtime permissions the JS bridge asked for); a full-screen element shows
                    // over the page; new windows open outside.
                    webChromeClient = GeneralWebChromeClient(
                        { request -> coroutineScope.launch { MediaPermissionGranter(request)(this) } },
                        { view -> customView = view },
                        { uri -> OpenUrlHandler(viewModel)("", uri.toString()) },
                    )
                    // The bridge is bound to the page's address; the view model only takes
                    // messages posted under it.
                    addJavascriptInterface(JsBridgeEndpoint(viewModel.baseUrl, viewModel.dispatcher), "aquavast")
                    // An image the page offers as a download goes to the gallery.
                    setDownloadListener(DownloadHandler(viewModel::saveImageToStorage))
                    // The cookie is set before anything loads, so the first request carries it.
                    if (uiState.hasCookieToken) {
                        val cookieManager = CookieManager.getInstance()
                        cookieManager.setAcceptCookie(true)
                        cookieManager.setAcceptThirdPartyCookies(this, true)
                        cookieManager.setCookie(uiState.cookieTokenUrl, uiState.cookieTokenQuery)
                    }
                    // A view rebuilt after a configuration change goes back to the saved page.
                    if (webViewStateBundle.isEmpty || restoreState(webViewStateBundle) == null) {
                        // Loading until the client hears the page finished; a load clears the last error.
                        webViewState.isLoading.value = true
                        WebViewStartAction(viewModel)()
                        loadUrl(urlToOpen)
                    } else {
                        requestFocus()
                        requestFocusFromTouch()
                    }
                    webViewInstance = this
                }
            },
            modifier = modifier,
            onRelease = { webView ->
                webView.saveState(webViewStateBundle)
                webViewInstance = null
            },
        )
        showAnimatedView(customView, Modifier)
    }
}

/**
 * WebView screen layout
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
internal fun WebViewScreen(
    webViewState: WebViewState,
    viewModel: WebViewViewModel,
    uiState: WebViewUiState,
    urlToOpen: String,
    onNavigationUp: () -> Unit,
    modifier: Modifier,
    pageClient: (WebView) -> WebViewClient,
) {
    val errorStateManager = viewModel.errorStateManager
    val errorState = errorStateManager.state.collectAsState()
    val permissionRequest by viewModel.permissionRequest.collectAsState()

    // Handle error screen
    if (errorState.value.errors.isNotEmpty()) {
        // Only the first queued error is shown; the others wait until it is removed.
        ErrorScreens.ErrorScreen(errorState.value.errors.first(), errorStateManager, null)
    }

    val cameraPermissionState = rememberPermissionState(Manifest.permission.CAMERA) { isGranted ->
        viewModel.permissionRequest.value?.let { viewModel.onPermissionResult(it, isGranted) }
    }
    val recordAudioPermissionState = rememberPermissionState(Manifest.permission.RECORD_AUDIO) { isGranted ->
        viewModel.permissionRequest.value?.let { viewModel.onPermissionResult(it, isGranted) }
    }

    // Runs again each time the permission request changes, including when it changes back to an
    // earlier value.
    LaunchedEffect(permissionRequest) {
        viewModel.permissionHandlerCoroutine(
            permissionRequest,
            cameraPermissionState,
            recordAudioPermissionState,
        )
    }

    // The page (or the view model) asked to close the screen.
    LaunchedEffect(uiState.shouldClose) {
        closeCoroutine(uiState, onNavigationUp)
    }

    // The page may keep itself out of screenshots.
    val context = LocalContext.current
    WindowSecureFlagEffect(uiState.shouldPreventScreenshot == true, (context as? Activity)?.window)

    // A content the page asked to share goes to the system share sheet once.
    val shareParams by viewModel.shareParams.collectAsState()
    LaunchedEffect(shareParams) {
        val params = shareParams ?: return@LaunchedEffect
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, params.shareText)
        // The app's share receiver records the choice (the system fills in the chosen component).
        val chosen = PendingIntent.getBroadcast(
            context, 0, Intent(context, ShareBroadcastReceiver::class.java).putExtra("contentId", params.contentId),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE,
        )
        context.startActivity(Intent.createChooser(send, null, chosen.intentSender).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        viewModel.shareParams.value = null
    }

    // The page is drawn within the safe drawing insets; the page asks for them through the bridge.
    val density = LocalDensity.current
    val layoutDirection = LocalLayoutDirection.current
    val insets = WindowInsets.safeDrawing
    val safeAreaInset = remember { mutableStateOf(WindowInsetsPaddingPx(0, 0, 0, 0)) }
    safeAreaInset.value = WindowInsetsPaddingPx(
        top = insets.getTop(density),
        bottom = insets.getBottom(density),
        left = insets.getLeft(density, layoutDirection),
        right = insets.getRight(density, layoutDirection),
    )
    LaunchedEffect(safeAreaInset.value) { SafeAreaInsetUpdater(viewModel, safeAreaInset)(this) }

    // After an earlier denial the page's permission is explained first; the settings page is the
    // way to allow it, and closing answers the page that it is not granted.
    val rationale by viewModel.permissionRationale.collectAsState()
    rationale?.let { shown ->
        val onClose = {
            viewModel.permissionRationale.value = null
            viewModel.onPermissionResult(
                JsBridgeRequest.RequestRuntimePermission(shown.requestId.orEmpty(), shown.permission),
                false,
            )
        }
        PermissionDialog(
            iconRes = if (shown.permission == "MICROPHONE") R.drawable.ic_mic else R.drawable.ic_camera,
            title = stringResource(
                if (shown.permission == "MICROPHONE") R.string.mic_permission_title
                else R.string.spot_check_in_request_camera_permission_message
            ),
            onLaunchAppSettings = {
                context.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
                onClose()
            },
            onClose = onClose,
        )
    }

    // A page's first favourite: the about-favourite dialog, whose choice answers the page.
    val dialog = uiState.dialog ?: PendingItemState.Hide
    val onDismissFavoriteDialog = remember(viewModel) { FavoriteDialogDismisser(viewModel) }
    showPendingItemDialog(dialog, onDismissFavoriteDialog)

    WebViewContent(
        webViewState,
        urlToOpen,
        uiState,
        viewModel,
        onNavigationUp,
        modifier,
        pageClient,
    )
}

/**
 * Rememberable WebView state holder
 */
@Composable
fun rememberWebViewState(): WebViewState {
    // Kept across recompositions but not saved, so it is recreated after a configuration change or
    // process death.
    return remember {
        WebViewState()
    }
}
