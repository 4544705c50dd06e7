package app.help

import L3.u_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import app.transition.g_2

@Composable
private fun ComposableRoute(
    composableState: Int,
    viewModel: u_2,
    navController: g_2,
    viewStubProxy: NavBackStackEntry,
) {
    // A value of 0 shows the widget guide. Any other value requires a "url" navigation argument.
    when (composableState) {
        0 -> {
            // Kept across recompositions and rebuilt only when viewModel changes.
            val action = remember(viewModel) { CalendarRefreshAction(viewModel, 1) }
            HelpScreen(
                section = CalendarWidgets.WIDGET_GUIDE,
                onNavigationUp = action,
            )
        }

        else -> {
            // Throws IllegalArgumentException when the entry has no arguments or no "url" string.
            val url = requireNotNull(viewStubProxy.arguments?.getString("url"))
            val action = remember(viewModel) { CalendarRefreshAction(viewModel, 2) }
            detailContent(title = url, onBack = action)
        }
    }
}
