/*
 * Declares what a content analytics tracker offers: queueing, flushing and batching events,
 * logging typed events, setting context, user, screen and attributes, tracing by ID, and syncing
 * sessions and config. Six members are suspend functions and must be called from a coroutine; the
 * rest are plain calls.
 */
package app.analytics

import analytics.AnalyticsEvent
import draravan.ContentImpressionSession.ContentImpressionResult
import analytics.AnalyticsPayload
import analytics.ScreenName
import app.cydato.DorveRen
import schedule.UserEventIcon

interface ContentTracker {
    fun trackEvent(event: AnalyticsEvent)
    fun flush()
    fun reportError(
        state: Int,
        error: String,
    )

    suspend fun sendBatch(screen: ScreenName)

    /**
     * payload defaults to null, so an event with no extra data needs only its type.
     */
    fun logEvent(type: AnalyticsEventType, payload: AnalyticsPayload? = null)
    fun setContext(conventId: String?, session: String?, isPreview: Boolean)
    suspend fun loadContent()

    suspend fun syncSession(icon: UserEventIcon?)
    fun putAttribute(attrs1: String, attrs2: String?)
    fun removeAttribute(key: String)

    suspend fun uploadList(types: List<AnalyticsEventType?>): ContentImpressionResult?

    suspend fun retryBatch(
        newItems: ArrayList<AnalyticsEvent>,
        seenIds: List<String?>,
    )

    fun startTrace(id: String)
    fun stopTrace(id: String?)
    fun buildPayload(events: List<AnalyticsEventType>)

    suspend fun fetchConfig(animation: DorveRen): PreviewConfig
    fun setUserId(userId: String?)
    fun setScreen(name: String?)
}
