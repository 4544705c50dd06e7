/*
 * Tracks analytics impression sessions for a content feed, with every read and write going through
 * `dataStore`. `onPause` records a time. `onResume` reads `getLastPausedAt` and calls `loadState`
 * when the gap exceeds ten minutes, then emits `initializedSignal`, which gates the cached session
 * and access-session flows. `saveItems` reuses the stored `DraraVan` when the non-extra content
 * ids match and the local day is unchanged; otherwise it creates and persists a new one.
 * `buildContentItems` then assigns each section a position in separate numeric bands and saves the
 * whole list. Because `cachedSessionFlow` waits for the signal, `saveItems` suspends until
 * `onResume` has emitted at least once.
 */
package app.calendar5

import app.nintendo.model.NintendoAccount2
import analytics.ContinuousAccessSessionId
import analytics.DraraVanId
import analytics.ImpressionKey
import androidx.lifecycle.LifecycleOwner
import app.content2.ContentSection
import environment.TimeSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.repository.AppRepository
import draravan.ContentFeedUpdateSession
import draravan.ContentImpressionSession
import draravan.DraraVan
import timber.log.Timber
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.UUID
import kotlin.time.Duration.Companion.minutes
import kotlin.time.toKotlinDuration
import repository.NpfRepository

class AnalyticsSessionRepository(
    private val dataStore: AppRepository,
    private val applicationCoroutineScope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val npfRepository: NpfRepository,
    private val dateTimeProvider: TimeSource,
) : ScreenViewModelApi {
    /**
     * Replay of one with `DROP_OLDEST` means `emit` never suspends and any later collector still
     * sees the last `Unit`; nothing is emitted before the first `onResume`.
     */
    private val initializedSignal = MutableSharedFlow<Unit>(1, 0, BufferOverflow.DROP_OLDEST)
    /**
     * `combine` produces nothing until both sources have emitted, so `first()` here waits for the
     * signal; the signal's value is discarded and only the stored session passes through.
     */
    private val cachedSessionFlow = combine(dataStore.getDraraVan(), initializedSignal) { sourceFlowValue, _ ->
        sourceFlowValue
    }
    /**
     * Gated the same way as `cachedSessionFlow`, so observers get no access-session id before
     * `onResume` has emitted.
     */
    private val accountFlow = combine(dataStore.getContinuousAccessSessionId(), initializedSignal) { value, _ ->
        value
    }

    override fun observeContinuousAccessSessionId(): Flow<ContinuousAccessSessionId?> {
        return accountFlow
    }

    /**
     * Re-emits on every change to the stored list, giving the first session whose `contentId`
     * matches, or null when none does.
     */
    override fun observeItem(contentId: String): Flow<ContentImpressionSession?> {
        return dataStore.getContentImpressionSessions().map { items ->
            items.firstOrNull { it.contentId == contentId }
        }
    }

    /**
     * Items are split by numbering into extra and non-extra groups, and only the non-extra ids
     * decide whether the current session is reused.
     */
    override suspend fun saveItems(items: ArrayList<ContentSection>): List<ContentImpressionSession> {
        val nintendoAccount =
            npfRepository.getCurrentNintendoAccount().first()
        val extraContentList =
            items.filter { it.sectionType.numbering == ContentSection.Numbering.EXTRA }
        val nonExtraContentList =
            items.filter { it.sectionType.numbering != ContentSection.Numbering.EXTRA }
        val nonExtraContentIdList =
            nonExtraContentList.map { it.contentId }
        // Read once, so the same instant serves both the same-day check and a new session's
        // `updatedAt`.
        val updatedAt = dateTimeProvider.now()
        val currentSession = cachedSessionFlow.first()

        // List equality is order-sensitive: stored `[a, b]` against incoming `[b, a]` starts a new
        // session, as does a null stored session.
        return if (currentSession != null && currentSession.nonExtraContentIdList == nonExtraContentIdList
            && isSameDay(nintendoAccount, updatedAt, currentSession.updatedAt)
        ) {
            buildContentItems(
                session = currentSession,
                extraContentList = extraContentList,
                nonExtraContentList = nonExtraContentList,
                isNewContent = false
            )
        } else {
            buildContentItems(
                session = createSession(
                    nonExtraContentIdList = nonExtraContentIdList,
                    updatedAt = updatedAt
                ),
                extraContentList = extraContentList,
                nonExtraContentList = nonExtraContentList,
                isNewContent = true
            )
        }
    }

    /**
     * Compares calendar dates in the account's timezone, falling back to the system zone when the
     * account or its timezone is null. For example, 23:30 and 00:10 the next day give false even
     * though only 40 minutes apart.
     */
    private fun isSameDay(
        nintendoAccount: NintendoAccount2?,
        now: Instant,
        previous: Instant
    ): Boolean {
        val zoneId = nintendoAccount?.timezone ?: ZoneId.systemDefault()
        return LocalDate.ofInstant(now, zoneId) == LocalDate.ofInstant(previous, zoneId)
    }

    /**
     * Positions: `EXTRA` from 0, indexed non-extra from 100, `IP_SKIN` fixed at 200, `ONBOARDING`
     * fixed at 300, `LIST_TYPE_EXTRA` from 400, URL content from 500, today content from 600.
     * Bands stay distinct only while each indexed group has fewer than 100 items.
     */
    suspend fun buildContentItems(
        session: DraraVan,
        extraContentList: List<ContentSection>,
        nonExtraContentList: List<ContentSection>,
        isNewContent: Boolean
    ): List<ContentImpressionSession> {
        // Read once and keyed by `contentId`; if ids repeat, `associateBy` keeps the last entry.
        val existingItems = dataStore.getContentImpressionSessions().first()
        val existingItemsMap = existingItems.associateBy { it.contentId }

        // Extra-numbered items whose type is neither `EXTRA` nor `LIST_TYPE_EXTRA` produce no
        // entry at all.
        val extraList = extraContentList
            .filter { it.sectionType == ContentSection.SectionType.EXTRA }
            .mapIndexed { index, contentItem ->
                createContentItem(session, contentItem, existingItemsMap, isNewContent, index)
            }

        val extraListFromV4Index = extraContentList
            .filter { it.sectionType == ContentSection.SectionType.LIST_TYPE_EXTRA }
            .mapIndexed { index, contentItem ->
                // 既存のsection_indexは0スタートとしているので、衝突しないように大きい値を使う
                createContentItem(session, contentItem, existingItemsMap, isNewContent, index + 400)
            }

        val inherentNumberingList = nonExtraContentList
            .filter { it.sectionType.numbering == ContentSection.Numbering.INHERENT_NUMBERING }

        val nonExtraIndexList =
            nonExtraContentList.filter { it.sectionType.numbering != ContentSection.Numbering.INHERENT_NUMBERING }
                .mapIndexed { index, contentItem ->
                    createContentItem(session, contentItem, existingItemsMap, isNewContent, index + 100)
                }

        // Not indexed: every `IP_SKIN` item gets position 200, so several of them share it.
        val ipSkinList = inherentNumberingList
            .filter { it.sectionType == ContentSection.SectionType.IP_SKIN }
            .map { contentItem ->
                createContentItem(session, contentItem, existingItemsMap, isNewContent, 200)
            }

        val onBoardingList = inherentNumberingList
            .filter { it.sectionType == ContentSection.SectionType.ONBOARDING }
            .map { contentItem ->
                createContentItem(session, contentItem, existingItemsMap, isNewContent, 300)
            }

        val urlContentList = inherentNumberingList
            .filter { it.sectionType == ContentSection.SectionType.URL_TYPE_CONTENT }
            .mapIndexed { index, contentItem ->
                // non extraに含めるので、被らないように
                createContentItem(session, contentItem, existingItemsMap, isNewContent, index + 500)
            }

        val todayList = inherentNumberingList
            .filter { it.sectionType == ContentSection.SectionType.WHAT_DAY_IS_IT_TODAY }
            .mapIndexed { index, contentItem ->
                createContentItem(session, contentItem, existingItemsMap, isNewContent, index + 600)
            }

        // The nested `+` only concatenates, giving the order non-extra, today, URL, onboarding, IP
        // skin, list-type extra, then extra. That list replaces what `saveList` stores.
        val result =
            nonExtraIndexList + (todayList + (urlContentList + (onBoardingList + (ipSkinList + (extraListFromV4Index + extraList)))))
        dataStore.saveList(ArrayList(result))
        return result
    }

    /**
     * Persisted before returning, so a later `saveItems` can find this session through
     * `cachedSessionFlow` and reuse it.
     */
    suspend fun createSession(
        nonExtraContentIdList: List<String>,
        updatedAt: Instant
    ): DraraVan {
        return DraraVan(
            id = DraraVanId(UUID.randomUUID().toString()),
            nonExtraContentIdList = nonExtraContentIdList,
            updatedAt = updatedAt
        ).also {
            dataStore.saveRecord(it)
        }
    }

    override suspend fun saveSummary(
        feedUpdateWatch: ContentImpressionSession
    ) {
        dataStore.saveItem(feedUpdateWatch)
    }

    override suspend fun handleEvent() {
        // Each call stores a fresh random UUID string.
        val impressionId = UUID.randomUUID().toString()
        dataStore.saveName(impressionId)
    }

    /**
     * Returns false and writes nothing when the stored value equals `watch`; otherwise it saves
     * `watch` and returns true.
     */
    override suspend fun loadSummary(watch: ContentFeedUpdateSession): Boolean {
        val impressionFlow = dataStore.getSearchStore()
        return if (impressionFlow.first() == watch) {
            false
        } else {
            dataStore.saveEntry(watch)
            true
        }
    }

    fun createContentItem(
        session: DraraVan,
        contentItem: ContentSection,
        itemsMap: Map<String, ContentImpressionSession>,
        isNewContent: Boolean,
        sectionIndex: Int
    ): ContentImpressionSession {
        val contentId = contentItem.contentId
        val existingItem = itemsMap[contentId]
        // Reuse keeps the stored `impKey` and other fields and changes only the position. For a
        // new session, or an unseen id, a new key is bound to `session.id`, with the last argument
        // false.
        return if (isNewContent.not() && existingItem != null) {
            existingItem.copy(sectionPosition = sectionIndex)
        } else {
            ContentImpressionSession(
                draraVanId = session.id,
                impKey = ImpressionKey(UUID.randomUUID().toString()),
                contentId = contentId,
                sectionType = contentItem.sectionType,
                sectionPosition = sectionIndex,
                false
            )
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        Timber.tag(TAG).d("onPause: saving paused time...")
        // Launched in the application scope so the write does not depend on the lifecycle owner.
        applicationCoroutineScope.launch(dispatcher) {
            // `NonCancellable` lets the save finish even if the scope is cancelled while it runs.
            withContext(NonCancellable) {
                dataStore.saveLastSync(dateTimeProvider.now())
            }
            Timber.tag(TAG).d("onPause: saving paused time completed")
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        Timber.tag(TAG).d("onResume")
        applicationCoroutineScope.launch(dispatcher) {
            Timber.tag(TAG).d("onResume: initializing...")
            val lastPausedAt = dataStore.getLastPausedAt().first()
            // `between` takes the stored instant first, so a later now gives a positive duration.
            val duration = Duration.between(lastPausedAt, dateTimeProvider.now())
            // 中断が10分を超えた場合
            if (duration.toKotlinDuration() > 10.minutes) {
                dataStore.loadState()
            }
            // Emitted whether or not `loadState` ran, and only after it returns, so gated flows
            // release after state is reloaded.
            initializedSignal.emit(Unit)
            Timber.tag(TAG).d("onResume: initializing completed")
        }
    }

    companion object {
        private const val TAG = "AnalyticsSessionRepository"
    }
}
