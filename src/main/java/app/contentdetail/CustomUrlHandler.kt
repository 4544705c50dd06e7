/*
 * Decides whether a tapped Uri is handled inside the app. A matching https content page opens
 * through openWebPage. A Uri that CardItem.fromUri can parse opens widget settings and records an
 * analytics event. Any other Uri returns false so the caller can handle it.
 */
package app.contentdetail

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.State
import app.analytics.AnalyticsEventType
import app.analytics.ContentTracker
import navigation.BrowserOpenAction
import widget.CardItem

class CustomUrlHandler(
    private val context: Context,
    private val openWebPage: (BrowserOpenAction) -> Unit,
    private val openWidgetSetting: (CardItem) -> Unit,
    private val widgetSettingState: State<ContentTracker>,
) : (Uri) -> Boolean {

    override fun invoke(uri: Uri): Boolean {
        val episodeUrlPrefix = context.getString(R.string.aot_default_common_episode_url_prefix)
        val episodeUrlDirectPrefix = context.getString(R.string.aot_default_direct_episode_url_prefix)

        val isSchemeHttps = uri.scheme == "https"
        val isHostContentUrl = uri.host == context.getString(R.string.aot_default_content_url_host)
        // A port of -1 means the Uri has no explicit port, so both the default port and an
        // explicit 443 pass.
        val isPortValid = uri.port in listOf(-1, 443)
        // Paths under the direct prefix are rejected even when they also start with the common
        // prefix, and a null path counts as no match.
        val isPathUrl = uri.path?.run {
            startsWith(episodeUrlPrefix) &&
                !startsWith(episodeUrlDirectPrefix) &&
                endsWith(".html")
        } ?: false

        when {
            // content url
            isSchemeHttps && isHostContentUrl && isPortValid && isPathUrl -> {
                openWebPage(BrowserOpenAction.OpenUrl(false, uri))
                return true
            }
            // widget setting
            else -> {
                CardItem.fromUri(uri)?.let {
                    openWidgetSetting(it)
                    widgetSettingState.value.addEvent(AnalyticsEventType.WIDGET_SETTING_FROM_CONTENT)
                    return true
                }
            }
        }
        return false
    }
}
