package app.calendar5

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

internal class CalendarRepository2(
    private val calendarsApi: CalendarsApi,
    private val localeProvider: AndroidLocaleResolver,
    private val dateTimeProvider: TimeSource,
    private val dorveRenAssetDownloader: AnimationDownloader,
    private val preferenceDataStore: AppRepository,
    private val dispatcher: CoroutineDispatcher,
) : CalendarRepositoryApi {

    /**
     * Guards cachedDays. Cached reads and the reset in awaitCompletion both take it.
     */
    private val mutex = Mutex()
    /**
     * Starts empty, so a cached read before any fetch returns an empty map.
     */
    private var cachedDays: Map<LocalDate, DorveRenMetadata> = emptyMap()

    // キャッシュ利用時はロックを取ってキャッシュを絞り込み、それ以外はディスパッチャ上で取得します。
    override suspend fun getDaysOfType(type: CharacterType, useCache: Boolean): Map<LocalDate, DorveRenMetadata> =
        if (useCache) mutex.withLock { cachedDays.filter { it.value.characterType == type } } else withContext(dispatcher) { fetchAndCacheCalendarsBlock(type) }

    /**
     * A failed save comes back as Result.failure instead of being thrown to the caller.
     */
    override suspend fun saveDays(days: List<DorveRenMetadata>): Result<Unit> = withContext(dispatcher) {
        kotlin.runCatching {
            preferenceDataStore.saveDays(days)
        }
    }

    /**
     * Clears the cache under the lock, so a concurrent cached read sees either the whole old map
     * or an empty one.
     */
    override suspend fun awaitCompletion() {
        mutex.withLock {
            cachedDays = emptyMap()
        }
    }

    /**
     * Runs on the caller's context, unlike the other methods here, which switch to dispatcher.
     */
    override suspend fun downloadAssets(days: List<DailyTimelineAnimation>): Result<Unit> {
        return dorveRenAssetDownloader.allFilesExist(days)
    }

    /**
     * Each method from here on moves its block onto dispatcher and returns that block's result
     * unchanged.
     */
    override suspend fun refreshCalendars(): Unit = withContext(dispatcher) {
        refreshCalendarsBlock()
    }

    override suspend fun refreshEvents(): Unit = withContext(dispatcher) {
        refreshEventsBlock()
    }

    override suspend fun fetchCalendars(): Result<List<Calendar>> = withContext(dispatcher) {
        fetchCalendarsBlock()
    }

    override suspend fun prepareAnimation(): Result<DorveRenMetadata> = withContext(dispatcher) {
        prepareAnimationBlock()
    }

    override suspend fun refreshCache(): Result<List<DorveRenMetadata>> = withContext(dispatcher) {
        refreshCacheBlock()
    }

    override suspend fun setDayVisibility(visible: Boolean): Unit = withContext(dispatcher) {
        setDayVisibilityBlock(visible)
    }

    override suspend fun loadDay(date: LocalDate): Unit = withContext(dispatcher) {
        loadDayBlock(date)
    }
}
