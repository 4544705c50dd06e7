package com.jaldavan.aquavast

import analytics.AnalyticsPayload
import app.analytics.AnalyticsEventType
import app.analytics.ContentTracker
import tracking.EventSource

/**
 * Records where a launch of MainActivity came from (a deep link, a notification, a widget) through
 * the app's analytics tracker. The event list has no launch event of its own, so it goes out as a
 * raw payload: event id "app_launch" with the source's key.
 */
internal class LaunchTracker(private val analyticsEventTracker: ContentTracker) {
    /** A null source (a resume with no new deep link) records nothing. */
    fun track(source: EventSource?) {
        if (source == null) return
        analyticsEventTracker.logEvent(
            AnalyticsEventType.USE_RAW_PAYLOAD,
            AnalyticsPayload.RawPayload(eventId = "app_launch", payload = "{\"source\":\"${source.key}\"}"),
        )
    }
}
