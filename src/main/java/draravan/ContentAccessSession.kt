package draravan

import android.os.Parcelable
import analytics.AccessSessionId
import analytics.AnalyticsPayload
import analytics.ContentType
import analytics.ContinuousAccessSessionId
import app.analytics.AnalyticsEventType
import app.analytics.EventSink
import kotlinx.parcelize.Parcelize
import accesssession.AccessSource
import analytics.AnalyticsEvent
import analyticsmodel.ContentAccessParam
import analyticsmodel.ContentEvaluation
import analyticsmodel.EventParam
import contentdetail.send
import java.util.UUID
import kotlinx.serialization.json.Json

/**
 * Represents an active content access session.
 *
 * @property continuousAccessSessionId An optional continuous access session identifier.
 * @property accessSessionId The identifier of this access session.
 * @property contentId The identifier of the content being accessed.
 * @property route The route from which the content was accessed.
 * @property impressionSession The content impression session, or `null` if there is none.
 * @property isAccessed Whether the content was accessed.
 * @property isRead Whether the content was read.
 */
@Parcelize
data class ContentAccessSession(
    val continuousAccessSessionId: ContinuousAccessSessionId?,
    val accessSessionId: AccessSessionId,
    val contentId: String,
    val route: ContentType,
    val impressionSession: ContentImpressionSession?,
    val isAccessed: Boolean,
    val isRead: Boolean,
    /** The content's title (the calendar save event carries it) and where its access counts from. */
    val contentTitle: String = "",
    val accessSource: AccessSource? = null,
) : Parcelable {

    /**
     * Sends [event] for this session's content: an access with its feed impression and [accessSource]'s
     * overwrites, a read, an [evaluation] (none: nothing to report) or a calendar save.
     */
    fun EventSink.sendEvent(event: AnalyticsEvent, accessSource: AccessSource? = null, evaluation: ContentEvaluation? = null) {
        when (event) {
            AnalyticsEvent.CONTENT_ACCESS -> {
                // The content access event has no event type of its own: it goes out under its name, as raw payload.
                val payload = AnalyticsPayload.ContentAccess(
                    contentId, impressionSession?.sectionType, impressionSession?.draraVanId, impressionSession?.sectionPosition,
                    impressionSession?.impKey, accessSource?.routeOverwrite, accessSessionId, continuousAccessSessionId, accessSource?.tabOverwrite,
                )
                emit(AnalyticsEventType.USE_RAW_PAYLOAD, AnalyticsPayload.RawPayload(event.eventName, json.encodeToString(AnalyticsPayload.ContentAccess.serializer(), payload)))
            }
            AnalyticsEvent.CONTENT_READ -> send(event, EventParam.ContentRead(contentId, accessSessionId, continuousAccessSessionId))
            AnalyticsEvent.CONTENT_EVALUATION -> if (evaluation != null) send(event, EventParam.Evaluation(contentId, accessSessionId, evaluation))
            AnalyticsEvent.CALENDAR_SAVE -> send(event, EventParam.Calendar(contentId, contentTitle))
        }
    }

    companion object {
        private val json = Json { encodeDefaults = true }

        /** A new session of the page opened with [accessParam], under its own access session id; nothing sent yet. */
        fun create(referrer: String, accessParam: ContentAccessParam, continuousAccessSessionId: ContinuousAccessSessionId?, accessSource: AccessSource) =
            ContentAccessSession(
                continuousAccessSessionId, AccessSessionId(UUID.randomUUID().toString()), accessParam.contentId, accessParam.route,
                accessParam.impressionSession, isAccessed = false, isRead = false, contentTitle = accessParam.contentTitle, accessSource = accessSource,
            )

        /**
         * Emits one access event of the given type. The two overwrites default to null and are
         * passed into the payload unchanged.
         */
        fun send(
            accessSession: ContentAccessSession,
            eventSink: EventSink,
            eventType: AnalyticsEventType,
            routeOverwrite: ContentType? = null,
            tabOverwrite: analytics.AccessSession? = null
        ) {
            // Section type, screen session, position and impression key all come from
            // impressionSession, so all four are null when the session has none.
            val analyticsPayload = AnalyticsPayload.ContentAccess(
                contentId = accessSession.contentId,
                sectionTypeAttribution = accessSession.impressionSession?.sectionType,
                draraVanId = accessSession.impressionSession?.draraVanId,
                sectionPosition = accessSession.impressionSession?.sectionPosition,
                impKey = accessSession.impressionSession?.impKey,
                routeOverwrite = routeOverwrite,
                accessSessionId = accessSession.accessSessionId,
                continuousAccessSessionId = accessSession.continuousAccessSessionId,
                tabOverwrite = tabOverwrite
            )
            eventSink.emit(eventType, analyticsPayload)
        }
    }
}
