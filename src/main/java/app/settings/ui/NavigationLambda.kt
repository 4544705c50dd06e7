package app.settings.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.actions.ProgressHandler
import app.navigation.PauseCallback

internal class NavigationLambda(
    private val owner: NavHostController
) {

    /**
     * Handlers are keyed on owner, so recomposition reuses them; a different controller yields new
     * instances.
     */
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) = SettingsRoute(
        null,
        onBackTap = remember(owner) { PauseCallback(owner, 1) },
        onOpenRoute = remember(owner) { ProgressHandler(2, owner) }
    )
}
