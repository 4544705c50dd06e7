/*
 * Each content-page event's parameters form one serializable subtype. toJsonText picks that
 * subtype's own serializer rather than the sealed interface's, so the text carries only its fields
 * and no type discriminator. All three are encoded through one shared Json instance.
 */
package analyticsmodel

import analytics.AccessSessionId
import analytics.ContinuousAccessSessionId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * The parameters of a content page event (analytics.AnalyticsEvent), sent as the event's JSON
 * payload.
 */
sealed interface EventParam {

    /** The JSON text of these parameters, without a type field. */
    fun toJsonText(): String = when (this) {
        is Calendar -> json.encodeToString(Calendar.serializer(), this)
        is ContentRead -> json.encodeToString(ContentRead.serializer(), this)
        is Evaluation -> json.encodeToString(Evaluation.serializer(), this)
    }

    /**
     * The only parameters carrying the title and no session ids.
     */
    @Serializable
    data class Calendar(
        @SerialName("content_id") val contentId: String,
        @SerialName("content_title") val contentTitle: String,
    ) : EventParam

    /**
     * continuousAccessSessionId may be null while accessSessionId is always required.
     */
    @Serializable
    data class ContentRead(
        @SerialName("content_id") val contentId: String,
        @SerialName("access_session_id") val accessSessionId: AccessSessionId,
        @SerialName("continuous_access_session_id") val continuousAccessSessionId: ContinuousAccessSessionId?,
    ) : EventParam

    /**
     * The evaluation is nested as an object under the "evaluation" key, holding its
     * evaluation_type.
     */
    @Serializable
    data class Evaluation(
        @SerialName("content_id") val contentId: String,
        @SerialName("access_session_id") val accessSessionId: AccessSessionId,
        @SerialName("evaluation") val evaluation: ContentEvaluation,
    ) : EventParam
}

/**
 * encodeDefaults = true writes properties that have default values even when they are left at
 * those defaults.
 */
private val json = Json { encodeDefaults = true }
