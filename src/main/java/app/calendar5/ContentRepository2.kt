/*
 * Serves content, favorite and playback settings by combining the contents API, the local
 * preference store and the account that npfRepository currently holds. Most suspend methods switch
 * to the injected dispatcher and hand the work to a helper object that receives this repository,
 * which reaches the API, the store, the mutex and the held content map through internal
 * properties. Shared state is a nullable flag set by setWifiOnly, a concurrent set of content ids
 * being downloaded and a content map tied to the mutex. awaitCompletion resets all three together.
 */
package app.calendar5

import app.api.ContentsApi
import app.content2.ContentData
import app.content2.FeatureState
import android.content.Context
import environment.AndroidLocaleResolver
import environment.TimeSource
import environment.getLanguage
import environment.getZoneId
import app.net.model.PostUserContentImpressions
import app.nintendo.model.FavoriteIp
import app.repository.AppRepository
import app.support.ComposeUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.time.Instant
import java.util.concurrent.ConcurrentHashMap
import repository.NpfRepository

/**
 * Constructor properties marked internal can be read by code in the same module, such as the
 * helper objects given this instance below.
 */
class ContentRepository2(
    internal val context: Context,
    internal val contentsApi: ContentsApi,
    internal val languageProvider: AndroidLocaleResolver,
    internal val dateTimeProvider: TimeSource,
    composeUtils: ComposeUtils,
    internal val aquavastPreferencesDataStore: AppRepository,
    private val npfRepository: NpfRepository,
    private val dispatcher: CoroutineDispatcher,
) : ContentsRepository {

    companion object {
        private const val MAX_LIMIT = 7
    }

    /**
     * Emitters get up to seven buffered slots before emit suspends on slow collectors; with no
     * replay, states emitted while nobody collects are dropped.
     */
    val loadingState = MutableSharedFlow<FavoriteState>(extraBufferCapacity = MAX_LIMIT)

    /**
     * Same instance as loadingState and returned by getSettingsFlow, so both names expose one
     * stream.
     */
    private val settingsFlow = loadingState

    /**
     * Stays null until setWifiOnly runs, and awaitCompletion sets it back to null.
     */
    private val _settingsState = MutableStateFlow<Boolean?>(value = null)

    /**
     * Wraps _settingsState and passes this repository as the fallback.
     */
    override val preferences: Flow<Boolean> = ResolvedFlagFlow(
        fetching = _settingsState,
        fallback = this,
    )

    internal val mutex = Mutex()
    /**
     * A plain map with no thread safety of its own; awaitCompletion clears it only while holding
     * mutex.
     */
    internal val pendingItems = mutableMapOf<String, ContentData>()
    /**
     * A concurrent set, so hasPendingDownload and addPendingDownload work without the mutex;
     * adding an id twice keeps one entry.
     */
    private val downloadingContentIds = ConcurrentHashMap.newKeySet<String>()

    override fun getSettingsFlow() = settingsFlow

    override fun hasPendingDownload(contentId: String): Boolean {
        return downloadingContentIds.contains(contentId)
    }

    override fun addPendingDownload(contentId: String) {
        downloadingContentIds.add(contentId)
    }

    override fun setWifiOnly(enabled: Boolean) {
        _settingsState.update {
            enabled
        }
    }

    override suspend fun loadAccount(): Boolean? {
        return aquavastPreferencesDataStore.epsilonStore.first()
    }

    override suspend fun clearCache(): Boolean {
        val npfNintendoAccount = npfRepository.currentNintendoAccount.first()
        val currentUser = getCurrentUser()
        // direction is true when there is no account or an Americas account, and getCurrentUser is
        // false. For example, an Americas account with an expired temporary state gives true, so
        // clearCache returns false; a non-Americas account always returns true.
        val direction = (npfNintendoAccount == null || npfNintendoAccount.isAmericasCountry) && !currentUser
        return direction.not()
    }

    override suspend fun updateDownloadState(id: String, enabled: Boolean) = withContext(dispatcher) {
        entryRefreshCoroutine(receiver = this@ContentRepository2, id = id, favorited = enabled)
    }

    /**
     * Clears the Wi-Fi flag, the pending download ids and the held contents in one locked section.
     */
    override suspend fun awaitCompletion() {
        // All three resets happen inside one lock, so code that also takes mutex never sees them
        // half done.
        mutex.withLock {
            _settingsState.value = null
            downloadingContentIds.clear()
            // The mutex is expected to still be held at this point.
            require(mutex.isLocked)
            pendingItems.clear()
        }
    }

    override suspend fun loadPlaylist(listId: String) = withContext(dispatcher) {
        ShareIconLoader(contextHolder = this@ContentRepository2, iconUrl = listId)
    }

    override suspend fun updateContentTitle(id: String) {
        withContext(dispatcher) {
            entryCacheCoroutine(receiver = this@ContentRepository2, id = id)
        }
    }

    override suspend fun loadContent(id: String) = withContext(dispatcher) {
        FetchMetadataCoroutine(repository = this@ContentRepository2, id = id).run()
    }

    override suspend fun saveLastSeen(id: String, timestamp: Instant) {
        withContext(dispatcher) {
            val language = languageProvider.getLanguage()
            // The six nulls fill optional parameters left unset. epochSecond drops the sub-second
            // part, so 12.9 s after the epoch is sent as 12.
            contentsApi.postUserContentImpressions(
                language,
                id,
                null,
                null,
                null,
                null,
                null,
                null,
                PostUserContentImpressions(eventTimeStamp = timestamp.epochSecond)
            )
        }
    }

    override suspend fun setNotificationsEnabled(enabled: Boolean) {
        aquavastPreferencesDataStore.setFlag(flag = enabled)
    }

    override suspend fun setAutoPlay(enabled: Boolean) {
        // Turning off always stores Disabled; turning on depends on the account's region.
        if (enabled.not()) {
            val autoPlayDisabledState = FeatureState.Disabled
            aquavastPreferencesDataStore.saveObject(autoPlayDisabledState)
        } else {
            // With no account, the same time-limited path as an Americas account is taken.
            val nintendoAccount = npfRepository.currentNintendoAccount.first()
            if (nintendoAccount == null || nintendoAccount.isAmericasCountry) {
                val timeZone = dateTimeProvider.getZoneId()
                var nextDate = dateTimeProvider.currentDate(zoneId = timeZone).plusDays(1)
                // Moving 29 February to 1 March keeps the two-year step from clamping to 28
                // February, since two years after a leap year is never a leap year.
                if (nextDate.monthValue == 2 && nextDate.dayOfMonth == 29) {
                    nextDate = nextDate.plusDays(1)
                }
                val nextDate2 = nextDate.plusYears(2)
                // The expiry is midnight of that day in the user's zone. For example, tomorrow 10
                // June gives an expiry at the start of 10 June two years later.
                val instant = nextDate2.atStartOfDay(timeZone).toInstant()
                val autoPlayEnabledState = FeatureState.TemporaryEnabled(expiresAt = instant)
                aquavastPreferencesDataStore.saveObject(autoPlayEnabledState)
            } else {
                // Outside the Americas, enabling never expires.
                val autoPlayEnabledState = FeatureState.PermanentlyEnabled
                aquavastPreferencesDataStore.saveObject(autoPlayEnabledState)
            }
        }
    }

    override suspend fun fetchConfig(): Boolean {
        // Equals the direction value computed inside clearCache.
        return clearCache().not()
    }

    override suspend fun refreshSession() = withContext(dispatcher) {
        RefreshCacheCoroutine(repository = this@ContentRepository2).execute()
    }

    override suspend fun getCurrentUser(): Boolean {
        val nintendoAccount = npfRepository.currentNintendoAccount.first()
        // No account means false, whatever the stored state.
        nintendoAccount ?: return false
        val movieContentAutoPlayStateFlow = aquavastPreferencesDataStore.lambdaStore
        val currentAutoPlayState = movieContentAutoPlayStateFlow.first()

        return if (nintendoAccount.isAmericasCountry) {
            // For Americas accounts only a TemporaryEnabled state that has not yet expired counts;
            // any other state, including Disabled or PermanentlyEnabled, gives false.
            if (currentAutoPlayState is FeatureState.TemporaryEnabled) {
                dateTimeProvider.now().isBefore(currentAutoPlayState.expiresAt)
            } else {
                false
            }
        } else {
            // Outside the Americas, a missing stored state counts as enabled.
            currentAutoPlayState?.isEnabled ?: true
        }
    }

    override suspend fun setDownloaded(id: String, downloading: Boolean) =
        withContext(dispatcher) {
            CachedPageLoader(repository = this@ContentRepository2, cacheKey = id, forceRefresh = downloading).load()
        }

    override suspend fun loadSubscriptions(subscriptionSettings: List<Any>) = withContext(dispatcher) {
        // Each setting becomes an id through toString, in list order.
        ItemsLoader(source = this@ContentRepository2, ids = subscriptionSettings.map { it.toString() })
    }

    override suspend fun downloadContent(data: ContentData) {
        withContext(dispatcher) {
            // saveLastSeen switches to the same dispatcher again, so the impression time is taken
            // when this call runs.
            saveLastSeen(data.id, dateTimeProvider.now())
        }
    }

    override suspend fun fetchSettings(hidden: Boolean, notificationsEnabled: Boolean, filters: FavoriteIp?) =
        withContext(dispatcher) {
            // The fetch starts with no cursor.
            FetchItemsCoroutine(repository = this@ContentRepository2, includeHidden = hidden, includeArchived = notificationsEnabled, cursor = null).run()
        }

    override suspend fun syncData(forceCacheBust: Boolean, timeline: FavoriteIp?) = withContext(dispatcher) {
        FetchItemStatesJob(repository = this@ContentRepository2, forceRefresh = forceCacheBust, startItem = timeline).invoke()
    }
}
