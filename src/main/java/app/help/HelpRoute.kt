package app.help

import L3.u_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import app.soundcheck.ScreenHeader
import app.transition.g_2

@Composable
private fun HelpRoute(
    navGraphBuilder: Int,
    viewModel: u_2,
    navController: g_2,
    viewStub: NavBackStackEntry,
) {
    // A value of 0 shows FAQ and 1 shows only a header. Every other value shows browsing history.
    when (navGraphBuilder) {
        0 -> {
            val action = remember(viewModel) { NavigateUpAction(viewModel, 0) }
            HelpScreen(
                section = CalendarWidgets.FAQ,
                onNavigationUp = action,
            )
        }

        1 -> {
            val action = remember(viewModel) { NavigateUpAction(viewModel, 1) }
            ScreenHeader(onBack = action)
        }

        else -> {
            // Each callback is rebuilt only when viewModel changes. Each branch passes its own
            // number to NavigateUpAction.
            val callback = remember(viewModel) { StringResultHandler(2, viewModel) }
            val action = remember(viewModel) { NavigateUpAction(viewModel, 2) }
            BrowsingHistoryScreen(
                divider = callback,
                onBack = action,
            )
        }
    }
}
