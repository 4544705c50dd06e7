package app.ui.common

import android.net.Uri
import androidx.navigation.NavController
import app.calendar7.OpenCalendarDetailDeepLinkEvent
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Opens what a calendar link asks for: the detail sheet of the schedule it names, on the main
 * graph's controller (CalendarNavigation.Detail).
 */
class NavigationRequestHandler(private val navController: NavController) {
    fun handle(request: OpenCalendarDetailDeepLinkEvent) {
        val route = Uri.Builder()
            .path("calendar_detail")
            .appendPath(request.scheduleId)
            .appendQueryParameter("schedule_type", Json.Default.encodeToString(request.scheduleType))
            .build()
            .toString()
        navController.navigate(route)
    }
}
