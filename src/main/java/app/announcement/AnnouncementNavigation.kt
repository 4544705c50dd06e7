package app.announcement

import android.net.Uri
import androidx.navigation.NavHostController

/**
 * A link tapped on an announcement page (AppNavGraph builds one with kind 7 and hands it to the
 * announcement list and detail): a link the graph has a deep link for (a content detail, a
 * schedule) opens that screen, any other link opens in the app's web view.
 */
class AnnouncementNavigation(
    private val kind: Int,
    private val navController: NavHostController,
) : (String) -> Unit {
    override fun invoke(link: String) {
        when (kind) {
            7 -> {
                val uri = Uri.parse(link)
                if (navController.graph.hasDeepLink(uri)) {
                    navController.navigate(uri)
                } else {
                    navController.navigate(
                        Uri.Builder()
                            .path("nintendo_web_view")
                            .appendPath(link)
                            .appendQueryParameter("fullscreen", false.toString())
                            .build()
                            .toString(),
                    )
                }
            }
        }
    }
}
