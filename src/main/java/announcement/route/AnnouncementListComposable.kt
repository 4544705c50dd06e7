package announcement.route

import android.net.Uri
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.platform.LocalUriHandler
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.announcement.AnnouncementNavigation
import content.FillModifiers

/**
 * Content of the announcement list route (AppNavGraph hands it to the NavGraphBuilder as its
 * composable lambda).
 */
class AnnouncementListComposable(
    private val navController: NavHostController,
    private val viewModel: AnnouncementNavigation,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    private val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        // Item clicks push the detail route built from the uri and id; a link announcement opens in
        // the browser, as on the home feed. The final callback navigates up.
        val uriHandler = LocalUriHandler.current
        FillModifiers.announcementList(
            null,
            { uri: Uri, id: String -> navController.navigate(AnnouncementDetailRoute.buildRoute(uri, id)) },
            { uriHandler.openUri(it) },
            { navController.navigateUp() },
        )
    }

    // The composable lambda is a ComposableLambda at run time; a cast to a Kotlin function type would
    // check its arity (2) and fail.
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(scope, entry, composer, changed)
    }
}
