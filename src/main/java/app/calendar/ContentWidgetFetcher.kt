/*
 * Decides which WidgetState the content widget should show. Both the login check and an incomplete
 * IP skin selection return NotLoggedIn before any fetch. Only after that is the content feed
 * loaded, and any failure is reported to the crash reporter and returned as Failure.
 */
package app.calendar

import app.calendar5.DataStoreApi
import app.calendar5.ResourceSource
import app.crashlytics.Crashlytics as CrashReporter
import app.session.SessionRepository
import kotlinx.coroutines.CancellationException

class ContentWidgetFetcher(
    private val eligibility: SessionRepository,
    private val widgetRepository: ResourceSource,
    private val sknIPSkinRepository: DataStoreApi,
    private val aquavastCrashlytics: CrashReporter
) {

    suspend fun fetch(): WidgetState {
        if (!eligibility.isLoggedIn()) {
            return WidgetState.NotLoggedIn
        }

        // An IP skin selection not yet completed is treated the same as being logged out.
        if (!sknIPSkinRepository.isIpSkinSelectCompleted()) {
            return WidgetState.NotLoggedIn
        }
        aquavastCrashlytics.log("ContentWidget:${"START_FETCHING_DATA"}")
        return try {
            aquavastCrashlytics.log("ContentWidget:${"START_FETCHING_CONTENT_FEED"}")
            val items = widgetRepository.fetchItem()
            WidgetState.Success(items)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            aquavastCrashlytics.recordException(e)
            WidgetState.Failure(e)
        }
    }
}
