package app.navigation2

import analytics.ScreenName
import android.net.Uri
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.core.os.BundleCompat
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import app.soundcheck.SoundCheckRoute
import app.spot.SoundCheckInput
import java.net.URI
import kotlinx.serialization.json.Json

/**
 * The spot detail (registered under SpotNavRoutes.QrCodeCheckInRoute, "spot_detail?spot={spot}").
 * From it the user goes on to the sound check-in or the check-in help of this spot, to its about
 * page, or to the spot's own page through [viewModel] (AppNavGraph's WebViewNavigator).
 */
class QrCodeCheckInDestination(
    private val navController: NavController,
    private val viewModel: (String, ScreenName, Boolean, NavOptionsBuilder.() -> Unit) -> Unit,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    private val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
        val arguments = requireNotNull(entry.arguments)
        // Throws IllegalArgumentException when the entry has no arguments or no SoundCheckInput
        // stored under "spot".
        val spotState = requireNotNull(BundleCompat.getParcelable(arguments, "spot", SoundCheckInput::class.java))

        // Keys match what each callback captures. Callbacks built from spotState are rebuilt when
        // the spot changes, and the rest are kept across recompositions.
        SoundCheckRoute(
            onNavigationUp =
                remember(navController) { { navController.navigateUp() } },
            onNavigateSoundCheckIn =
                remember(navController, spotState) { { navController.navigate("sound_check_in?spot_id=" + spotState.id) } },
            onNavigateCheckInHelp =
                remember(navController, spotState) {
                    {
                        // One path segment holds the spot as JSON; appendPath encodes it.
                        val route = Uri.Builder().path("spot_check_in_help")
                            .appendPath(Json.encodeToString(SoundCheckInput.serializer(), spotState))
                            .build().toString()
                        navController.navigate(route)
                    }
                },
            onNavigateBraneZa =
                remember(viewModel) {
                    { uri: URI, webviewMode: SoundCheckInput.SoundCheckLink ->
                        viewModel(
                            uri.toString(),
                            ScreenName.SPOT_SPECIAL_CONTENT,
                            webviewMode == SoundCheckInput.SoundCheckLink.FULLSCREEN,
                        ) {}
                    }
                },
            onNavigateAboutEvent =
                remember(navController) { { url: String -> navController.navigate("about_spot_event/" + Uri.encode(url)) } },
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        // A ComposableLambda at run time: a cast to a Kotlin function type checks its arity (2) and throws.
        (content as ComposableLambda).invoke(scope, entry, composer, changed)
    }
}
