package app.navigation2

import android.net.Uri
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.core.os.BundleCompat
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.spot.SoundCheckInput
import app.alredex.help.HelpScreen
import kotlinx.serialization.json.Json

/**
 * The check-in help of a spot (registered under SpotNavRoutes.SpotDetailRoute,
 * "spot_check_in_help/{spot}"): its button goes on to the QR code reader of the same spot.
 */
class SpotDetailDestination(
    private val navController: NavController,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    private val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
        // Fails with the same exception and message as spotArgType.get when the arguments or the
        // "spot" Parcelable are absent.
        val spot = entry.arguments
            ?.let { BundleCompat.getParcelable(it, "spot", SoundCheckInput::class.java) }
            ?: throw IllegalArgumentException("Required value was null.")

        // HelpScreen takes the page to show as text: the spot's own link.
        val device = spot.navigationUrl?.toString()

        HelpScreen(
            onNavigationUp = remember(navController) {
                { navController.navigateUp() }
            },
            onNavigateQrCodeCheckIn = remember(navController, spot) {
                {
                    // One path segment holds the spot as JSON; appendPath encodes it.
                    val route = Uri.Builder().path("spot_qr_code_check_in")
                        .appendPath(Json.encodeToString(SoundCheckInput.serializer(), spot))
                        .build().toString()
                    navController.navigate(route)
                }
            },
            url = device,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        // A ComposableLambda at run time: a cast to a Kotlin function type checks its arity (2) and throws.
        (content as ComposableLambda).invoke(scope, entry, composer, changed)
    }
}
