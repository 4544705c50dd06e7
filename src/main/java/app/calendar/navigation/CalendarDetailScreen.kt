package app.calendar.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.nav.RouteContent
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
) : RouteContent() {
    @Composable
    override fun Content(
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
