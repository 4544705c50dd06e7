/*
 * Holds route content that ignores its back stack entry and only shows PlaceholderScreen with a
 * null argument.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.placeholder.PlaceholderScreen

internal val placeholderScreenContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    PlaceholderScreen(null)
}
