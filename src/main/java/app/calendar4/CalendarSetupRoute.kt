package app.calendar4

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.calendar.navigation.routeContent

/** "calendar_hidden_event": the official events the user has hidden, to show them again. */
class CalendarSetupRoute(
    private val navController: NavHostController,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> by routeContent({
        ScheduleScreen(onNavigationUp = { navController.popBackStack() })
    })
