package app.calendar9

import android.net.Uri
import androidx.navigation.NavController

/**
 * Opens a page in the app's web view, the main graph's "nintendo_web_view" route (BraneZa.key): the
 * whole URL is one encoded path segment. The tab graphs build it on the main graph's controller with
 * [kind] 1, the home's (its tickets and real-event links).
 */
class MainNavActions(private val navController: NavController, private val kind: Int) : (String, Boolean) -> Unit {
    override fun invoke(url: String, fullscreen: Boolean) {
        val route = Uri.Builder()
            .path("nintendo_web_view")
            .appendPath(url)
            .appendQueryParameter("fullscreen", fullscreen.toString())
            .build()
            .toString()
        navController.navigate(route)
    }
}
