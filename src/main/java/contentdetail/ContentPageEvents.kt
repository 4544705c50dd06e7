package contentdetail

import analytics.AnalyticsEvent
import analytics.AnalyticsPayload
import analyticsmodel.EventParam
import app.analytics.AnalyticsEventType
import app.analytics.EventSink

/**
 * Sends a content page event: its own event id ([AnalyticsEvent.eventName]) with [param] as the
 * JSON payload, through the sink's raw-payload path.
 */
fun EventSink.send(event: AnalyticsEvent, param: EventParam) {
    emit(AnalyticsEventType.USE_RAW_PAYLOAD, AnalyticsPayload.RawPayload(event.eventName, param.toJsonText()))
}
