package app.loader

import android.net.Uri
import androidx.navigation.NavHostController

/**
 * The schedule detail sheet's in-app browser action (AppNavGraph builds it with kind 8): a link
 * of the schedule opens in the app's web view (BraneZa's route), the whole address filling
 * {url_to_open}.
 */
class Loader(
    private val kind: Int,
    private val navController: NavHostController,
) : (String) -> Unit {
    override fun invoke(url: String) {
        when (kind) {
            8 -> navController.navigate(
                Uri.Builder()
                    .path("nintendo_web_view")
                    .appendPath(url)
                    .appendQueryParameter("fullscreen", false.toString())
                    .build()
                    .toString(),
            )
        }
    }
}
