package app.analytics

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The app's analytics tracker, which MainActivity provides to its whole composition; screens read
 * it to report screen views and taps.
 */
val LocalAnalyticsEventTracker = staticCompositionLocalOf<ContentTracker> {
    error("LocalAnalyticsEventTracker is not provided")
}
