/*
 * Sends impressions for the given content IDs, then records the sent ones with a cooldown. Under
 * the tracker's impression mutex, each ID's stored session is sent through the tracker's analytics
 * and saved back if sending changed it. IDs without a stored session are logged and yield null.
 * Recording happens after the lock is released, so the repository calls don't hold the mutex.
 */
package app.analytics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.sync.withLock
import java.time.Instant

private class ContentAnalyticsCoroutine(
    val tracker: AnalyticsEventTracker,
    val contentIds: List<String>,
    val cooldown: Instant,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Sessions are looked up and updated while holding the tracker's lock
        val unmodeled = tracker.impressionMutex.withLock {
            // distinct() means an ID repeated in the list is sent only once per call.
            contentIds.distinct().map { contentId ->
                val impressionSession =
                    tracker.analyticsSessionRepository
                        .observeItem(contentId)
                        .firstOrNull()
                if (impressionSession == null) {
                    yc.a_2.a.m("ContentAnalyticsEventTracker")
                    yc.a_2.a.a("[$contentId]: Unknown contentId. ignored.")
                    return@map null
                }
                val result = impressionSession.send(tracker.analytics)
                val updatedSession = result.session
                // Equality check skips the repository write when sending left the session
                // unchanged.
                if (impressionSession != updatedSession) {
                    tracker.analyticsSessionRepository.updateItem(updatedSession)
                }
                result
            }
        }

        unmodeled.forEach { requestLog ->
            if (requestLog is ContentImpressionResult.Sent) {
                try {
                    tracker.contentRepository.recordImpression(
                        requestLog.session.impKey,
                        cooldown,
                    )
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    // Other failures are ignored
                }
            }
        }
    }
}
