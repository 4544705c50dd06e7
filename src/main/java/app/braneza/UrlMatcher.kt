package app.braneza

import android.content.Context
import android.net.Uri
import com.jaldavan.aquavast.R
import app.content.route.ContentDetailRoute

/** What a URL opened from a web page is (UrlMatcher), for UrlNavigator to dispatch. */
sealed interface UrlTarget {
    /** A content link (https://content host/{language}/contents/{id}, or the detail's deep link): the content's detail. */
    data class ContentDetail(val contentId: String, val extras: NavigationExtras) : UrlTarget

    /** A page of the app's own web host: the app's web view. */
    data class AppPage(val uri: Uri) : UrlTarget

    /** Any other address: the device's browser. */
    data class OtherPage(val uri: Uri) : UrlTarget
}

/**
 * Classifies a URL a web page asks to open: content links by the content hosts and path the app
 * links use (DeepLinkHandlingActivity's rule) or by the content detail route's web deep link, the
 * app's web pages by the feed web host.
 */
object UrlMatcher {
    fun match(context: Context, uri: Uri): UrlTarget {
        val segments = uri.pathSegments.orEmpty()
        val contentHosts = listOf(
            context.getString(R.string.content_link_host),
            context.getString(R.string.content_link_host_www),
        )
        if (uri.scheme == "https" && contentHosts.any { uri.host.equals(it, ignoreCase = true) } &&
            segments.size == 3 && segments[1] == "contents"
        ) {
            return UrlTarget.ContentDetail(segments[2], NavigationExtras.UNSPECIFIED)
        }
        // The content detail route's own web deep link (https://content.example/content_detail/{id}).
        val detailLink = Uri.parse(ContentDetailRoute.contentDetailWebUrlPattern)
        if (uri.scheme == detailLink.scheme && uri.host == detailLink.host &&
            segments.size == 2 && segments[0] == detailLink.pathSegments[0]
        ) {
            return UrlTarget.ContentDetail(segments[1], NavigationExtras.UNSPECIFIED)
        }
        if (uri.toString().startsWith(context.getString(R.string.feed_web_view_host))) {
            return UrlTarget.AppPage(uri)
        }
        return UrlTarget.OtherPage(uri)
    }
}

/** Dispatches a [UrlTarget] to the handler for its kind; false when no handler took it. */
object UrlNavigator {
    /**
     * [onNavigateTop] and [onOpenCustomTab] are optional handlers the web view passes as null;
     * [onNavigateFavoriteIp] and [onNavigateNotificationSettings] are the web view's setting pages.
     */
    fun navigate(
        target: UrlTarget,
        onNavigateTop: (() -> Unit)?,
        onNavigateContentDetail: ((String, NavigationExtras) -> Unit)?,
        onNavigateFavoriteIp: (() -> Unit)?,
        onNavigateNotificationSettings: (() -> Unit)?,
        onOpenBrowser: (Uri) -> Unit,
        onOpenCustomTab: ((Uri) -> Unit)?,
        onOpenWebView: (Uri) -> Unit,
        onOpenOther: (Uri) -> Unit,
    ): Boolean = when (target) {
        is UrlTarget.ContentDetail -> onNavigateContentDetail?.invoke(target.contentId, target.extras) != null
        is UrlTarget.AppPage -> {
            onOpenWebView(target.uri)
            true
        }
        is UrlTarget.OtherPage -> {
            (onOpenCustomTab ?: onOpenOther)(target.uri)
            true
        }
    }
}
