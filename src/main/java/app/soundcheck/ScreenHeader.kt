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
import app.support.AppUtils
import app.theme2.AppThemes
import app.ui.components.Divider
import app.ui.components.HeaderBar
import app.ui.headerModifier

/**
 * Full-screen page with a header bar and divider above a WebView that shows url.
 */
@Composable
fun ScreenHeader(
    url: String,
    onNavigationUp: () -> Unit,
) {
    val homeColors = AppThemes.colors.common

    Scaffold(
        topBar = {
            Column {
                HeaderBar(
                    title = AppUtils.formatStringResource(R.string.nav_sound_check),
                    onNavigationUp = onNavigationUp,
                    modifier = headerModifier(),
                )
                Divider(
                    color = AppThemes.colors.common.divider,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        },
        containerColor = homeColors.background,
        content = { innerPadding ->
            Column(
                modifier = Modifier
                    .padding(innerPadding)
                    .fillMaxSize()
                    .background(AppThemes.colors.common.background),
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
