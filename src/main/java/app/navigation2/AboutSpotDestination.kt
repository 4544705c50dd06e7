package app.navigation2

import analytics.ScreenName
import android.net.Uri
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import app.soundcheck.SpotListScreen
import app.spot.SoundCheckInput
import app.spot.SpotNavigationType
import kotlinx.serialization.json.Json

/**
 * The spot list (AppNavGraph registers it under SpotNavRoutes.AboutSpotRoute, "spot_list"). A spot
 * that leads to its own detail opens the spot detail with the spot as JSON; one that leads to a link
 * opens its page through [mediaController] (AppNavGraph's WebViewNavigator: url, screen name,
 * full screen, nav options).
 */
class AboutSpotDestination(
    private val navController: NavController,
    private val mediaController: (String, ScreenName, Boolean, NavOptionsBuilder.() -> Unit) -> Unit,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    /**
     * Reads nothing from the entry's arguments.
     */
    private val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        // Each callback is remembered against the object it captures, so recomposition reuses it
        // until that object changes.
        SpotListScreen(
            onNavigationUp = remember(navController) {
                { navController.navigateUp() }
            },
            onNavigateSpotDetail = remember(navController, mediaController) {
                { spot: SoundCheckInput ->
                    when (spot.navigation) {
                        SpotNavigationType.SpotDetail -> navController.navigate(
                            "spot_detail?spot=" + Uri.encode(Json.encodeToString(SoundCheckInput.serializer(), spot))
                        )
                        SpotNavigationType.Url -> spot.navigationUrl?.let { url ->
                            mediaController(
                                url.toString(),
                                ScreenName.SPOT_SPECIAL_CONTENT,
                                spot.soundCheckLink == SoundCheckInput.SoundCheckLink.FULLSCREEN,
                            ) {}
                        }
                        SpotNavigationType.None -> Unit
                    }
                }
            },
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        // A ComposableLambda at run time: a cast to a Kotlin function type checks its arity (2) and throws.
        (content as ComposableLambda).invoke(scope, entry, composer, changed)
    }
}
