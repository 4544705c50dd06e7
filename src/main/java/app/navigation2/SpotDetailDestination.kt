package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.core.os.BundleCompat
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.ui.components.DispatchAction2
import app.spot.SoundCheckInput
import app.alredex.help.HelpScreen

class SpotDetailDestination(
    private val navController: NavController,
) : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {

        // Fails with the same exception and message as spotArgType.get when the arguments or the
        // "spot" Parcelable are absent.
        val spot = entry.arguments
            ?.let { BundleCompat.getParcelable(it, "spot", SoundCheckInput::class.java) }
            ?: throw IllegalArgumentException("Required value was null.")

        // HelpScreen takes the id as text.
        val device = spot.id.toString()

        HelpScreen(
            onBack = remember(navController) {
                NavigateUpAction(navController)
            },
            dispatch = remember(navController, spot) {
                DispatchAction2(navController, spot)
            },
            robot = device,
        )
    }
}
