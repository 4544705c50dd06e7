package app.alredex.help

import android.Manifest
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import analytics.ScreenName
import app.analytics.compose.TrackScreen
import app.alredex.help.AlreDexHelpViewModel.UiState
import app.ui.button.BottomButton
import app.ui.component.AppDivider
import app.ui.component.AppTopBar
import app.ui.component.IconMessageDialog
import app.ui.modifier.topBarModifier
import app.ui.navigation.rememberUrlNavigator
import app.ui.permission.rememberPermissionCallbackState
import app.ui.theme.LocalAppTheme
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale

/**
 * ヘルプ画面 Composable Function
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
internal fun HelpContent(
    uiState: UiState,
    url: String?,
    onNavigationUp: () -> Unit,
    onNavigateQrCodeCheckIn: () -> Unit,
    onShowRationaleDialog: () -> Unit,
    consumeRationaleDialog: () -> Unit,
) {
    val backgroundColor = LocalAppTheme.current.colors.background
    // Bottom system-bar insets are not applied to the content padding; only the horizontal and top
    // insets are.
    Scaffold(
        topBar = {
            Column {
                AppTopBar(
                    title = stringResource(R.string.spot_check_in_help_title),
                    onNavigationUp = onNavigationUp,
                    modifier = topBarModifier(),
                )
                AppDivider(
                    color = LocalAppTheme.current.colors.divider,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        },
        containerColor = backgroundColor,
        contentWindowInsets = WindowInsets.systemBars.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Top),
    ) { innerPadding ->
        val permissionCallbackState = rememberPermissionCallbackState()
        val navigator = rememberUrlNavigator()
        val context = LocalContext.current
        // The result callback only navigates when the permission is granted. A denial leaves the
        // screen unchanged, and the next tap checks the status again.
        val launcher = rememberPermissionState(Manifest.permission.CAMERA, onPermissionResult = { isGranted ->
            if (isGranted) {
                onNavigateQrCodeCheckIn()
            }
            // 許可が降りなかった場合は何もしない
        })

        // 許可済みなら遷移、説明が必要ならダイアログ表示、それ以外は権限をリクエストする
        fun launchQrCodeReaderOrRequestPermission() {
            // The status is read at tap time. Granted is checked first so the rationale dialog
            // never shows when the permission is already allowed. The rationale case comes before
            // the request so the explanation is shown instead of the system prompt.
            val status = launcher.status
            if (status.isGranted) {
                onNavigateQrCodeCheckIn()
            } else if (status.shouldShowRationale) {
                onShowRationaleDialog()
            } else {
                launcher.launchPermissionRequest()
            }
        }

        // The dialog's visibility lives in the ViewModel state, so it persists across
        // recompositions until confirm or dismiss clears it.
        if (uiState.shouldShowCameraPermissionRationaleDialog) {
            IconMessageDialog(
                iconRes = R.drawable.ic_camera,
                message = stringResource(R.string.spot_check_in_request_camera_permission_message),
                onConfirm = remember(permissionCallbackState, context, consumeRationaleDialog) {
                    PermissionCallbackState(
                        permissionCallbackState = permissionCallbackState,
                        context = context,
                        consumeRationaleDialog = consumeRationaleDialog,
                    )
                },
                onDismiss = consumeRationaleDialog,
            )
        }
        // Padding is applied before fillMaxSize, so the content fills the space below the top bar
        // and divider.
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
                .background(LocalAppTheme.current.colors.background),
        ) {
            // The factory runs once per view. With no update block, a later change to url does not
            // reload the page. The WebView is destroyed when it leaves composition.
            AndroidView(
                factory = { context ->
                    WebView(context).apply {
                        // The client gets the same url, so its host check compares against the
                        // page loaded here.
                        webViewClient = HelpWebViewClient(
                            context = context,
                            url = url,
                            navigator = navigator,
                        )
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        settings.apply {
                            setJavaScriptEnabled(true)
                            cacheMode = WebSettings.LOAD_DEFAULT
                            // Overview mode with a wide viewport renders the page at its declared
                            // width and scales it to fit the screen.
                            loadWithOverviewMode = true
                            useWideViewPort = true
                        }
                        // With a null url nothing is loaded and the WebView stays blank.
                        if (url != null) {
                            loadUrl(url)
                        }
                    }
                },
                modifier = Modifier.weight(1f).fillMaxWidth(),
                onRelease = remember {
                    { webView: WebView ->
                        webView.destroy()
                    }
                },
            )
            // The button is given the local function, so permission is re-evaluated on every tap.
            BottomButton(
                text = stringResource(R.string.spot_check_in_help_check_in),
                backgroundColor = LocalAppTheme.current.buttonColors.background,
                onClick = ::launchQrCodeReaderOrRequestPermission,
            )
        }
    }
}

@Composable
fun HelpScreen(
    viewModel: AlreDexHelpViewModel = viewModel(),
    url: String?,
    onNavigationUp: () -> Unit,
    onNavigateQrCodeCheckIn: () -> Unit
) {
    val value by viewModel.uiState.collectAsState()

    TrackScreen(ScreenName.SPOT_HELP)

    // The callbacks are remembered per viewModel, so HelpContent receives the same instances
    // across recompositions.
    HelpContent(
        uiState = value,
        url = url,
        onNavigationUp = onNavigationUp,
        onNavigateQrCodeCheckIn = onNavigateQrCodeCheckIn,
        onShowRationaleDialog = remember(viewModel) { viewModel::onShowCameraPermissionRationaleDialog },
        consumeRationaleDialog = remember(viewModel) { viewModel::consumeCameraPermissionRationaleDialog }
    )
}
