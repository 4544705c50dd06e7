package app.feed

import android.content.Context
import android.os.Parcelable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEventType
import app.analytics.ContentTracker
import app.announcement.FeedItemData
import app.announcement.NavigateAnnouncementOrRealEventRequest
import app.calendar10.HomeCalendarRepository
import app.calendar5.AnnouncementRepository
import app.calendar5.CacheRepository
import app.calendar5.CalendarDataSource
import app.calendar5.CalendarRepositoryApi
import app.calendar5.LocalizedUrlDependencies
import app.calendar5.ScreenViewModelApi
import app.calendar10.EventScheduleSources
import app.calendar10.ShareContentLoader
import app.level.ShareContentDependencies
import content.ContentHelper
import deeplink.DeepLinkModel
import data.RewardRepository
import app.calendar5.CalendarRepository3
import app.calendar5.ForecastRepository
import app.content2.BannerContent
import app.content2.ContentData
import app.cydato.Asset
import app.cydato.DorveRen
import app.error2.ErrorState
import app.errors.ErrorActions
import app.errors.ErrorHandler
import app.errors.ErrorStateManager
import app.errors.ErrorStateManagerFactory
import app.home.ui.HomeAnnouncementUiData
import app.home.ui.HomeDorveRenEvent
import app.home.ui.HomeDorveRenUiData
import app.home.ui.HomeScheduleUiData
import app.home.ui.HomeUpdateTimer
import app.model.ListScrollPosition
import app.repository.AppRepository
import app.spot.SpotTicket
import environment.TimeSource
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import java.io.File
import java.time.Duration
import java.time.LocalDate
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The home tab: today's schedule and daily animation (through [homeCalendarRepository]), the
 * personalized content feed with its app guide and banner (ShareContentLoader over
 * [feedDependencies]), the announcements, the spot tickets and the daily notification
 * introduction. The parameters come in the order the application graph passes them (its
 * HomeDataUseCase is HomeCalendarRepository, its FavoriteSync the feed loader's dependencies, its
 * FeedUseCase the event schedule sources).
 */
class HomeViewModel internal constructor(
    private val homeCalendarRepository: HomeCalendarRepository,
    private val feedDependencies: ShareContentDependencies,
    private val dorveRenRepository: CalendarRepositoryApi,
    private val officialEventRepository: CalendarRepository3,
    internal val contentTracker: ContentTracker,
    private val analyticsSessionRepository: ScreenViewModelApi,
    private val preferenceRepository: AppRepository,
    internal val timeProvider: TimeSource,
    private val announcementRepository: AnnouncementRepository,
    internal val cacheRepository: CacheRepository,
    private val userCalendarRepository: CalendarDataSource,
    internal val eventScheduleSources: EventScheduleSources,
    internal val spotRepository: ForecastRepository,
    private val contentHelper: ContentHelper,
    private val rewardRepository: RewardRepository,
    internal val savedStateHandle: SavedStateHandle,
    errorStateManagerFactory: ErrorStateManagerFactory,
    internal val settingsRepository: LocalizedUrlDependencies,
) : ViewModel() {

    var calendarJob: Job? = null

    internal val uiState: MutableStateFlow<UiState> = MutableStateFlow(UiState())
    internal val uiStateFlow: MutableStateFlow<UiState> = uiState

    internal val errorStateManager = errorStateManagerFactory.create(ErrorStateHandler())

    /**
     * The announcement or real event that a deep link or a tap asked to open. It is kept in the
     * saved state, so a request that arrived before a process restart is still opened.
     */
    val navigateAnnouncementOrRealEventRequest: StateFlow<Parcelable?> =
        savedStateHandle.getStateFlow(SAVED_STATE_KEY_EVENT_REQUEST, NavigateAnnouncementOrRealEventRequest.from(savedStateHandle))

    /** The owner whose lifecycle the feed timers follow (observeLifecycle). */
    internal var savedStateRegistry: LifecycleOwner? = null

    // Timers only run while the screen is loaded and no error is shown
    internal val homeFeedLoader = HomeUpdateTimer(
        combine(uiStateFlow, errorStateManager.state) { uiState, errorState ->
            uiState.isLoaded && errorState.errors.isEmpty()
        },
    )

    init {
        // A limited-URL link (the home link's deep_link_model) is resolved once; LimitedUrlFetcher
        // then stores the real-event page as the request to open.
        val deepLinkModel = savedStateHandle.remove<DeepLinkModel>("deep_link_model")
        if (deepLinkModel is DeepLinkModel.LimitedUrlLink) {
            viewModelScope.launch { LimitedUrlFetcher(this@HomeViewModel, LimitedUrlRequest(deepLinkModel.token)) }
        }
        // 日付変化・ポーリング監視
        viewModelScope.launch {
            homeFeedLoader.updateFlow.collect {
                when (it) {
                    "date_changed" -> launchGetCalendarDataJob(true)
                    "content_feed_polling" -> viewModelScope.launch { loadContentFeed() }
                }
            }
        }
    }

    override fun onCleared() {
        // Stops the feed timers and drops the fetch job when the ViewModel is destroyed.
        homeFeedLoader.cancelAll()
        calendarJob?.cancel()
        calendarJob = null
    }

    /**
     * Loads everything the tab shows, then keeps it current until the caller's scope ends: the
     * announcements, the official events, the spot tickets and the preference flags.
     */
    suspend fun observeHomeContent() = coroutineScope {
        launch {
            // アナウンス監視
            announcementRepository.getAnnouncements().collect { data ->
                uiState.update { uiState ->
                    uiState.copy(
                        announcement = data?.let { HomeAnnouncementUiData(announcements = it) },
                    )
                }
            }
        }
        launch {
            // 公式イベント監視: a changed event reloads the day's schedule from the cache.
            officialEventRepository.changes().collect {
                launchGetCalendarDataJob(false)
            }
        }
        launch {
            preferenceRepository.epsilonStore.collect { enabled ->
                uiState.update { it.copy(contentPanelMoviePlayEnabled = enabled) }
            }
        }
        launch {
            preferenceRepository.audioStore.collect { confirmed ->
                uiState.update { it.copy(shouldShowDailyNotificationIntroduction = !confirmed) }
            }
        }
        if (uiState.value.isLoading) {
            loadHomeContent(isRefresh = false)
        }
    }

    /**
     * Pull-to-refresh: fetches the schedule, the feed, the announcements and the tickets again.
     */
    fun onRefreshHomeContent() {
        viewModelScope.launch {
            uiState.update { it.copy(isRefreshing = true) }
            try {
                loadHomeContent(isRefresh = true)
            } finally {
                uiState.update { it.copy(isRefreshing = false) }
            }
        }
    }

    internal suspend fun loadHomeContent(isRefresh: Boolean) = coroutineScope {
        launchGetCalendarDataJob(isRefresh)
        listOf(
            async { loadContentFeed() },
            async { loadAnnouncements(isRefresh) },
            async { loadTickets() },
        ).awaitAll()
        // The refresh indicator also waits for the schedule and daily animation.
        calendarJob?.join()
    }

    fun onResume(context: Context) {
        // The feed timers deliver their ticks only while the screen's owner is resumed; adding
        // the same observer to a lifecycle again changes nothing.
        (context as? LifecycleOwner)?.let { observeLifecycle(this, it) }
        viewModelScope.launch {
            refreshHomeState()
            // A day that passed while the app was in the background reloads the schedule.
            val today = uiState.value.today
            if (today != null && today != timeProvider.currentDate(timeProvider.zoneId)) {
                launchGetCalendarDataJob(true)
            }
        }
    }

    suspend fun refreshHomeState() {
        // Both flags are read before update, because the update lambda cannot suspend.
        val isEnabledContentPanelMovie = preferenceRepository.epsilonStore.first()
        val isEnabledDorveRen = preferenceRepository.getDorveRenPlayEnabledFlow().first()
        uiState.update {
            it.copy(
                dorveRenUiData = it.dorveRenUiData?.run {
                    if (isEnabledDorveRen) {
                        copy(playEnabled = true)
                    } else {
                        // A disabled animation falls back to its still image.
                        copy(playEnabled = false, state = HomeDorveRenUiData.AnimationState.Image)
                    }
                },
                contentPanelMoviePlayEnabled = isEnabledContentPanelMovie,
            )
        }
    }

    suspend fun fetchCalendarData(isRefresh: Boolean) {
        // Suspends until the calendar flow completes. Exceptions propagate to
        // launchGetCalendarDataJob.
        homeCalendarRepository.get(HomeCalendarRepository.GetOptions(useOfficialEventCache = !isRefresh))
            .collect { state ->
                when (state) {
                    HomeCalendarRepository.DorveRenState.InPreparationDorveRen ->
                        uiState.update { it.copy(inPreparationDorveRen = true) }

                    is HomeCalendarRepository.DorveRenState.Success -> {
                        val data = state.data
                        val serverTime = timeProvider.applicationDateTime()
                        uiState.update { current ->
                            current.copy(
                                today = data.today,
                                homeScheduleContent = HomeScheduleUiData(
                                    dailyScheduleCollection = data.scheduleCollection,
                                    locale = Locale.getDefault(),
                                    zoneId = data.zoneId,
                                    serverBasedDateTime = serverTime,
                                    emptyScheduleImage = data.emptyScheduleImage,
                                ),
                                dorveRenUiData = dorveRenUiData(current.dorveRenUiData, data),
                                inPreparationDorveRen = false,
                            )
                        }
                        scheduleDayChangeTimer()
                    }
                }
            }
    }

    private fun dorveRenUiData(
        previous: HomeDorveRenUiData?,
        data: HomeCalendarRepository.HomeCalendarData,
    ): HomeDorveRenUiData {
        // The same animation, still enabled and already playing, keeps its UI data, so a repeated
        // load does not restart playback.
        if (data.playEnabled && previous?.dorveRen == data.dorveRen && previous.state.isPlaying()) {
            return previous
        }
        val state = when (val asset = data.dorveRen.asset) {
            is Asset.Animation ->
                if (data.playEnabled && data.playDorveRenWhenReady) {
                    HomeDorveRenUiData.AnimationState.Animation(File(asset.animationFilePath), true)
                } else {
                    HomeDorveRenUiData.AnimationState.Image
                }

            else -> HomeDorveRenUiData.AnimationState.Image
        }
        return HomeDorveRenUiData(
            playWhenReady = data.playDorveRenWhenReady,
            playEnabled = data.playEnabled,
            dorveRen = data.dorveRen,
            state = state,
        )
    }

    fun launchGetCalendarDataJob(isRefresh: Boolean) {
        // Cancelling first keeps only one calendar fetch running; a retry or date change replaces
        // any fetch still in progress.
        calendarJob?.cancel()
        calendarJob = viewModelScope.launch {
            // Retry relaunches with the same isRefresh flag, and that relaunch cancels this job.
            val retry = { launchGetCalendarDataJob(isRefresh) }
            try {
                fetchCalendarData(isRefresh)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // While the screen is still loading, an unknown failure offers a retry; once
                // loaded, the schedule already shown stays and only the message is reported.
                errorStateManager.reportError(
                    errorState = ErrorState.ErrorMapper.mapToErrorStateOrDefault(
                        e,
                        TAG_FETCH_CALENDAR,
                        uiState.value.isLoading.not(),
                    ),
                    onRetry = retry,
                    throwable = e,
                )
            }
        }
    }

    internal fun scheduleDayChangeTimer() {
        // The zone comes from the schedule content, so nothing is scheduled until that content
        // exists.
        val content = uiStateFlow.value.homeScheduleContent ?: return
        val zoneId = content.zoneId
        // Passed as 86,400,000 ms.
        val duration = Duration.ofHours(24)
        // Fires at the start of the next day in the schedule's time zone
        val timeUntilNextDay = timeProvider.currentDate(zoneId)
            .plusDays(1)
            .atStartOfDay(zoneId)
            .toInstant()
            .toEpochMilli()
        homeFeedLoader.scheduleDateChange(
            scope = viewModelScope,
            notifyTime = timeUntilNextDay,
            serverTime = timeProvider.applicationDateTime(),
            interval = duration.toMillis(),
        )
    }

    internal suspend fun loadContentFeed() {
        try {
            feedRefreshJob()
            val feed = ShareContentLoader(feedDependencies)()
            uiState.update {
                it.copy(
                    contents = feed.items.map { it.content },
                    onboardingContent = feed.onboardingContent,
                    bannerContent = feed.bannerContent,
                    shouldShowOfflineBanner = false,
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Without a connection the feed already shown stays, under the offline banner.
            uiState.update { it.copy(contents = it.contents ?: emptyList(), shouldShowOfflineBanner = true) }
            Timber.tag(TAG).w(e, "content feed")
        }
        // Each load schedules the next poll. The polling event calls loadContentFeed again, so the
        // chain continues while timers run. The values are 4 min = 240,000 ms and 5 min = 300,000
        // ms.
        homeFeedLoader.schedulePolling(
            scope = viewModelScope,
            key = "content_feed_polling",
            interval = TimeUnit.MINUTES.toMillis(4),
            duration = TimeUnit.MINUTES.toMillis(5),
        )
    }

    private suspend fun loadAnnouncements(isRefresh: Boolean) {
        try {
            if (isRefresh) announcementRepository.refresh()
            announcementRepository.loadAnnouncements(Locale.getDefault().language)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // The announcement section stays empty rather than blocking the tab.
            uiState.update { it.copy(announcement = it.announcement ?: HomeAnnouncementUiData(emptyList())) }
            Timber.tag(TAG).w(e, "announcements")
        }
    }

    private suspend fun loadTickets() {
        try {
            val tickets = spotRepository.fetchImage()
            uiState.update { it.copy(tickets = tickets) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.tag(TAG).w(e, "tickets")
        }
    }

    suspend fun onClickContentFeed(content: ContentData, index: Int) {
        contentTracker.logEvent(AnalyticsEventType.USER_SPECIAL_CONTENT_TAP)
        Timber.tag(TAG).d("content ${content.id} opened from position $index")
    }

    fun onContentImpression(contents: List<ContentData>) {
        if (contents.isEmpty()) return
        contentTracker.logEvent(AnalyticsEventType.CONTENT_IMP)
    }

    fun onClickAnnouncementItem(announcement: FeedItemData) {
        savedStateHandle[SAVED_STATE_KEY_EVENT_REQUEST] =
            NavigateAnnouncementOrRealEventRequest.of(announcement)
    }

    fun consumeNavigateAnnouncementOrRealEventRequest() {
        // Setting null removes the pending open-event request stored under this key.
        savedStateHandle[SAVED_STATE_KEY_EVENT_REQUEST] = null
    }

    /** A tap on the daily animation plays it again from the start. */
    fun onRequestReplayDorveRen() {
        uiState.update {
            val data = it.dorveRenUiData ?: return@update it
            val asset = data.dorveRen.asset
            if (!data.playEnabled || asset !is Asset.Animation) return@update it
            it.copy(dorveRenUiData = data.copy(state = HomeDorveRenUiData.AnimationState.Animation(File(asset.animationFilePath), true)))
        }
    }

    fun onDorveRenPlayEvent(event: HomeDorveRenEvent) {
        when (event) {
            is HomeDorveRenEvent.PlayStarted -> viewModelScope.launch {
                // The last played date keeps the animation from playing by itself again that day.
                preferenceRepository.saveDate(event.dorveRen.date)
            }

            // A finished or failed animation shows its still image until it is asked for again.
            is HomeDorveRenEvent.PlayFinished, is HomeDorveRenEvent.Error -> uiState.update {
                it.copy(dorveRenUiData = it.dorveRenUiData?.copy(state = HomeDorveRenUiData.AnimationState.Image))
            }

            HomeDorveRenEvent.PlayerDestroyed -> Unit
        }
    }

    fun onDorveRenImpression(dorveRen: DorveRen) {
        viewModelScope.launch {
            preferenceRepository.saveExpiry(dorveRen.date)
        }
    }

    fun dismissDailyNotificationIntroduction() {
        viewModelScope.launch {
            preferenceRepository.saveFlag()
        }
    }

    fun onScrollPositionChanged(position: ListScrollPosition) {
        uiState.update { it.copy(scrollPosition = position) }
    }

    fun consumeRestoreScrollPosition() {
        uiState.update { it.copy(isConsumedRestoreScrollPosition = true) }
    }

    data class UiState(
        val today: LocalDate? = null,
        val homeScheduleContent: HomeScheduleUiData? = null,
        val announcement: HomeAnnouncementUiData? = null,
        val contents: List<ContentData>? = null,
        val onboardingContent: ContentData? = null,
        val bannerContent: BannerContent? = null,
        val tickets: List<SpotTicket> = emptyList(),
        val dorveRenUiData: HomeDorveRenUiData? = null,
        val inPreparationDorveRen: Boolean = false,
        val contentPanelMoviePlayEnabled: Boolean = false,
        val shouldShowDailyNotificationIntroduction: Boolean = false,
        val shouldShowOfflineBanner: Boolean = false,
        val isRefreshing: Boolean = false,
        val scrollPosition: ListScrollPosition = ListScrollPosition(0, 0),
        val isConsumedRestoreScrollPosition: Boolean = true,
    ) {
        /**
         * Loading lasts until all four pieces of content exist and no daily animation is in
         * preparation. isLoaded also gates the feed timers.
         */
        val isLoading: Boolean =
            inPreparationDorveRen ||
                homeScheduleContent == null ||
                contents == null ||
                dorveRenUiData == null ||
                announcement == null
        val isLoaded: Boolean = !isLoading
        val isContentPanelVisible: Boolean = !contents.isNullOrEmpty()
        val featuredContentFeedItem: List<ContentData> = contents.orEmpty()
        val announcements: List<FeedItemData> = announcement?.announcements.orEmpty()
        val appGuideContent: ContentData? = onboardingContent
        val banner: BannerContent? = bannerContent
        val banners: List<BannerContent> = listOfNotNull(bannerContent)
    }

    class ErrorStateHandler : ErrorHandler {
        private val defaultHandler = ErrorHandler.DefaultErrorHandler()
        override fun onError(errorState: ErrorState, onRetry: (() -> Unit)?) {
            defaultHandler.onError(errorState, onRetry)
        }

        override suspend fun handleError(
            errorState: ErrorState,
            actions: ErrorActions,
            onRetry: (() -> Unit)?,
        ) {
            when (errorState) {
                is ErrorState.Unexpected -> onRetry?.invoke()
                else -> defaultHandler.handleError(errorState, actions, onRetry)
            }
        }
    }

    companion object {
        private val TAG = HomeViewModel::class.java.simpleName

        private const val TAG_FETCH_CALENDAR = "FetchCalendar"

        const val SAVED_STATE_KEY_EVENT_REQUEST = "SAVED_STATE_KEY_EVENT_REQUEST"
    }
}
