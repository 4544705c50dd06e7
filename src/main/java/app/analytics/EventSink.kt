/*
 * Sink that accepts an analytics event type with an optional payload.
 */
package app.analytics

import analytics.AnalyticsPayload

interface EventSink {
    fun emit(eventId: AnalyticsEventType, payload: AnalyticsPayload? = null)
}
