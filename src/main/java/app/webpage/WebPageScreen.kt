package app.webpage

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import announcement.ui2.AnnouncementViewModel
import announcement.ui2.AnnouncementWebContent
import announcement.ui2.MarkReadCoroutine
import com.jaldavan.aquavast.R
import app.analytics.LocalAnalyticsEventTracker
import app.theme2.AppTheme
import app.ui.components.HeaderComponents
import app.webview.ItemSource
import app.webview.Labeled
import kotlinx.coroutines.flow.emptyFlow

/**
 * An announcement's page (route announcement_detail): the page at [url] (AnnouncementWebContent)
 * under a header with a back button; opening it marks announcement [id] read. A link tapped on the
 * page asks first and then goes to [onLinkClick] instead of loading in place.
 */
@Composable
fun WebPageScreen(
    modifier: Modifier?,
    id: String,
    url: String,
    onLinkClick: (String) -> Unit,
    viewModel: AnnouncementViewModel = hiltViewModel(),
    onNavigationUp: () -> Unit,
) {
    val tracker = LocalAnalyticsEventTracker.current
    LaunchedEffect(id) { MarkReadCoroutine(viewModel, id, tracker)() }
    val currentOnLinkClick by rememberUpdatedState(onLinkClick)
    Column(
        modifier = (modifier ?: Modifier)
            .fillMaxSize()
            .background(AppTheme.colors.setting.commonBg),
    ) {
        HeaderComponents.HeaderBar(
            title = stringResource(R.string.announcement_list_title),
            modifier = Modifier,
            onNavigationClick = onNavigationUp,
        )
        // A link on the page asks first (the page's OpenActionDialog); its OK opens the link here.
        val uriHandler = remember { object : UriHandler { override fun openUri(uri: String) = currentOnLinkClick(uri) } }
        // The announcement page reports nothing through the dialog.
        val analytics = remember { object : ItemSource<Labeled<Any>> { override fun items() = emptyFlow<Labeled<Any>>() } }
        CompositionLocalProvider(LocalUriHandler provides uriHandler) {
            AnnouncementWebContent(url, analytics, PaddingValues())
        }
    }
}
