/*
 * Hosts the app's navigation graph inside a scaffold and lays a bottom tab bar over it, with the
 * selected tab following the current destination. The NavController is wrapped with the calendar
 * view model into a TopNavigationController. That wrapper goes both to the caller's graph builder
 * and to the bar's click handler. Each change of the selected tab is reported to the caller and
 * logged as a screen transition.
 */
package app.nav

import analytics.ScreenName
import app.calendar7.CalendarViewModel
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import bottomnav.BottomNavigationBarState
import nav.BottomBarItemClick

@Composable
fun showBottomNavigationBar(
    bottomNavigationBarState: BottomNavigationBarState,
    navGraph: NavGraphBuilder.(TopNavigationController) -> Unit,
    sendScreenTransitionEvent: (ScreenName) -> Unit,
    onBottomTabItemSelected: (BottomBarItem) -> Unit,
    onCurrentBottomTabItemSelected: (BottomBarItem) -> Unit,
    calendarViewModel: CalendarViewModel = hiltViewModel(),
    spotViewModel: SpotViewModel = hiltViewModel()
) {
    val navController = rememberNavController()
    // Keyed on both inputs, so the wrapper is rebuilt only when either instance changes, and the
    // graph and the bar share one instance.
    val params = remember(navController, calendarViewModel) { TopNavigationController(navController, calendarViewModel)}
    // Observe the current route to pick the selected tab
    val backStackEntry by navController.currentBackStackEntryAsState()
    val currentDestination = backStackEntry?.destination
    // Keyed on the destination, so every navigation rebuilds the state from the suggested tab,
    // falling back to HomeTab when none is suggested; TabSaver keeps the choice across
    // configuration changes.
    val selectedState = rememberSaveable(currentDestination, stateSaver = BottomBarItem.TabSaver) {
        val suggestedTab: BottomBarItem? = currentDestination.getSuggestedTab()
        mutableStateOf(suggestedTab ?: BottomBarItem.HomeTab)
    }
    // Runs on first composition and again each time the selection changes. For example, going from
    // CalendarTab to HomeTab calls onBottomTabItemSelected(HomeTab) and then sends HOME_TAB.
    LaunchedEffect(selectedState.value) {
        val v = selectedState.value
        // The when has no else branch, so every BottomBarItem entry needs a mapping here.
        val tab = when(v) {
            BottomBarItem.HomeTab -> ScreenName.HOME_TAB
            BottomBarItem.CalendarTab -> ScreenName.CALENDAR_TAB
            BottomBarItem.SettingTab -> ScreenName.SETTING_TAB
        }
        onBottomTabItemSelected(v)
        sendScreenTransitionEvent(tab)
    }
    // Zero content insets stop the scaffold from padding for system bars; the navigation-bar inset
    // is applied to the NavHost instead.
    Scaffold(contentWindowInsets = WindowInsets(0.dp, 0.dp, 0.dp, 0.dp)) {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart
        ) {
            // The start route must exist in the graph that navGraph builds, or the host has no
            // start destination.
            NavHost(
                navController = navController,
                startDestination = "home_route",
                modifier = Modifier.padding(it).windowInsetsPadding(WindowInsets.navigationBars),
                builder = { navGraph(params) },
            )
            // Render bottom navigation bar only when its state marks it visible.
            if ( bottomNavigationBarState.bottomBarVisible ) {
                // Declared after the NavHost inside the same Box, so the bar draws on top of the
                // content at the bottom edge.
                Box(
                    modifier = Modifier.align(
                        Alignment.BottomCenter
                    )
                ) {
                    BottomNavigationBar(
                        bottomNavigationBarState,
                        BottomBarItem.entries,
                        // A tap on the selected tab reselects it; another tab's is navigated to, and the
                        // selection follows the destination.
                        @Suppress("UNCHECKED_CAST")
                        (BottomBarItemClick(onCurrentBottomTabItemSelected, params, selectedState) as (BottomBarItem) -> Unit),
                        selectedState.value
                    )
                }
            }
        }
    }
}
