package app.announcement

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.navigation.HomeNavigator

/**
 * Opens the announcement the request names once (a tapped feed item, or the home deep link), then
 * consumes the request.
 */
@Composable
fun NavigateAnnouncementOrRealEventEffect(
    request: NavigateAnnouncementOrRealEventRequest,
    navigator: HomeNavigator,
    onConsume: () -> Unit,
) {
    LaunchedEffect(request) {
        navigator.navigateToAnnouncement(request)
        onConsume()
    }
}
