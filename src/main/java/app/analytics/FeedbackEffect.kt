/*
 * For a non-null screen name, calls the local tracker's sendBatch once on entering composition,
 * not again if the name changes; null sends nothing.
 */
package app.analytics

import analytics.ScreenName
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
fun observeFeedback(screenName: ScreenName?) {
    if (screenName != null) {
        val eventTracker = LocalAnalyticsEventTracker.current

        LaunchedEffect(Unit) {
            eventTracker.sendBatch(screenName)
        }
    }
}
