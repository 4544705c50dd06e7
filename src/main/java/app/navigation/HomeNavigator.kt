package app.navigation

import analytics.ContentType
import androidx.navigation.NavController
import app.calendar9.MainNavActions
import app.content.route.ContentDetailRoute
import app.content2.BannerContent
import app.content2.ContentData
import app.spot.SpotTicket

/**
 * Where the home feed's taps lead, on the main graph's controller (the destinations AppNavGraph
 * registers: content detail; the web view through MainNavActions).
 */
class HomeNavigator(private val navController: NavController) {

    /** A feed content opens its detail page, tagged as opened from home. */
    fun navigateToContent(content: ContentData) {
        openContent(content.id, ContentType.HOME)
    }

    /** A ticket opens its web page (through [mainNavActions]), or the content it names. */
    fun navigateToTicket(ticket: SpotTicket, mainNavActions: MainNavActions) {
        when (val target = ticket.navigationType) {
            is SpotTicket.NavigationTarget.Content -> openContent(target.id, ContentType.SPOT_TICKET)
            is SpotTicket.NavigationTarget.WebView -> mainNavActions(target.url.toString(), target.isFullScreen)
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

    private fun openContent(contentId: String, navigatedFrom: ContentType) {
        navController.navigate(
            ContentDetailRoute.buildContentDetailUriWithDefaults(
                targetContentId = contentId,
                navigatedFrom = navigatedFrom,
            ),
        )
    }
}
