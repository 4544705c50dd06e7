package app.calendar.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.calendar9.OpenCalendarEventAction
import app.nav.result.NavResultHandle
import app.schedule2.EventAction
import app.schedule.edit.EventEditRoute
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import schedule.Schedule

class CalendarDetailScreen(
    private val detailNavigator: NavResultHandle<Schedule.UserCalendarEvent>,
    private val navController: NavHostController,
    private val onBack: OpenCalendarEventAction,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    private val content = routeContent<AnimatedContentScope> { entry -> Content(this, entry) }

    override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry, p3: Composer, p4: Int) = content(p1, p2, p3, p4)
    @Composable
    fun Content(
        suspendCallback: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // The argument must be present, and it holds JSON text rather than a Parcelable.
        val schedule = checkNotNull(backStackEntry.arguments?.getString("schedule"))

        // Throws unless the JSON decodes as a UserCalendarEvent.
        val userCalendarEvent = Json.decodeFromString<Schedule.UserCalendarEvent>(schedule)
        // Start and end are passed as epoch milliseconds.
        val action =
            EventAction.Edit(
                scheduleId = userCalendarEvent.id,
                eventId = userCalendarEvent.eventId,
                startedAtMillis = userCalendarEvent.startedAt.toEpochMilli(),
                endedAtMillis = userCalendarEvent.endedAt.toEpochMilli(),
            )
        // Back sets the event as the result before popping, while the snackbar path calls
        // consume() instead, so only back hands the event back.
        EventEditRoute(
            action = action,
            null,
            onBack = {
                detailNavigator.setResult(userCalendarEvent)
                navController.popBackStack()
            },
            onShowSnackBar = {
                detailNavigator.consume()
                navController.popBackStack()
            },
            onNavigate = {
                onBack(action)
            },
        )
    }
}
