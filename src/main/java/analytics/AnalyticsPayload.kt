/*
 * Each subtype is a serializable payload. Its class-level @SerialName is its type name when it is
 * encoded through this sealed interface, and its field-level @SerialName values are the snake_case
 * JSON keys. RawPayload is the one unstructured case, holding an event id and JSON text built
 * elsewhere. ContentMovieStart and ContentMovieEnd have identical fields, so only the type name
 * tells a start from an end. ContentImpression and ContentAccess share the content, section, id,
 * position and impression-key fields. Those fields are required in the impression and nullable in
 * the access, which adds route, session and tab fields.
 */
package analytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Payloads sent with an analytics event through app.analytics.EventSink. ReactionFeedbackEmitter
 * encodes them as JSON; a RawPayload carries its own event id and ready-made JSON text instead.
 */
@Serializable
sealed interface AnalyticsPayload {

    /**
     * Its payload text is passed on as it stands; AnalyticsEventTracker.flush builds one from an
     * event's name with an empty payload.
     */
    @Serializable
    @SerialName("raw")
    data class RawPayload(
        val eventId: String,
        val payload: String,
    ) : AnalyticsPayload

    /**
     * isPlayback is nullable, so a start can be reported without knowing whether it is a playback.
     */
    @Serializable
    @SerialName("content_movie_start")
    data class ContentMovieStart(
        @SerialName("content_id") val contentId: String,
        @SerialName("access_session_id") val accessSessionId: AccessSessionId,
        @SerialName("is_playback") val isPlayback: Boolean?,
    ) : AnalyticsPayload

    /**
     * Mirrors ContentMovieStart field for field; keep the two in step when changing either.
     */
    @Serializable
    @SerialName("content_movie_end")
    data class ContentMovieEnd(
        @SerialName("content_id") val contentId: String,
        @SerialName("access_session_id") val accessSessionId: AccessSessionId,
        @SerialName("is_playback") val isPlayback: Boolean?,
    ) : AnalyticsPayload

    /**
     * applicationIds is encoded as a JSON array in list order; an empty list is still a valid
     * value.
     */
    @Serializable
    @SerialName("purchase_panel")
    data class PurchasePanel(
        @SerialName("content_id") val contentId: String,
        @SerialName("application_ids") val applicationIds: List<String>,
    ) : AnalyticsPayload

    @Serializable
    @SerialName("purchase_transaction")
    data class PurchaseTransaction(
        @SerialName("content_id") val contentId: String,
        @SerialName("transaction_id") val transactionId: String,
    ) : AnalyticsPayload

    /**
     * AnalyticsEventTracker.syncSession sets this to the icon's 1-based position, or null when the
     * change was refused. An icon missing from its franchise list gives indexOf -1 plus 1, which
     * is 0.
     */
    @Serializable
    @SerialName("user_event_change_icon")
    data class UserEventChangeIcon(
        @SerialName("icon_index") val iconIndex: Int?,
    ) : AnalyticsPayload

    /**
     * sectionTypeAttribution is encoded through SectionTypeSerializer rather than a generated
     * serializer, and every field here is required.
     */
    @Serializable
    @SerialName("content_imp")
    data class ContentImpression(
        @SerialName("content_id") val contentId: String,
        @Serializable(with = app.serializers.SectionTypeSerializer::class)
        @SerialName("section_type_attribution") val sectionTypeAttribution: app.content2.ContentSection.SectionType,
        @SerialName("draravan_id") val draraVanId: DraraVanId,
        @SerialName("section_position") val sectionPosition: Int,
        @SerialName("imp_key") val impKey: ImpressionKey,
    ) : AnalyticsPayload

    /**
     * Unlike ContentImpression, the impression fields are nullable here, so an access without an
     * impression still encodes. accessSessionId is the one session id that must be present.
     */
    @Serializable
    @SerialName("content_access")
    data class ContentAccess(
        @SerialName("content_id") val contentId: String,
        @Serializable(with = app.serializers.SectionTypeSerializer::class)
        @SerialName("section_type_attribution") val sectionTypeAttribution: app.content2.ContentSection.SectionType?,
        @SerialName("draravan_id") val draraVanId: DraraVanId?,
        @SerialName("section_position") val sectionPosition: Int?,
        @SerialName("imp_key") val impKey: ImpressionKey?,
        @SerialName("route_overwrite") val routeOverwrite: ContentType?,
        @SerialName("access_session_id") val accessSessionId: AccessSessionId,
        @SerialName("continuous_access_session_id") val continuousAccessSessionId: ContinuousAccessSessionId?,
        @SerialName("tab_overwrite") val tabOverwrite: AccessSession?,
    ) : AnalyticsPayload
}
