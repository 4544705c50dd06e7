// PLACEHOLDER on the base/cycle branch only, never on main: stands for app.calendar4.SettingsRouteContent until its part's real
// file compiles; that part deletes this file in the same commit.
package app.calendar4

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

class SettingsRouteContent( a1: Any?, a2: Any?,) : app.nav.RouteContent() {
    @Composable
    override fun Content(scope: AnimatedContentScope, entry: NavBackStackEntry) {}
}
