/*
 * Holds the announcement feed in a StateFlow backed by a language-tagged cache, and keeps both in
 * step under one mutex. loadAnnouncements republishes the cache when the language matches and
 * otherwise fetches and maps the scheduled announcements. refresh empties both, submitAnnouncement
 * patches the cached list after the server call, and the other methods prefetch, count or reload.
 */
package app.calendar5

import app.announcement.FeedItemData
import app.mapper2.toFeedItemData
import app.mapper2.unwrap
import app.mapper2.checkSuccess
import app.api.AnnouncementsApi
import app.net.model.GetScheduledAnnouncements
import environment.AndroidLocaleResolver
import environment.TimeSource
import environment.getCurrentDate
import environment.getLanguage
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import repository.NpfRepository

class AnnouncementRepository(
    private val announcementsApi: AnnouncementsApi,
    private val languageProvider: AndroidLocaleResolver,
    composeUtils: app.support.ComposeUtils,
    private val npfRepository: NpfRepository,
    private val dateTimeProvider: TimeSource,
    private val scope: CoroutineContext,
) : CalendarRepository4, app.announcement.AnnouncementRepository {
    /**
     * Null until a load succeeds and again after refresh. It is read and written only while
     * holding mutex.
     */
    private var cache: AnnouncementCache? = null
    data class AnnouncementCache(
        val language: String,
        val announcements: List<FeedItemData>
    )

    private val mutex = Mutex()
    /**
     * Null means nothing is loaded yet or it was just refreshed, so collectors can tell that state
     * apart from an empty list.
     */
    private val mutableAnnouncements = MutableStateFlow<List<FeedItemData>?>(null)
    private val announcements: StateFlow<List<FeedItemData>?> =
        mutableAnnouncements.asStateFlow()
    override suspend fun refresh() {
        mutex.withLock {
            mutableAnnouncements.value = null
            cache = null
        }
    }
    override fun getAnnouncements(): StateFlow<List<FeedItemData>?> {
        return announcements
    }
    override suspend fun loadAnnouncements(language: String) = withContext(scope) {
        // The lock is held across the network call, so concurrent loads run one at a time, and a
        // later load for the same language is served from the cache the earlier one filled.
        mutex.withLock {
            val current = cache
            if (current != null && current.language == language) {
                mutableAnnouncements.value = current.announcements
                return@withContext
            }

            // The request reads the language from the resolver, while the cache entry below is
            // keyed by the language argument.
            val response = announcementsApi.getAnnouncements(
                langTag = languageProvider.getLanguage(),
                playDate = dateTimeProvider.getCurrentDate(),
                numPage = null
            )
            val announcements: List<FeedItemData> = response.unwrap<GetScheduledAnnouncements>()
                .currentAnnouncements.map { announcement ->
                    announcement.toFeedItemData()
                }
            val updatedCache = AnnouncementCache(language, announcements)
            // If anything above throws, neither the flow nor the cache changes.
            mutableAnnouncements.value = announcements
            cache = updatedCache
        }
    }
    override suspend fun prefetchPages(): Any = withContext(scope) {
        coroutineScope {
            // Both loads run concurrently. If one fails, awaitAll rethrows and coroutineScope
            // cancels the other.
            listOf(
                async { loadAnnouncements(languageProvider.getLanguage()) },
                async { npfRepository.fetchFeed() },
            ).awaitAll()
        }
    }
    /**
     * Marks the announcement read on the server, then in the cached list (entries already read stay
     * the same object). With nothing cached, only the server call runs.
     */
    override suspend fun submitAnnouncement(announcementId: String) = withContext(scope) {
        announcementsApi.updateAnnouncement(
            languageProvider.getLanguage(), announcementId,
            accessToken = null, refresh = null, country = null, platform = null, os = null, version = null,
            app.net.model.UpdateAnnouncement(),
        ).checkSuccess()
        // The server call finishes before the lock is taken, so if checkSuccess throws, the cached
        // list stays as it was.
        mutex.withLock {
            val snapshot = cache ?: return@withContext
            val update = snapshot.announcements.map {
                if (it.id == announcementId && !it.isRead) it.copy(isRead = true) else it
            }
            cache = AnnouncementCache(snapshot.language, update)
            mutableAnnouncements.value = update
        }
    }
    /** The backend's count of the user's unread announcements. */
    override suspend fun syncCalendars(): Long = withContext(scope) {
        announcementsApi.fetchCount(
            languageProvider.getLanguage(),
            accessToken = null, refresh = null, country = null, platform = null, os = null, version = null,
        ).unwrap().count.toLong()
    }
    override suspend fun reloadAnnouncements(): Any = withContext(scope) {
        // refresh releases the mutex before the load takes it, so the flow briefly holds null. The
        // emptied cache sends the load to the server unless another load refills the cache in
        // between.
        refresh()
        loadAnnouncements(languageProvider.getLanguage())
    }
}
