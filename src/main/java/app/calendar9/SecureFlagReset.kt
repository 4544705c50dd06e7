package app.calendar9

import android.view.Window
import android.view.WindowManager
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import kotlinx.coroutines.flow.first

/**
 * Suspends until no entry on [navController]'s back stack has a route in [excludedRoutes],
 * then clears [WindowManager.LayoutParams.FLAG_SECURE] on [window].
 *
 * @param navController Navigation controller exposing the current back stack.
 * @param window The activity [Window] whose flags are modified.
 */
internal suspend fun secureFlagReset(navController: NavController, window: Window) {
    // Checks the current back stack first, so this returns at once if no excluded route is
    // present.
    navController.currentBackStack.first(::excludedRouteCheck)
    // Runs once; entering an excluded route later does not restore the flag here.
    window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
}

/**
 * Returns `true` when no item in the given back stack targets a route in
 * [excludedRoutes]; an empty back stack yields `true`.
 */
private fun excludedRouteCheck(items: List<NavBackStackEntry>): Boolean {
    if (items.isEmpty()) return true
    return items.none { it.destination.route in excludedRoutes }
}
