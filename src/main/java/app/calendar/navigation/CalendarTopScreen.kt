/*
 * Despite the Top name, shows the event editor in add mode for the date in the selectionDate
 * argument. Navigate-up and completion both just pop the back stack with no result handed back,
 * and the OS-calendar hand-off receives the same Add action.
 */
package app.calendar.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.nav.RouteContent
import app.calendar9.OpenCalendarByDateAction
import app.schedule2.EventAction
import app.schedule2.ScheduleEditScreens.EventEditRoute
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class CalendarTopScreen(
    private val navController: NavHostController,
    private val onDateSelected: OpenCalendarByDateAction,
) : RouteContent() {
    /**
     * selectionDate の日付で予定追加画面を表示する
     */
    @Composable
    override fun Content(
        suspendCallback: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // Expects an ISO date string such as yyyy-MM-dd; a missing argument throws
        // IllegalStateException and an unparseable one throws DateTimeParseException.
        val date =
            LocalDate.parse(
                checkNotNull(
                    entry.arguments?.getString(
                        "selectionDate",
                    ),
                ),
                DateTimeFormatter.ISO_DATE,
            )
        val action = EventAction.Add(date)

        EventEditRoute(
            action = action,
            onNavigationUp = {
                navController.popBackStack()
            },
            onCompleted = {
                navController.popBackStack()
            },
            onNavigateOSCalendar = {
                onDateSelected(action)
            },
        )
    }
}
