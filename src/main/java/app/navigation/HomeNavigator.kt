package app.navigation

import analytics.ContentType
import android.content.Intent
import android.net.Uri
import androidx.navigation.NavController
import announcement.route.AnnouncementDetailRoute
import app.announcement.FeedItemData
import app.announcement.NavigateAnnouncementOrRealEventRequest
import app.content.route.ContentDetailRoute
import app.content2.BannerContent
import app.content2.ContentData
import app.spot.SpotTicket
import navigation.OpenAction
import timber.log.Timber

/**
 * Where the home feed's taps lead, on the main graph's controller (the destinations AppNavGraph
 * registers: content detail, announcement detail, the web view).
 */
class HomeNavigator(private val navController: NavController) {

    /** A feed content opens its detail page, tagged as opened from home. */
    fun navigateToContent(content: ContentData) {
        openContent(content.id, ContentType.HOME)
    }

    /** A ticket opens its web page, or the content it names. */
    fun navigateToTicket(ticket: SpotTicket) {
        when (val target = ticket.navigationType) {
            is SpotTicket.NavigationTarget.Content -> openContent(target.id, ContentType.SPOT_TICKET)
            is SpotTicket.NavigationTarget.WebView -> openWebView(target.url.toString(), target.isFullScreen)
        }
    }

    /** The app guide is the onboarding content; nothing happens while there is none. */
    fun navigateToAppGuide(content: ContentData?) {
        content ?: return
        openContent(content.id, ContentType.ONBOARDING_TAP)
    }

    /** A banner opens the content it advertises. */
    fun navigateToBanner(banner: BannerContent?) {
        banner ?: return
        openContent(banner.content.id, ContentType.INFORMATION_PANEL)
    }

    /**
     * An announcement opens in the announcement detail page (web view) or, for CUSTOM_TABS, in the
     * device's browser.
     */
    fun navigateToAnnouncement(request: NavigateAnnouncementOrRealEventRequest) {
        val uri = Uri.parse(request.url)
        if (request.browsingType == FeedItemData.OpenType.CUSTOM_TABS.name) {
            val intent = Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // A launch failure, such as no browser, is logged instead of thrown.
            runCatching { navController.context.startActivity(intent) }
                .onFailure { Timber.tag("HomeNavigator").e(it, "Open failed: $uri") }
        } else {
            navController.navigate(AnnouncementDetailRoute.buildRoute(uri, request.id))
        }
    }

    /** A resolved limited-URL link's real-event page opens in the app's web view. */
    fun navigateToRealEvent(action: OpenAction.OpenRealEventByWebView) {
        openWebView(action.url.toString(), action.isFullScreen)
    }

    private fun openContent(contentId: String, navigatedFrom: ContentType) {
        navController.navigate(
            ContentDetailRoute.buildContentDetailUriWithDefaults(
                targetContentId = contentId,
                navigatedFrom = navigatedFrom,
            ),
        )
    }

    /** The web view route (`BraneZa.key`): the whole URL is one encoded path segment. */
    private fun openWebView(url: String, fullscreen: Boolean) {
        val route = Uri.Builder()
            .path("nintendo_web_view")
            .appendPath(url)
            .appendQueryParameter("fullscreen", fullscreen.toString())
            .build()
            .toString()
        navController.navigate(route)
    }
}
