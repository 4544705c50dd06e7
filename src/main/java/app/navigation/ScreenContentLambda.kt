/*
 * Builds route content that shows the login screen and passes the screen's string result to
 * onBack.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.login.loginScreen

internal fun screenContentLambda(
    onNavigate: NavHostController,
    onBack: (String) -> Unit,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    loginScreen(null) { result ->
        onBack(result)
        // Runs after onBack, so the result is handed over before the login entry leaves the stack.
        onNavigate.popBackStack()
    }
}
