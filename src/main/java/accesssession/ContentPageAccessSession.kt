package accesssession

import analytics.AccessSessionId
import analytics.AnalyticsEvent
import analytics.AnalyticsPayload
import analytics.ContinuousAccessSessionId
import analyticsmodel.ContentAccessParam
import analyticsmodel.ContentEvaluation
import analyticsmodel.EventParam
import android.os.Parcelable
import app.analytics.AnalyticsEventType
import app.analytics.EventSink
import contentdetail.send
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.json.Json
import java.util.UUID

/**
 * The access session of one opened content page, kept in the page's SavedStateHandle: the events
 * of the page (access, read, evaluation) are sent under its access session id, and the flags
 * record which of access and read have gone out.
 */
@Parcelize
data class ContentPageAccessSession(
    val referrer: String,
    val accessParam: ContentAccessParam,
    val accessSessionId: AccessSessionId,
    val continuousAccessSessionId: ContinuousAccessSessionId?,
    val accessSource: AccessSource,
    val isAccessed: Boolean = false,
    val isRead: Boolean = false,
) : Parcelable {

    val contentId: String get() = accessParam.contentId

    val contentTitle: String get() = accessParam.contentTitle

    /**
     * Sends [event] for this session's content. A content access carries the feed impression of
     * the access parameters and [accessSource]'s overwrites; an evaluation carries [evaluation].
     */
    fun EventSink.sendEvent(
        event: AnalyticsEvent,
        accessSource: AccessSource? = null,
        evaluation: ContentEvaluation? = null,
    ) {
        when (event) {
            AnalyticsEvent.CONTENT_ACCESS -> {
                val impression = accessParam.impressionSession
                val payload = AnalyticsPayload.ContentAccess(
                    contentId = contentId,
                    sectionTypeAttribution = impression?.sectionType,
                    draraVanId = impression?.draraVanId,
                    sectionPosition = impression?.sectionPosition,
                    impKey = impression?.impKey,
                    routeOverwrite = accessSource?.routeOverwrite,
                    accessSessionId = accessSessionId,
                    continuousAccessSessionId = continuousAccessSessionId,
                    tabOverwrite = accessSource?.tabOverwrite,
                )
                emit(
                    AnalyticsEventType.USE_RAW_PAYLOAD,
                    AnalyticsPayload.RawPayload(
                        event.eventName,
                        json.encodeToString(AnalyticsPayload.ContentAccess.serializer(), payload),
                    ),
                )
            }
            AnalyticsEvent.CONTENT_READ ->
                send(event, EventParam.ContentRead(contentId, accessSessionId, continuousAccessSessionId))
            AnalyticsEvent.CONTENT_EVALUATION ->
                // an evaluation event without an evaluation has nothing to report.
                if (evaluation != null) send(event, EventParam.Evaluation(contentId, accessSessionId, evaluation))
            AnalyticsEvent.CALENDAR_SAVE ->
                send(event, EventParam.Calendar(contentId, contentTitle))
        }
    }

    companion object {
        private val json = Json { encodeDefaults = true }

        /** A new session with its own access session id; nothing has been sent for it yet. */
        fun create(
            referrer: String,
            accessParam: ContentAccessParam,
            continuousAccessSessionId: ContinuousAccessSessionId?,
            accessSource: AccessSource,
        ): ContentPageAccessSession = ContentPageAccessSession(
            referrer = referrer,
            accessParam = accessParam,
            accessSessionId = AccessSessionId(UUID.randomUUID().toString()),
            continuousAccessSessionId = continuousAccessSessionId,
            accessSource = accessSource,
        )
    }
}
