/*
 * Shows a help web page under a header bar, with a check-in button below it that leads to QR code
 * check-in once camera permission is granted. HelpScreen collects the view model's UiState and
 * passes it to HelpContent, together with view model callbacks that raise and clear the rationale
 * dialog flag. Tapping the button reads the current camera permission status. It then navigates,
 * raises the flag, or requests permission. Links to a host other than the loaded URL's host go to
 * a navigator that opens them with the platform URI handler. The WebView is created once by
 * AndroidView and destroyed when the view is released.
 */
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
import app.analytics.observeFeedback
import app.alredex.help.AlreDexHelpViewModel.UiState
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import app.ui.components.AccentButton
import app.ui.components.Divider
import app.ui.components.HeaderComponents.HeaderBar
import app.ui.components.PermissionDialog
import com.jaldavan.aquavast.R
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
    val backgroundColor = AppTheme.colors.setting.commonBg
    // The bottom system-bar inset is left out of contentWindowInsets, so innerPadding covers the
    // top bar, the top inset and the side insets only.
    Scaffold(
        topBar = {
            Column {
                // The header adds its own status bar padding, because the top bar slot is not
                // padded by contentWindowInsets.
                HeaderBar(
                    title = stringResource(R.string.spot_check_in_help_title),
                    onNavigationClick = onNavigationUp,
                    modifier = Modifier.statusBarsPadding(),
                )
                Divider(
                    color = AppTheme.colors.setting.commonSeparater,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        },
        containerColor = backgroundColor,
        contentWindowInsets = WindowInsets.systemBars.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Top),
    ) { innerPadding ->
        val uriHandler = LocalUriHandler.current
        // Pages off the help page's host open outside the app.
        val navigator = remember(uriHandler) { { uri: Uri -> uriHandler.openUri(uri.toString()) } }
        val context = LocalContext.current
        // The result callback runs after launchPermissionRequest returns. A grant navigates
        // straight to check-in, and a denial leaves the screen as it is.
        val launcher = rememberPermissionState(Manifest.permission.CAMERA, onPermissionResult = { isGranted ->
            if (isGranted) {
                onNavigateQrCodeCheckIn()
            }
            // 許可が降りなかった場合は何もしない
        })

        // 許可済みなら遷移、説明が必要ならダイアログ表示、それ以外は権限をリクエストする
        fun launchQrCodeReaderOrRequestPermission() {
            // The status is read each time the button is tapped, not captured at composition, so
            // the branch follows the permission state at the moment of the tap.
            val status = launcher.status
            if (status.isGranted) {
                onNavigateQrCodeCheckIn()
            } else if (status.shouldShowRationale) {
                onShowRationaleDialog()
            } else {
                launcher.launchPermissionRequest()
            }
        }

        // The dialog stays composed while the flag is true. Both ways out call
        // consumeRationaleDialog, so the dialog does not come back on recomposition.
        if (uiState.shouldShowCameraPermissionRationaleDialog) {
            PermissionDialog(
                iconRes = R.drawable.ic_camera,
                title = stringResource(R.string.spot_check_in_request_camera_permission_message),
                // Opens this app's page of the system settings, then closes the dialog.
                onLaunchAppSettings = remember(context, consumeRationaleDialog) {
                    {
                        // FLAG_ACTIVITY_NEW_TASK lets the settings intent start even when the
                        // context is not an Activity.
                        context.startActivity(
                            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                        // The flag is cleared after launching settings, so the dialog is gone when
                        // the user returns.
                        consumeRationaleDialog()
                    }
                },
                onClose = consumeRationaleDialog,
            )
        }
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
                .background(AppTheme.colors.setting.commonBg),
        ) {
            // The factory runs once for this view, and there is no update block. A later change to
            // url neither reloads the page nor reaches the client.
            AndroidView(
                factory = { context ->
                    WebView(context).apply {
                        // The client gets the same url that is loaded below, so its host check
                        // compares links against the page shown here.
                        webViewClient = HelpWebViewClient(
                            context = context,
                            url = url,
                            navigator = navigator,
                        )
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        // JavaScript runs, the default cache policy applies, and wide viewport
                        // with overview mode fits wide pages to the screen width.
                        settings.apply {
                            setJavaScriptEnabled(true)
                            cacheMode = WebSettings.LOAD_DEFAULT
                            loadWithOverviewMode = true
                            useWideViewPort = true
                        }
                        // With a null url nothing is loaded and the WebView stays blank, while the
                        // check-in button below still works.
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
            // The function reference runs the same permission branch described above on every tap.
            AccentButton(
                text = stringResource(R.string.spot_check_in_help_check_in),
                containerColor = AppTheme.colors.setting.commonBtnCircle1,
                onClick = ::launchQrCodeReaderOrRequestPermission,
                modifier = Modifier.fillMaxWidth().padding(16.dp),
            )
        }
    }
}

/**
 * Keying remember on viewModel keeps the two callback references stable across recompositions.
 * HelpContent's settings lambda is remembered on consumeRationaleDialog, so it is not rebuilt on
 * each frame.
 */
@Composable
fun HelpScreen(
    viewModel: AlreDexHelpViewModel = viewModel(),
    url: String?,
    onNavigationUp: () -> Unit,
    onNavigateQrCodeCheckIn: () -> Unit
) {
    // Each new UiState from the view model recomposes HelpContent with the current dialog flag.
    val value by viewModel.uiState.collectAsState()

    observeFeedback(ScreenName.SPOT_HELP)

    HelpContent(
        uiState = value,
        url = url,
        onNavigationUp = onNavigationUp,
        onNavigateQrCodeCheckIn = onNavigateQrCodeCheckIn,
        onShowRationaleDialog = remember(viewModel) { viewModel::onShowCameraPermissionRationaleDialog },
        consumeRationaleDialog = remember(viewModel) { viewModel::consumeCameraPermissionRationaleDialog }
    )
}
