package draravan

import android.os.Parcelable
import analytics.AccessSessionId
import analytics.AnalyticsPayload
import analytics.ContentType
import analytics.ContinuousAccessSessionId
import app.analytics.AnalyticsEventType
import app.analytics.EventSink
import kotlinx.parcelize.Parcelize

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
) : Parcelable {

    companion object {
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
