package app.announcement

import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.navigation.HomeNavigator
import navigation.OpenAction

/**
 * Opens the announcement the request names once (a tapped feed item, or the home deep link), or the
 * real-event page of a resolved limited-URL link, then consumes the request.
 */
@Composable
fun NavigateAnnouncementOrRealEventEffect(
    request: Parcelable,
    navigator: HomeNavigator,
    onConsume: () -> Unit,
) {
    LaunchedEffect(request) {
        when (request) {
            is NavigateAnnouncementOrRealEventRequest -> navigator.navigateToAnnouncement(request)
            is OpenAction.OpenRealEventByWebView -> navigator.navigateToRealEvent(request)
        }
        onConsume()
    }
}
