/*
 * Serves calendar day metadata, animation downloads and stored preferences, running most calls on
 * the injected dispatcher and handing the heavier work to helper objects that each receive this
 * repository. A mutex guards the in-memory map of days: the cached path of getDaysOfType reads it
 * under the lock, and awaitCompletion empties it under the same lock. Refreshing calendars first
 * empties that map, then clears the cache and syncs, in that order.
 */
package app.calendar5

import app.api.CalendarsApi
import app.cydato.Asset
import app.dorveren.AnimationDownloader
import app.cydato.DorveRenMetadata
import app.nintendo.model.CharacterType
import app.repository.AppRepository
import environment.AndroidLocaleResolver
import environment.TimeSource
import java.time.LocalDate
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class CalendarRepository2(
    internal val calendarsApi: CalendarsApi,
    internal val localeProvider: AndroidLocaleResolver,
    internal val dateTimeProvider: TimeSource,
    internal val dorveRenDownloader: AnimationDownloader,
    internal val preferenceDataStore: AppRepository,
    private val dispatcher: CoroutineDispatcher,
) : CalendarRepositoryApi {

    /**
     * Kotlin's Mutex is not reentrant, so code already holding this lock must not call
     * awaitCompletion.
     */
    internal val mutex = Mutex()
    /**
     * The cached path returns only entries whose ip equals the requested type: three cached days
     * with one match give a one-entry map.
     */
    internal var cachedDays: Map<LocalDate, DorveRenMetadata> = emptyMap()

    // キャッシュ利用時はロックを取ってキャッシュを絞り込み、それ以外はディスパッチャ上で取得します。
    override suspend fun getDaysOfType(type: CharacterType, useCache: Boolean): Map<LocalDate, DorveRenMetadata> =
        if (useCache) mutex.withLock { cachedDays.filter { it.value.ip == type } } else withContext(dispatcher) { CalendarMapLoader(this@CalendarRepository2, type).loadCalendars() }

    /**
     * Exceptions from downloadAll come back as a failed Result instead of being thrown.
     */
    override suspend fun saveDays(days: List<DorveRenMetadata>): Result<Unit> = withContext(dispatcher) {
        kotlin.runCatching {
            dorveRenDownloader.downloadAll(days)
            Unit
        }
    }

    override suspend fun awaitCompletion() {
        mutex.withLock {
            cachedDays = emptyMap()
        }
    }

    /**
     * Only asks the downloader whether every file exists, and stays on the caller's context
     * instead of switching to the dispatcher.
     */
    override suspend fun downloadAssets(days: List<DorveRenMetadata>): Boolean {
        return dorveRenDownloader.allFilesExist(days)
    }

    /**
     * Emptying the map first means cached reads made during the refresh get nothing rather than
     * old days.
     */
    override suspend fun refreshCalendars(): Unit = withContext(dispatcher) {
        awaitCompletion()
        ClearCacheJob(this@CalendarRepository2).clearCache()
        SyncRefreshLambda(this@CalendarRepository2).invoke(this)
    }

    override suspend fun refreshEvents(): Unit = withContext(dispatcher) {
        awaitCompletion()
    }

    override suspend fun fetchCalendars(days: List<DorveRenMetadata>): List<Asset> = withContext(dispatcher) {
        InsertEventsLambda(this@CalendarRepository2, days).invoke()
    }

    override suspend fun prepareAnimation(): List<DorveRenMetadata> = withContext(dispatcher) {
        FetchAccountEventsLambda(this@CalendarRepository2).invoke()
    }

    override suspend fun refreshCache(): Boolean = withContext(dispatcher) {
        LoadSettingsLambda(this@CalendarRepository2).invoke()
    }

    override suspend fun lastShownDate(): LocalDate? = withContext(dispatcher) {
        PreferenceLoadAction(this@CalendarRepository2).invoke()
    }

    override suspend fun setDayVisibility(visible: Boolean): Unit = withContext(dispatcher) {
        preferenceDataStore.setDebug(visible)
    }

    override suspend fun loadDay(date: LocalDate): Unit = withContext(dispatcher) {
        preferenceDataStore.saveDate(date)
    }
}
