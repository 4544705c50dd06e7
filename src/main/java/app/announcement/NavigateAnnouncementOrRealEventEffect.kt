package app.announcement

import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.calendar9.MainNavActions
import app.ui.components.ErrorContentLambda
import navigation.OpenAction

/**
 * Opens the announcement the request names once (a tapped feed item, or the home deep link), or the
 * real-event page of a resolved limited-URL link, then consumes the request.
 */
@Composable
fun NavigateAnnouncementOrRealEventEffect(
    request: Parcelable,
    contentLambda: ErrorContentLambda,
    mainNavActions: MainNavActions,
    onConsume: () -> Unit,
) {
    LaunchedEffect(request) {
        when (request) {
            is NavigateAnnouncementOrRealEventRequest -> contentLambda(request)
            is OpenAction.OpenRealEventByWebView -> mainNavActions(request.url.toString(), request.isFullScreen)
        }
        onConsume()
    }
}
