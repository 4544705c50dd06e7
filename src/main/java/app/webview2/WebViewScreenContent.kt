package app.webview2

import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.ime
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import app.actions.WebViewViewModel
import app.analytics.LocalAnalyticsEventTracker
import app.share.ShareSheet
import app.theme2.AppThemes
import app.ui.components.ErrorScreen
import app.ui.components.PermissionDialog
import app.ui.components.UnfavoriteContentDialog
import app.ui.components.WebViewErrorDialog
import app.ui.components.rememberWebViewHelper
import app.ui.system.StatusBarStyle
import app.ui.webview.WebViewError
import app.util.findActivity
import app.util.rememberErrorActionHandler
import app.util.rememberImeState
import app.util.rememberKeyboardController
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState

@Composable
internal fun WebViewContent(
    webViewState: WebViewState,
    config: WebViewConfig,
    onCloseRequest: () -> Unit,
    onOpenExternalUrl: (String) -> Unit,
    viewModel: WebViewViewModel,
    onPageUrlChanged: (String) -> Unit,
    onSaveImage: (String, String) -> Unit,
    canHandleRequest: (String, String, String) -> Boolean,
    onNavigationUp: () -> Unit,
    onNavigateNewBraneZa: (String) -> Unit,
    onPageLoaded: ((String, String) -> Unit)?,
    onPageStarted: (() -> Unit)?,
    onPageFinished: (() -> Unit)?,
    onReceiveWebViewError: (WebViewError) -> Unit,
    onConsumeReloadPageRequest: () -> Unit,
    onRequestPinWidget: (String) -> Unit,
    modifier: Modifier,
) {
    // Use Bundle to save web view state
    val webViewStateBundle = rememberSaveable { Bundle() }
    var showSaveAlert by remember { mutableStateOf(false) }
    var isFirstVisit by remember { mutableStateOf(false) }
    var showFavoriteDialog by remember { mutableStateOf(false) }
    var currentUrl by remember { mutableStateOf<String?>(null) }
    var webViewInstance by remember { mutableStateOf<WebView?>(null) }

    val webViewHelper = rememberWebViewHelper()
    val coroutineScope = rememberCoroutineScope()

    // Get the tracker from the composition local
    val eventTracker = LocalAnalyticsEventTracker.current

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

    // A reload request sets the one-shot flag that the update block reads, then is consumed at
    // once so it fires once per request.
    LaunchedEffect(config.isReloadPageRequested) {
        if (config.isReloadPageRequested) {
            isFirstVisit = true
            onConsumeReloadPageRequest()
        }
    }

    LaunchedEffect(config.shouldNavigateUp) {
        if (config.shouldNavigateUp) {
            onNavigationUp()
        }
    }

    // With no value the status bar style is left as it is.
    config.isStatusBarLight?.let { StatusBarStyle(it) }

    Box(modifier = Modifier.fillMaxSize()) {
        AndroidView(
            factory = { context ->
                WebView(context).apply {

                    // The cache mode is chosen only when the view is created, so changing offline
                    // mode afterwards does not affect a view that already exists.
                    settings.apply {
                        // Offline mode configuration
                        cacheMode = if (viewModel.isOfflineMode()) {
                            WebSettings.LOAD_CACHE_ELSE_NETWORK
                        } else {
                            WebSettings.LOAD_DEFAULT
                        }
                    }


                    // The caller's holder and the local state both point at this view; the local
                    // copy is cleared on release so back handling never touches a detached view.
                    webViewState.webView = this@apply
                    webViewInstance = this@apply
                }
            },
            modifier = modifier,
            onRelease = { webView ->
                webView.saveState(webViewStateBundle)
                webViewInstance = null
            },
            update = { webView ->
                currentUrl = webView.url
                if (isFirstVisit) {
                    // The flag is cleared before reloading so later update passes in the same
                    // visit do not reload again.
                    isFirstVisit = false
                    webView.reload()
                }
            }
        )

        if (showSaveAlert) {
            val theme = AppThemes.current.quickArticlesTheme
            // Overlay covering the web view
            Box(
                modifier = Modifier.fillMaxSize().background(theme.scrim)
            )
        }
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
    uiState: WebViewViewModel.UiState,
    urlToOpen: String,
    isActive: Boolean,
    customUserAgent: String?,
    onNavigationUp: () -> Unit,
    onNavigateNewBraneZa: (String) -> Unit,
    onPageLoaded: ((String, String) -> Unit)?,
    onPageStarted: (() -> Unit)?,
    onPageFinished: (() -> Unit)?,
    onRequestPinWidget: (String) -> Unit,
    modifier: Modifier,
) {
    val errorStateManager = viewModel.errorStateManager
    val errorState = errorStateManager.state.collectAsState()
    val context = LocalContext.current
    val errorActionHandler = rememberErrorActionHandler()
    val keyboardController = rememberKeyboardController()
    val imeState = rememberImeState(WindowInsets.ime)

    val hasWebView = webViewState.webView != null
    // Keyed on hasWebView, so this is recomputed only when a view appears or disappears.
    val isWebViewMissing = remember(hasWebView) { webViewState.webView == null }
    // Lets the request check below read the latest isActive without rebuilding its lambda; it
    // ignores its three arguments and answers from this value alone.
    val isActiveState = rememberUpdatedState(isActive)

    // Handle error screen
    if (errorState.value.errors.isNotEmpty()) {
        // Only the first queued error is shown; the others wait until it is removed.
        ErrorScreen(errorState.value.errors.first(), errorStateManager, null)
    }

    val cameraPermissionState = rememberPermissionState("android.permission.CAMERA") { isGranted ->
        viewModel.onCameraPermissionResult(uiState.permissionRequest, isGranted)
    }
    val recordAudioPermissionState = rememberPermissionState("android.permission.RECORD_AUDIO") { isGranted ->
        viewModel.onRecordAudioPermissionResult(uiState.permissionRequest, isGranted)
    }

    val shareRequest = uiState.shareRequest
    ShareSheet(
        shareRequest?.text,
        shareRequest?.imageUri,
        shareRequest?.title,
        onConsumed = viewModel::consumeShareText,
    )

    // Runs again each time the permission request changes, including when it changes back to an
    // earlier value.
    LaunchedEffect(uiState.permissionRequest) {
        viewModel.handlePermissionRequest(
            uiState.permissionRequest,
            cameraPermissionState,
            recordAudioPermissionState,
        )
    }

    // Hides the keyboard whenever no view is attached, so it does not linger over an empty screen.
    LaunchedEffect(isWebViewMissing) {
        if (isWebViewMissing) {
            keyboardController.hide()
        }
    }

    // Sends every keyboard visibility change to the view model.
    LaunchedEffect(imeState.value) {
        viewModel.onImeStateChanged(imeState.value)
    }

    val errorDialog = uiState.errorDialog
    if (errorDialog != WebViewViewModel.UiState.ErrorDialog.None) {
        // Dismisses the dialog from this composition's state, so the view model knows which dialog
        // was closed.
        val onDismissErrorDialog = { viewModel.dismissErrorDialog(uiState.errorDialog) }
        val iconRes = errorDialog.iconRes
        val message = stringResource(errorDialog.messageRes)
        val actionLabel = errorDialog.actionLabelRes?.let { stringResource(it) }
        WebViewErrorDialog(
            iconRes,
            message,
            { errorActionHandler.onAction(context, onDismissErrorDialog) },
            { onDismissErrorDialog() },
            actionLabel,
        )
    }

    // Dialog for favorites
    PermissionDialog(uiState.favoriteContentDialog, onDismiss = viewModel::dismissFavoriteContentDialog)

    UnfavoriteContentDialog(
        uiState.unfavoriteContentDialog,
        viewModel::unfavoriteContent,
        viewModel::cancelUnfavoriteContent,
    )

    val activity = context.findActivity()

    // The status bar flag is flipped here: a dark status bar maps to false for light, and null
    // stays null.
    WebViewContent(
        webViewState,
        WebViewConfig(
            urlToOpen,
            uiState.mode,
            uiState.isReloadPageRequested,
            uiState.shouldNavigateUp,
            uiState.isStatusBarDark?.let { !it },
            customUserAgent,
        ),
        { viewModel.onCloseRequest(activity) },
        { url -> viewModel.openExternalUrl(activity, url) },
        viewModel,
        { url -> viewModel.onPageUrlChanged(url) },
        viewModel::saveImageToStorage,
        { _, _, _ -> isActiveState.value },
        onNavigationUp,
        onNavigateNewBraneZa,
        onPageLoaded,
        onPageStarted,
        onPageFinished,
        viewModel::onReceiveWebViewError,
        viewModel::consumeReloadPageRequest,
        onRequestPinWidget,
        modifier,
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
