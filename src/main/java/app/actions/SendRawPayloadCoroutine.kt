package app.actions

import analytics.AnalyticsPayload.RawPayload
import jsbridge.JsBridgeRequest.ReportEvent
import app.analytics.AnalyticsEventType

/**
 * Sends a raw analytics payload from the front end
 *
 * @param event The ReportEvent request
 */
internal fun WebViewViewModel.sendRawPayloadCoroutine(
    event: ReportEvent,
) {
    // eventId and payload are passed through as given under USE_RAW_PAYLOAD. Nothing is emitted
    // back on the channel.
    contentTracker.logEvent(
        AnalyticsEventType.USE_RAW_PAYLOAD,
        RawPayload(
            eventId= event.eventId,
            payload= event.payload,
        )
    )
}
