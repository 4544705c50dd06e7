package app.ui.components

import android.content.Intent
import android.net.Uri
import androidx.navigation.NavController
import announcement.route.AnnouncementDetailRoute
import app.announcement.FeedItemData
import app.announcement.NavigateAnnouncementOrRealEventRequest
import timber.log.Timber

/**
 * Opens an announcement on the main graph's controller: in the announcement detail page (web view)
 * or, for CUSTOM_TABS, in the device's browser. The tab graphs build it with [kind] 2, the home's (a
 * tapped feed item, the home's announcement links).
 */
class ErrorContentLambda(private val kind: Int, private val navController: NavController) :
    (NavigateAnnouncementOrRealEventRequest) -> Unit {
    override fun invoke(request: NavigateAnnouncementOrRealEventRequest) {
        val uri = Uri.parse(request.url)
        if (request.browsingType == FeedItemData.OpenType.CUSTOM_TABS.name) {
            val intent = Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // A launch failure, such as no browser, is logged instead of thrown.
            runCatching { navController.context.startActivity(intent) }
                .onFailure { Timber.tag("ErrorContentLambda").e(it, "Open failed: $uri") }
        } else {
            navController.navigate(AnnouncementDetailRoute.buildRoute(uri, request.id))
        }
    }
}
