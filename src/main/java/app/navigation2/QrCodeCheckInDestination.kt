package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.core.os.BundleCompat
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.actions.ActionRunner
import app.calendar4.InGameEventAction
import app.calendar9.WebViewNavigator
import app.content.DispatchLambda
import app.schedule.ReducerAction
import app.soundcheck.SoundCheckRoute
import app.spot.SoundCheckInput

class QrCodeCheckInDestination(
    private val navController: NavController,
    private val viewModel: WebViewNavigator
) : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        val arguments = requireNotNull(entry.arguments)
        // Throws IllegalArgumentException when the entry has no arguments or no SoundCheckInput
        // stored under "spot".
        val spotState = requireNotNull(BundleCompat.getParcelable(arguments, "spot", SoundCheckInput::class.java))

        // Keys match what each callback captures. Callbacks built from spotState are rebuilt when
        // the spot changes, and the rest are kept across recompositions.
        SoundCheckRoute(
            onCalendar =
                remember(navController) { InGameEventAction(navController) },
            onLoad =
                remember(navController, spotState) { ActionRunner(navController, spotState) },
            onResult =
                remember(navController, spotState) { ReducerAction(navController, spotState) },
            onNav =
                remember(viewModel) { DispatchLambda(viewModel) },
            onUp =
                remember(navController) { NavigationLambda(navController) }
        )
    }

}
