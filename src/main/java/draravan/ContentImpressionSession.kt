/*
 * Reports a content impression to an event sink at most once per session value. send builds an
 * impression payload from the session's fields, emits it under IMPRESSION_TYPE and returns a copy
 * marked fired. The session itself never changes, so callers must keep the session returned in the
 * result and use it for later calls; calling again on the old value emits again.
 */
package draravan

import analytics.AnalyticsPayload
import analytics.ImpressionKey
import analytics.DraraVanId
import android.os.Parcelable
import app.analytics.AnalyticsEventType
import app.analytics.EventSink
import app.content2.ContentSection
import app.serializers.SectionTypeSerializer
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import timber.log.Timber

@Parcelize
@Serializable
@SerialName("com.jaldavan.aquavast.data.analytics.session.ContentImpressionSession")
data class ContentImpressionSession(
    val draraVanId: DraraVanId,
    val impKey: ImpressionKey,
    val contentId: String,
    @Serializable(with = SectionTypeSerializer::class)
    val sectionType: ContentSection.SectionType,
    val sectionPosition: Int,
    val isFired: Boolean,
) : Parcelable {

    /**
     * Logs content impression event only if it has not been fired yet.
     */
    fun EventSink.send(): ContentImpressionResult {
        // A session already marked fired emits nothing and comes back unchanged inside Skipped.
        if (isFired) {
            Timber.tag("ContentImpressionSession")
            Timber.d("sendImpression[${contentId}]: already sent. ignored.")
            return ContentImpressionResult.Skipped(this@ContentImpressionSession)
        }

        val analyticsPayload = AnalyticsPayload.ContentImpression(
            contentId = contentId,
            sectionTypeAttribution = sectionType,
            draraVanId = draraVanId,
            sectionPosition = sectionPosition,
            impKey = impKey
        )
        emit(IMPRESSION_TYPE, analyticsPayload)
        // Only the returned copy has isFired set; this instance still reads false.
        val impressionSession = copy(isFired = true)
        return ContentImpressionResult.Send(impressionSession)
    }

    /**
     * Either case carries the session the caller should store next.
     */
    sealed class ContentImpressionResult(open val session: ContentImpressionSession) {
        data class Send(override val session: ContentImpressionSession) : ContentImpressionResult(session)
        data class Skipped(override val session: ContentImpressionSession) : ContentImpressionResult(session)
    }

    companion object {
        val IMPRESSION_TYPE = AnalyticsEventType.CONTENT_IMP
    }
}
