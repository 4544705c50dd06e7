package app.analytics

import analytics.AnalyticsEvent
import analytics.AnalyticsPayload
import analytics.ScreenName
import app.calendar5.ContentsRepository
import app.calendar5.ScreenViewModelApi
import app.crashlytics.Crashlytics
import app.cydato.DorveRen
import app.repository.AppRepository
import draravan.ContentImpressionSession
import draravan.ContentImpressionSession.ContentImpressionResult
import environment.TimeSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import schedule.UserEventIcon
import timber.log.Timber

/**
 * The app's [ContentTracker] (graph case 26): records through the analytics event logger
 * ([EventSink]). Content events are queued and sent by [flush] when the activity leaves the
 * foreground; impressions go out once per impression session, and the session kept afterwards is
 * the fired copy. The attributes and traces it keeps (shared contents, opened links) are left as
 * breadcrumbs in the crash reporter.
 */
internal class AnalyticsEventTracker(
    val analyticsSessionRepository: ScreenViewModelApi,
    val contentRepository: ContentsRepository,
    val analytics: EventSink,
    private val dateTimeProvider: TimeSource,
    private val appRepository: AppRepository,
    private val crashlytics: Crashlytics,
    private val dispatcher: CoroutineDispatcher,
) : ContentTracker {
    /** Sessions are read and updated while holding this lock, so each is sent at most once. */
    val impressionMutex = Mutex()

    private val queuedEvents = ArrayList<AnalyticsEvent>()
    private val attributes = LinkedHashMap<String, String?>()
    private val traces = LinkedHashMap<String, Long>()
    private var screen: String? = null

    override fun trackEvent(event: AnalyticsEvent) {
        synchronized(queuedEvents) { queuedEvents.add(event) }
    }

    override fun flush() {
        val events = synchronized(queuedEvents) {
            val copy = ArrayList(queuedEvents)
            queuedEvents.clear()
            copy
        }
        // A content event carries its own id, so it travels as a raw payload without a body.
        events.forEach {
            analytics.emit(AnalyticsEventType.USE_RAW_PAYLOAD, AnalyticsPayload.RawPayload(it.eventName, ""))
        }
    }

    override fun reportError(state: Int, error: String) {
        crashlytics.log("error[$state] on ${screen ?: "-"}: $error")
    }

    override suspend fun sendBatch(screen: ScreenName) {
        setScreen(screen.name)
        flush()
    }

    override fun logEvent(type: AnalyticsEventType, payload: AnalyticsPayload?) {
        analytics.emit(type, payload)
    }

    override fun setContext(conventId: String?, session: String?, isPreview: Boolean) {
        crashlytics.log("share ${if (isPreview) "refused" else "started"}: content=$conventId locale=$session")
    }

    /** A new feed update starts a new impression id. */
    override suspend fun loadContent() {
        withContext(dispatcher) { analyticsSessionRepository.handleEvent() }
    }

    /**
     * Logs the icon chosen for a user event by its 1-based position within its franchise; null
     * when the change was refused.
     */
    override suspend fun syncSession(icon: UserEventIcon?) {
        val index = icon?.let { UserEventIcon.iconsOf(it.ip).indexOf(it) + 1 }
        analytics.emit(AnalyticsEventType.USER_EVENT_CHANGE_ICON, AnalyticsPayload.UserEventChangeIcon(index))
    }

    override fun putAttribute(attrs1: String, attrs2: String?) {
        synchronized(attributes) { attributes[attrs1] = attrs2 }
        crashlytics.log("shared content=$attrs1 accessSession=$attrs2")
    }

    override fun removeAttribute(key: String) {
        synchronized(attributes) { attributes.remove(key) }
    }

    /** Sends the given events; their impressions have no session here, so the result is null. */
    override suspend fun uploadList(types: List<AnalyticsEventType?>): ContentImpressionResult? {
        types.filterNotNull().forEach { analytics.emit(it) }
        return null
    }

    /** Queues the content events, then sends the impressions of the contents seen. */
    override suspend fun retryBatch(newItems: ArrayList<AnalyticsEvent>, seenIds: List<String?>) {
        newItems.forEach { trackEvent(it) }
        sendImpressions(seenIds.filterNotNull())
    }

    override fun startTrace(id: String) {
        synchronized(traces) { traces[id] = dateTimeProvider.now().toEpochMilli() }
        crashlytics.log("open $id")
    }

    override fun stopTrace(id: String?) {
        val startedAt = synchronized(traces) { traces.remove(id) } ?: return
        crashlytics.log("close $id after ${dateTimeProvider.now().toEpochMilli() - startedAt} ms")
    }

    override fun buildPayload(events: List<AnalyticsEventType>) {
        events.forEach { analytics.emit(it) }
    }

    override suspend fun fetchConfig(animation: DorveRen): PreviewConfig {
        crashlytics.log("animation ${animation.asset.id} of ${animation.date}")
        return PreviewConfig(animation)
    }

    override fun setUserId(userId: String?) {
        if (userId != null) crashlytics.setUserId(userId)
    }

    override fun setScreen(name: String?) {
        screen = name
        if (name != null) crashlytics.log("screen $name")
    }

    /**
     * Sends the impression of each content once: unknown ids are skipped, and a session that
     * changed (its fired copy) is stored back.
     */
    private suspend fun sendImpressions(contentIds: List<String>): List<ContentImpressionResult> =
        impressionMutex.withLock {
            contentIds.distinct().mapNotNull { contentId ->
                val session: ContentImpressionSession? =
                    analyticsSessionRepository.observeItem(contentId).firstOrNull()
                if (session == null) {
                    Timber.tag("ContentAnalyticsEventTracker")
                    Timber.d("[$contentId]: Unknown contentId. ignored.")
                    return@mapNotNull null
                }
                val result = with(session) { analytics.send() }
                if (result.session != session) analyticsSessionRepository.saveSummary(result.session)
                result
            }
        }
}
