package app.feed

import analytics.AnalyticsEventTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import animation.AnimationSource
import calendar.CalendarRepository
import calendar.PreferenceRepository
import clock.DateTimeProvider
import content.ContentItem
import errorstate.ErrorController
import errorstate.ErrorHandler
import errorstate.ErrorState
import errorstate.ErrorStateHolderFactory
import exception.ErrorException
import homecontent.AnnouncementContent
import homecontent.DailyAnimationUiData
import homecontent.HomeFeed
import homecontent.HomeScheduleContent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import repository.AnalyticsSessionRepository
import repository.AnnouncementRepository
import repository.ContentRepository
import repository.DailyAnimationRepository
import repository.OfficialEventRepository
import session.ContentImpressionSession
import timber.log.Timber
import java.time.Duration
import java.time.LocalDate
import java.util.concurrent.TimeUnit

internal class HomeViewModel(
    private val preferenceRepository: PreferenceRepository,
    private val calendarRepository: CalendarRepository,
    private val dorveRenRepository: DailyAnimationRepository,
    private val officialEventRepository: OfficialEventRepository,
    private val analyticsEventTracker: AnalyticsEventTracker,
    private val analyticsSessionRepository: AnalyticsSessionRepository,
    private val contentRepository: ContentRepository,
    private val dateTimeProvider: DateTimeProvider,
    private val announcementRepository: AnnouncementRepository,
    errorStateHolderFactory: ErrorStateHolderFactory,
) : ViewModel() {

    var calendarJob: Job? = null

    internal val uiState: MutableStateFlow<UiState> = MutableStateFlow(UiState())
    internal val uiStateFlow: StateFlow<UiState> = uiState

    internal val errorStateHolder = errorStateHolderFactory.create(ErrorStateHandler())

    // Timers only run while the screen is loaded and no error is shown
    internal val homeFeed = HomeFeed(
        combine(uiStateFlow, errorStateHolder.errorState) { uiState, errorState ->
            uiState.isLoaded && errorState.errors.isEmpty()
        },
    )

    init {
        // セッション開始
        viewModelScope.launch {
            analyticsEventTracker.startSession()
        }

        // 日付変化監視
        viewModelScope.launch {
            homeFeed.events.collect {
                when (it) {
                    "date_changed" -> launchGetCalendarDataJob(true)
                    "content_feed_polling" -> viewModelScope.launch { loadContentFeed() }
                }
            }
        }

        // 公式イベント監視
        viewModelScope.launch {
            officialEventRepository.observeOfficialEvents().collect { data ->
                uiState.update { uiState ->
                    val scheduleEvent = data.scheduleEvent
                    uiState.copy(
                        homeScheduleContent = uiState.homeScheduleContent?.let { content ->
                            content.copy(
                                schedule = content.schedule.copy(
                                    scheduleDetails = content.schedule.scheduleDetails.map {
                                        // Only the detail whose id matches is replaced. If none
                                        // matches, the list is unchanged, and if there is no
                                        // schedule content yet, the event is dropped.
                                        if (it.id == scheduleEvent.id) {
                                            scheduleEvent
                                        } else {
                                            it
                                        }
                                    },
                                ),
                            )
                        },
                    )
                }
            }
        }

        // アナウンス監視
        viewModelScope.launch {
            announcementRepository.observeAnnouncements().collect { data ->
                uiState.update { uiState ->
                    uiState.copy(
                        announcement = data?.let { AnnouncementContent(announcements = it) },
                    )
                }
            }
        }
    }

    override fun onCleared() {
        // Stops the feed timers and drops the fetch job when the ViewModel is destroyed.
        homeFeed.stop()
        calendarJob?.cancel()
        calendarJob = null
    }

    suspend fun refreshHomeState() {
        // Both flags are read before update, because the update lambda cannot suspend.
        val isEnabledContentPanelMovie =
            contentRepository.isContentPanelMoviePlayEnabled()
        val inPreparationDorveRen =
            dorveRenRepository.isInPreparation()
        uiState.update {
            it.copy(
                dorveRenUiData = it.dorveRenUiData?.run {
                    if (inPreparationDorveRen) {
                        copy(isVisible = true)
                    } else {
                        // Both Local and Remote sources become Ready once preparation has
                        // finished.
                        copy(
                            isVisible = false,
                            state = when (dorveRen.source) {
                                is AnimationSource.Local -> DailyAnimationUiData.State.Ready
                                is AnimationSource.Remote -> DailyAnimationUiData.State.Ready
                            },
                        )
                    }
                },
                contentPanelMoviePlayEnabled = isEnabledContentPanelMovie,
            )
        }
    }

    suspend fun fetchCalendarData(isRefresh: Boolean) {
        // Suspends until the preference flow completes. Exceptions propagate to
        // launchGetCalendarDataJob.
        preferenceRepository.getPreference(PreferenceRepository.Params(isRefresh))
            .collect(CalendarResultCollector(this))
    }

    suspend fun findImpressionSession(sessionId: String):
        ContentImpressionSession? =
        analyticsSessionRepository.find(sessionId).firstOrNull()
            .also {
                // A missing session is logged, and null is returned.
                it ?: Timber.tag(TAG).j(
                    "ContentImpressionSession[$sessionId] Not found",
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
            } catch (e: ErrorException) {
                errorStateHolder.show(
                    errorState = ErrorState.Retry(TAG_FETCH_CALENDAR),
                    retry = retry,
                )
            } catch (e: Exception) {
                // While the screen is still loading, the error maps to Dismiss; once loaded, it
                // maps to a Message.
                errorStateHolder.show(
                    errorState = ErrorState.from(
                        e,
                        TAG_FETCH_CALENDAR,
                        uiState.value.isLoading.not(),
                    ) { _ ->
                        if (uiState.value.isLoading) {
                            ErrorState.Dismiss(TAG_FETCH_CALENDAR)
                        } else {
                            ErrorState.Message(TAG_FETCH_CALENDAR)
                        }
                    },
                    retry = retry,
                    throwable = e,
                )
            }
        }
    }

    internal fun scheduleDayChangeTimer() {
        // The zone comes from the schedule content, so nothing is scheduled until that content
        // exists.
        val content = uiStateFlow.value.homeScheduleContent ?: return
        val now = dateTimeProvider.now()
        val zoneId = content.zoneId
        // Passed as 86,400,000 ms.
        val duration = Duration.ofHours(24)
        // Fires at the start of the next day in the schedule's time zone
        val timeUntilNextDay = now.toLocalDate(zoneId)
            .plusDays(1)
            .atStartOfDay(zoneId)
            .toInstant()
            .toEpochMilli()
        homeFeed.timer.schedule(
            scope = viewModelScope,
            key = "date_changed",
            time = timeUntilNextDay,
            args = now,
            duration = duration.toMillis(),
        )
    }

    internal suspend fun loadContentFeed() {
        val contents = calendarRepository.fetch()
        uiState.update {
            it.copy(contents = contents.map { entry -> entry.content })
        }
        // Each load schedules the next poll. The polling event calls loadContentFeed again, so the
        // chain continues while timers run. The values are 4 min = 240,000 ms and 5 min = 300,000
        // ms.
        homeFeed.timer.schedule(
            scope = viewModelScope,
            key = "content_feed_polling",
            time = 1L,
            duration = TimeUnit.MINUTES.toMillis(4),
            delay = TimeUnit.MINUTES.toMillis(5),
        )
    }

    data class UiState(
        val today: LocalDate? = null,
        val homeScheduleContent: HomeScheduleContent? = null,
        val announcement: AnnouncementContent? = null,
        val contents: List<ContentItem>? = null,
        val dorveRenUiData: DailyAnimationUiData? = null,
        val inPreparationDorveRen: Boolean = false,
        val contentPanelMoviePlayEnabled: Boolean = false,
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
    }

    class ErrorStateHandler : ErrorHandler {
        private val defaultHandler = ErrorHandler.Default()
        override fun dismiss(errorState: ErrorState, onDismiss: (() -> Unit)?) {
            when (errorState) {
                else -> defaultHandler.dismiss(errorState, onDismiss)
            }
        }

        override suspend fun handle(
            errorState: ErrorState,
            controller: ErrorController,
            retry: (() -> Unit)?,
        ) {
            when (errorState) {
                is ErrorState.Retry -> retry?.invoke()
                is ErrorState.Dismiss -> controller.dismiss()
                else -> defaultHandler.handle(errorState, controller, retry)
            }
        }
    }

    companion object {
        private val TAG = HomeViewModel::class.java.simpleName

        private const val TAG_FETCH_CALENDAR = "FetchCalendar"
    }
}
