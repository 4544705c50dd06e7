package app.calendar.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry

/**
 * A destination's composable content as the Function4 (scope, entry, composer, changed) that
 * AppNavGraph hands to the NavGraphBuilder: a composable lambda is that Function4 once compiled.
 * Screen routes extend app.nav.RouteContent; this serves the bottom sheet's (ColumnScope) content.
 */
fun <S> routeContent(
    content: @Composable S.(NavBackStackEntry) -> Unit,
): Function4<S, NavBackStackEntry, Composer, Int, Unit> =
    // A ComposableLambda at run time: a cast to a Kotlin function type checks its arity (2) and
    // throws, a cast to the type parameter does not.
    uncheckedCast(content)

@Suppress("UNCHECKED_CAST")
private fun <T> uncheckedCast(value: Any): T = value as T
