package app.calendar4

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.calendar.navigation.routeContent
import app.help.CalendarWidgets
import app.help.HelpScreen

/**
 * One class for two routes; kind 0 is "calendar_in_game_event" (the in-game event settings), any
 * other kind "token_required_web_view_feedback" (the inquiry web view).
 */
class SettingsRouteContent(
    private val navController: NavHostController,
    private val kind: Int,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> by routeContent({
        when (kind) {
            0 -> CalendarSettingsScreen(onNavigationUp = { navController.popBackStack() })
            else -> HelpScreen(
                section = CalendarWidgets.INQUIRY,
                onNavigationUp = { navController.popBackStack() },
            )
        }
    })
