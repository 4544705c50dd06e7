/*
 * Shows the event editor for an existing user calendar event that arrives as JSON in the schedule
 * route argument. The decoded event becomes an EventAction.Edit. Leaving by navigate-up saves the
 * event into the shared result handle, finishing consumes that handle instead, and both paths then
 * pop this screen off the back stack.
 */
package app.calendar.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.nav.RouteContent
import app.calendar9.OpenCalendarEventAction
import app.nav.result.NavResultHandle
import app.schedule2.EventAction
import app.schedule2.ScheduleEditScreens.EventEditRoute
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import schedule.Schedule
import schedule.UserCalendarEventId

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
        // Throws IllegalStateException when the argument is absent; malformed JSON on the next
        // line fails with a serialization exception.
        val schedule = checkNotNull(backStackEntry.arguments?.getString("schedule"))

        val userCalendarEvent = Json.decodeFromString<Schedule.UserCalendarEvent>(schedule)
        val action =
            EventAction.Edit(
                id = userCalendarEvent.id,
                eventId = UserCalendarEventId(userCalendarEvent.eventId),
                startedAtMills = userCalendarEvent.startedAt.toEpochMilli(),
                endArMills = userCalendarEvent.endedAt.toEpochMilli(),
            )
        // The OS-calendar callback receives this same Edit action, so it carries the event's ids
        // and its start and end in epoch milliseconds.
        EventEditRoute(
            action = action,
            onNavigationUp = {
                detailNavigator.save(userCalendarEvent)
                navController.popBackStack()
            },
            onCompleted = {
                detailNavigator.consume()
                navController.popBackStack()
            },
            onNavigateOSCalendar = {
                onBack(action)
            },
        )
    }
}
