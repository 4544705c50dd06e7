package app.ui.components

import android.net.Uri
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.announcement.AnnouncementId
import announcement.route.AnnouncementDetailRoute

/**
 * Dialog content showing a time picker bound to [state]
 */
@OptIn(ExperimentalMaterial3Api::class)
public fun timePickerContent(state: TimePickerState): @Composable () -> Unit = {
    TimePicker(state = state)
}

/**
 * Opens the detail screen of the clicked announcement
 */
public fun onClick(navController: NavController, id: AnnouncementId, url: Uri) {
    // Route carries both the URL and the id; each click pushes a new destination onto the back
    // stack.
    navController.navigate(AnnouncementDetailRoute.buildRoute(url, id.value))
}
