package app.soundcheck

import com.jaldavan.aquavast.R
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.res.stringResource
import app.theme.ColorPalette
import app.ui.components.Divider
import app.ui.components.HeaderComponents.HeaderBar

/**
 * Full-screen page with a header bar and divider above a WebView that shows url.
 */
@Composable
fun ScreenHeader(
    url: String,
    onNavigationUp: () -> Unit,
) {
    Scaffold(
        topBar = {
            Column {
                HeaderBar(
                    title = stringResource(R.string.nav_sound_check),
                    onNavigationClick = onNavigationUp,
                    modifier = Modifier.statusBarsPadding(),
                )
                Divider(
                    color = ColorPalette.paleGray,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        },
        containerColor = ColorPalette.white,
        content = { innerPadding ->
            Column(
                modifier = Modifier
                    .padding(innerPadding)
                    .fillMaxSize()
                    .background(ColorPalette.white),
            ) {
                AndroidView(
                    factory = { context -> WebView(context).apply { loadUrl(url) } },
                    modifier = Modifier.weight(1f).fillMaxWidth(),
                    onRelease = { webView -> webView.destroy() },
                )
            }
        },
    )
}

@Composable
fun ScreenHeaderRoute(
    url: String,
    onNavigationUp: () -> Unit,
) {
    ScreenHeader(url, onNavigationUp)
}
