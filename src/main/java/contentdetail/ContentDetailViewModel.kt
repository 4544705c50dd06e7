/*
 * Backs a content detail page: it loads a content together with the neighbouring contents of its
 * group, builds a page UI model from it, and publishes that model through uiState and
 * contentDataFlow. Overlay, favourite and premiere changes then rewrite that model as copies
 * inside uiStateFlow.update. The init block's collectors mirror the published content data,
 * favourite events, widget session, streaming-ended flag and page insets into fields that the
 * other methods read. An analytics access session is stored in the SavedStateHandle under one key;
 * startContentAccessSession creates it, and the access and read events each fire once, read only
 * after access, because updated copies with isAccessed and isRead set are stored back. Load and
 * favourite failures are mapped to ErrorState values and reported together with a retry action.
 */
package contentdetail

import accesssession.AccessSource
import draravan.ContentAccessSession
import app.calendar10.AgeGate
import analytics.AnalyticsEvent
import app.analytics.EventSink
import analyticsmodel.ContentAccessParam
import analyticsmodel.ContentEvaluation
import analyticsmodel.EventParam
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.nintendo.model.NetworkException
import app.nintendo.model.StatusCodeException
import contentdetail.ContentJSBridgeCallback
import bridgemodel.PageInsets
import bridgeresponse.InsetsResponse
import app.notify2.NotificationNavigator
import app.content2.ContentPremiere
import app.contentdetail.ContentUiModel
import app.contentdetail.ContentDetailPageUiState
import app.contentdetail.PremiereCountdownUiModel
import app.contentdetail.ContentUiModel.ArticleSectionUiModel
import app.contentdetail.ContentUiModel.PlayableContentUiModel as ScreenUiModel
import app.contentdetail.ContentUiModel.MagazineSectionUiModel
import app.contentdetail.ContentUiModel.PlayableContentUiModel.RatingSlateScreenUiModel
import app.contentdetail.ContentUiModel.PlayableContentUiModel.StreamingEndScreenUiModel
import app.contentdetail.ContentUiModel.PlayableContentUiModel.StreamingScreenUiModel
import app.contentdetail.ContentUiModel.PlayableContentUiModel.VodScreenUiModel
import app.contentdetail.ContentUiModel.StillImageSectionUiModel
import app.contentdetail.ContentUiModel.WebViewSectionUiModel
import app.contentdetail.ContentDetailErrorHandler
import app.contentdetail.ParallelLoadCoroutine
import app.errors.ErrorStateManager
import app.errors.ErrorStateManagerFactory
import app.error2.ErrorState
import app.favorite.FavoriteContentManager
import jsbridge.JsBridgeItemSource
import app.webview.JsBridgeRequestDispatcher
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.session.SessionRepository
import environment.AndroidLocaleResolver
import environment.Environment
import environment.TimeSource
import app.content.route.ContentUseCase
import helpers.SyncHelper
import app.calendar5.AccountService
import app.calendar5.AuthRepository
import app.calendar5.ScreenViewModelApi
import app.calendar5.ContentsRepository
import app.calendar5.ConfigStore
import timber.log.Timber
import widget.WidgetSource
import widgetaccess.WidgetAccessSession

/**
 * Silences the static-analysis rule on long parameter lists, which this constructor's many
 * collaborators would otherwise trigger.
 */
@Suppress("LongParameterList")
class ContentDetailViewModel(
    val contentId: String,
    private val source: String,
    private val navigator: SessionRepository,
    internal val contentRepository: ContentsRepository,
    private val playerRepository: AuthRepository,
    private val jsBridgeRequestDispatcher: JsBridgeRequestDispatcher,
    private val environment: Environment,
    private val analyticsSessionRepository: ScreenViewModelApi,
    private val settingRepository: ConfigStore,
    private val preferenceStore: SyncHelper,
    private val analytics: EventSink,
    private val savedStateHandle: SavedStateHandle,
    private val dateTimeProvider: TimeSource,
    private val localeProvider: AndroidLocaleResolver,
    private val updateFavoriteContentViewModel: FavoriteContentManager,
    private val crashReporter: NotificationNavigator,
    private val npfRepository: AccountService,
    private val contentPlaybackServiceAccessor: ContentUseCase,
    private val widgetAccessor: WidgetSource,
    private val errorStateHolderFactory: ErrorStateManagerFactory,
    internal val ageGate: AgeGate,
) : JsBridgeItemSource<ContentJSBridgeCallback<Any>>, ViewModel() {

    /**
     * Built once from the factory with a ContentDetailErrorHandler; handleLoadError and
     * updateFavoriteStatus report into it, each passing its own retry and close callbacks.
     */
    val errorState: ErrorStateManager = errorStateHolderFactory.create(ContentDetailErrorHandler())

    /**
     * Every change below goes through update with copy, which retries the lambda on contention, so
     * concurrent writers don't drop each other's fields.
     */
    internal val uiStateFlow = MutableStateFlow(ContentDetailPageUiState())

    /**
     * The same flow object, typed as read-only so callers outside this class can't set the page
     * state.
     */
    val uiState: StateFlow<ContentDetailPageUiState> = uiStateFlow


    /**
     * Stays null until the first successful showContent; the init collector skips the null with
     * filterNotNull.
     */
    private val contentDataState = MutableStateFlow<ContentData?>(null)

    val contentDataFlow: StateFlow<ContentData?> = contentDataState


    /**
     * Snapshot of a loaded group: the page model, the next content's model (null when the group
     * has no next id), and the premiere schedule when the content is a premiere movie.
     */
    data class ContentData(
        val content: ContentUiModel,
        val nextContent: ContentUiModel?,
        val contentPremiere: ContentPremiere?,
    )

    private var currentContent: ContentUiModel? = null

    private var nextContentRef: ContentUiModel? = null

    /**
     * Reads the session from the SavedStateHandle, so every write to KEY_ACCESS_SESSION_HANDLE
     * below shows up here, and the session stays in the saved state rather than only in memory.
     */
    internal val accessSessionFlow = savedStateHandle.getStateFlow<ContentAccessSession?>(KEY_ACCESS_SESSION_HANDLE, null)

    /**
     * Set while a premiere movie loads, then overwritten by the init collector from each published
     * ContentData; refreshContentState does nothing while it is null.
     */
    private var contentPremiere: ContentPremiere? = null
    /**
     * Mirrors the latest value of contentPlaybackServiceAccessor.isStreamingEnded and is false
     * until that flow first emits.
     */
    private var isStreamingEnded: Boolean = false
    var contentJob: Job? = null
    private var accessJob: Job? = null

    private val lazyDelegate = lazy {}

    private val eventChannel = MutableSharedFlow<ContentJSBridgeCallback<Any>>()
    private val eventFlow = eventChannel.asSharedFlow()

    /**
     * JS bridge consumers collect callbacks from this read-only view; with the default
     * MutableSharedFlow settings there is no replay, so a collector only sees callbacks emitted
     * while it is collecting.
     */
    override fun items(): Flow<ContentJSBridgeCallback<Any>> = eventFlow

    /**
     * Cancels the favourite manager's jobs; the coroutines launched in viewModelScope are
     * cancelled separately by the ViewModel framework when it is cleared.
     */
    override fun onCleared() {
        updateFavoriteContentViewModel.cancelAllJobs()
    }

    /**
     * Handed to errorState.reportError as the close action of a failed load, marking the state
     * with closeRequiredOnError.
     */
    private fun makeCloseRequiredOnError() {
        uiStateFlow.update { currentUiState ->
            currentUiState.copy(closeRequiredOnError = true)
        }
    }

    val isLoading = MutableStateFlow(false)
    private val isContentGroupReady = MutableStateFlow(false)  // 1回だけの実行の為
    /**
     * Runs the group load at most once per successful run: it returns at once while
     * isContentGroupReady is true, and the catch resets the flag on any failure other than
     * cancellation, so the retry from handleLoadError can run the load again.
     */
    suspend fun loadContentGroupIfNeeded(context: Context, isRetry: Boolean) {
        Timber.tag("ContentDetailPageViewModel")
            .d("getContentGroupIfNeeded[$contentId] isContentGroupReady = ${isContentGroupReady.value}")
        if (isContentGroupReady.value) return
        try {
            // isRetry is passed only for this content; the neighbours are always requested with
            // false.
            val contentData = contentRepository.setDownloaded(contentId, isRetry)
            val prevContentId = contentData.content.contentGroup?.prevContentId
            val nextContentId = contentData.content.contentGroup?.nextContentId
            // coroutineScope waits for both neighbour launches before going on, so a failure in
            // either one cancels the other and lands in the catch below; the ready flag is set
            // right after launching, before they finish.
            coroutineScope {
                // prepares the neighbouring contents of the group
                launch { nextContentId?.let { contentRepository.setDownloaded(it, false) } }
                launch { prevContentId?.let { contentRepository.setDownloaded(it, false) } }
                isContentGroupReady.value = true
            }
            // a premiere movie's schedule (its stand-by screen until the premiere starts)
            if ((contentData.content as? app.content2.ContentData.Movie)?.isPremiere == true) contentPremiere = contentRepository.loadContent(contentId) as ContentPremiere
            // The next content is requested once more here to build its model; with no next id the
            // next model is null.
            showContent(context, contentData.content, nextContentId?.let { contentRepository.setDownloaded(it, false).content })
            // the browse (last seen) and the read mark of the opened content
            ParallelLoadCoroutine(contentData.content, this)
        } catch (e: CancellationException) {
            // Rethrows cancellation so it propagates instead of being reported as a load error.
            throw e
        } catch (e: Throwable) {
            isContentGroupReady.value = false
            // false means a CONTENT_NOT_FOUND failure here maps to ContentIsNoLongerAvailable
            // rather than ContentPageNotFound.
            handleLoadError(context, e, false)
        }
    }

    /** Publishes the page model of the loaded content, with the next content of its group. */
    private fun showContent(context: Context, content: app.content2.ContentData, next: app.content2.ContentData?) {
        // The repository's hasPendingDownload result for this content id becomes the watched flag;
        // the next content is always built with false and no premiere.
        val isWatched = contentRepository.hasPendingDownload(contentId)
        val uiModel = ContentUiModel.create(content, contentPremiere, isWatched, dateTimeProvider, localeProvider, context)
        val nextUiModel = next?.let { ContentUiModel.create(it, null, false, dateTimeProvider, localeProvider, context) }
        // contentDataState is set before the page state; the init collector copies it into
        // currentContent, nextContentRef and contentPremiere.
        contentDataState.value = ContentData(uiModel, nextUiModel, contentPremiere)
        uiStateFlow.update { it.copy(uiModel = uiModel) }
    }

    private val tag = "ContentDetail[$contentId]"

    /**
     * Holds the latest page insets, fed by the init collector from jsBridgeRequestDispatcher, and
     * stays null until the first insets arrive.
     */
    val pendingAction = MutableStateFlow<PageInsets?>(null)
    private val pendingActionFlow = pendingAction.asStateFlow().filterNotNull()

    /**
     * Suspends until non-null insets exist, then returns their four sides in the argument order
     * InsetsResponse takes: left, top, bottom, right.
     */
    suspend fun getPagesWidth(): InsetsResponse {
        val insets = pendingActionFlow.first()
        return InsetsResponse(insets.left, insets.top, insets.bottom, insets.right)
    }

    suspend fun sendCalendarSaveEvent() {
        // Reads the current session once; with no session started, no event is sent.
        val accessSession = accessSessionFlow.first()
        if (accessSession != null) {
            analytics.send(
                AnalyticsEvent.CALENDAR_SAVE,
                EventParam.Calendar(accessSession.contentId, accessSession.contentTitle),
            )
        }
    }

    suspend fun sendContentEvaluationEvent(evaluation: ContentEvaluation) {
        val accessSession = accessSessionFlow.first()
        if (accessSession != null) {
            with(accessSession) {
                analytics.sendEvent(AnalyticsEvent.CONTENT_EVALUATION, evaluation = evaluation)
            }
        }
    }

    /**
     * Renews the continuous session first when asked, then suspends for a non-null continuous
     * session id; storing the session and sending the access event run in a new coroutine, so this
     * can return before they happen.
     */
    suspend fun startContentAccessSession(
        accessParam: ContentAccessParam,
        referrer: String,
        accessSource: AccessSource,
        onContentAccessed: () -> Unit,
    ) {
        if (accessParam.isContinuous) {
            analyticsSessionRepository.handleEvent()
            Timber.tag("ContentDetailPageViewModel").d("[$accessParam] continuousAccessSession Renewed")
        }
        val analyticsSessionId = analyticsSessionRepository.observeContinuousAccessSessionId().filterNotNull().first()
        viewModelScope.launch {
            // Overwrites any earlier session in the saved state, then sends the access event for
            // the new one.
            savedStateHandle[KEY_ACCESS_SESSION_HANDLE] =
                ContentAccessSession.create(referrer, accessParam, analyticsSessionId, accessSource)
            sendContentAccessIfNeeded(onContentAccessed)
        }
    }

    /**
     * Sends CONTENT_ACCESS at most once per session: the stored copy with isAccessed = true turns
     * later calls into no-ops, and onContentAccessed runs only when the event was sent.
     */
    suspend fun sendContentAccessIfNeeded(onContentAccessed: () -> Unit) {
        val accessSession = accessSessionFlow.first()
        if (accessSession != null && !accessSession.isAccessed) {
            with(accessSession) {
                analytics.sendEvent(AnalyticsEvent.CONTENT_ACCESS, accessSession.accessSource)
            }
            val accessedSession = accessSession.copy(isAccessed = true)
            savedStateHandle[KEY_ACCESS_SESSION_HANDLE] = accessedSession
            onContentAccessed()
        }
    }

    /**
     * The read event needs a prior access: a session with isAccessed false sends nothing; after
     * sendContentAccessIfNeeded the next call sends CONTENT_READ and stores isRead = true, and
     * calls after that do nothing.
     */
    suspend fun sendContentReadIfNeeded() {
        val accessSession = accessSessionFlow.first()
        if (accessSession != null && accessSession.isAccessed && !accessSession.isRead) {
            with(accessSession) {
                analytics.sendEvent(AnalyticsEvent.CONTENT_READ)
            }
            val readSession = accessSession.copy(isRead = true)
            savedStateHandle[KEY_ACCESS_SESSION_HANDLE] = readSession
        }
    }

    /**
     * Maps the failure, then reports it with a retry that relaunches loadContentGroupIfNeeded in
     * viewModelScope, passing isUpdateParam as its isRetry, and with makeCloseRequiredOnError as
     * the close action.
     */
    suspend fun handleLoadError(context: Context, e: Throwable, isUpdateParam: Boolean) {
        val error = toErrorState(e, "ContentDetailFetch", isUpdateParam)
        errorState.reportError(
            error,
            { viewModelScope.launch { loadContentGroupIfNeeded(context, isUpdateParam) } },
            ::makeCloseRequiredOnError,
            e,
        )
    }

    /** Re-reads this content's favourite mark from the repository onto the page (PremiereRefreshJob). */
    suspend fun refreshFavorite() {
        // A result that is not a Boolean leaves the page unchanged.
        val isFavorite = updateFavoriteContentViewModel.loadContent(contentId) as? Boolean ?: return
        // A missing model stays null; otherwise only the favourite flag is replaced.
        uiStateFlow.update { it.copy(uiModel = it.uiModel?.withFavorite(isFavorite)) }
    }

    /**
     * Failures other than cancellation are reported with a retry that calls this method again with
     * the same value and a close action that does nothing.
     */
    fun updateFavoriteStatus(isFavorite: Boolean) {
        viewModelScope.launch {
            try {
                updateFavoriteContentViewModel.updateFavorite(contentId, isFavorite)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                val error = toErrorState(e, "UpdateFavoriteStatus", false)
                errorState.reportError(error, { updateFavoriteStatus(isFavorite) }, {}, e)
            }
        }
    }

    /** The share text was handed to the share sheet. */
    fun consumeShareText() {
        uiStateFlow.update { it.copy(shareText = null) }
    }

    /**
     * Playable screens get overlay and controller together, still images get overlay and caption,
     * and articles get only the overlay. Rating slate, streaming-end and magazine models stay
     * unchanged with a warning, web-view models stay unchanged silently, and a null model stays
     * null with a warning.
     */
    fun setOverlayVisible(visible: Boolean) {
        uiStateFlow.update { currentUiState ->
            val currentUiModel = currentUiState.uiModel
            currentUiState.copy(uiModel = when (currentUiModel) {
                is RatingSlateScreenUiModel,
                is StreamingEndScreenUiModel,
                is MagazineSectionUiModel -> {
                    Timber.tag("ContentDetailPageUiStateReducer").w(
                        "changeMovieControllerVisibility: current UiModel is not {Streaming,Vod}ScreenUiModel : $currentUiState"
                    )
                    currentUiModel
                }
                is VodScreenUiModel -> {
                    currentUiModel.copy(isOverlayVisible = visible, isControllerVisible = visible)
                }
                is StreamingScreenUiModel -> {
                    currentUiModel.copy(isOverlayVisible = visible, isControllerVisible = visible)
                }
                is StillImageSectionUiModel -> {
                    currentUiModel.copy(isOverlayVisible = visible, isCaptionVisible = visible)
                }
                is ArticleSectionUiModel -> {
                    currentUiModel.copy(isOverlayVisible = visible)
                }
                is WebViewSectionUiModel -> {
                    currentUiModel
                }
                null -> {
                    Timber.tag("ContentDetailPageUiStateReducer")
                        .w("changeAllOverlayVisibility: current UiModel is null: $currentUiState")
                    null
                }
            })
        }
    }

    // rebuilds the screen from the premiere schedule, e.g. once the streaming has ended
    fun refreshContentState(context: Context) {
        // Applies only to a Movie whose premiere schedule is loaded; for any other content the
        // state is left as is.
        val content = uiState.value.uiModel?.content
        val videoContent = content as? app.content2.ContentData.Movie
        val premiere = contentPremiere
        if (videoContent != null && premiere != null) {
            uiStateFlow.update { current ->
                val streamingEnded = isStreamingEnded
                val isWatched = contentRepository.hasPendingDownload(contentId)
                val uiModel = when (val model = current.uiModel) {
                    null -> null
                    is ScreenUiModel -> {
                        val now = dateTimeProvider.now()
                        val zoneId = dateTimeProvider.zoneId
                        val locale = localeProvider.languageLocale
                        // A rating slate is rebuilt through ScreenUiModel.create, which keeps its
                        // favourite, comment and favourite-button state; the other screens are
                        // copied from the current model.
                        when (model) {
                            is RatingSlateScreenUiModel -> ScreenUiModel.create(
                                videoContent,
                                model.isFavorite,
                                model.isFavoriteButtonEnabled,
                                premiere,
                                dateTimeProvider,
                                localeProvider,
                                context,
                                true,
                                true,
                                model.isCommentEnabled,
                                model.isCommentEnabled,
                                isWatched,
                                model.favoriteState,
                                model.favoriteButtonState,
                            )
                            is StreamingScreenUiModel -> {
                                val startAt = premiere.premiereStartedAt
                                // Once streaming has ended, the streaming screen becomes an end
                                // screen with the same content fields; the VOD flag is the inverse
                                // of premiere.noVod (noVod false gives true), and the countdown is
                                // built with both flags false.
                                if (streamingEnded) {
                                    val countdown = PremiereCountdownUiModel.create(
                                        model.countdown, false, false, startAt, now, zoneId, locale, context
                                    )
                                    val hasArchive = model.content.hasArchive()
                                    StreamingEndScreenUiModel(
                                        model.content,
                                        model.title,
                                        premiere.premiereId,
                                        model.startTimeMillis,
                                        model.endTimeMillis,
                                        model.contentGroup,
                                        model.thumbnailUrl,
                                        model.isFavorite,
                                        model.isFavoriteButtonEnabled,
                                        false,
                                        null,
                                        !premiere.noVod,
                                        countdown,
                                        model.description,
                                        model.isShareable,
                                        hasArchive,
                                        model.favoriteState,
                                        model.favoriteButtonState,
                                        model.isChatEnabled,
                                        false,
                                    )
                                } else {
                                    // While streaming continues, the screen stays but with
                                    // isWaitingForStart cleared and a countdown recomputed from
                                    // startAt and now with both flags true.
                                    val waitingModel = model.copy(isWaitingForStart = false)
                                    waitingModel.copy(
                                        countdown = PremiereCountdownUiModel.create(
                                            waitingModel.countdown, true, true, startAt, now, zoneId, locale, context
                                        )
                                    )
                                }
                            }
                            is StreamingEndScreenUiModel -> {
                                // An end screen only has its countdown recomputed against the
                                // current time.
                                val startAt = premiere.premiereStartedAt
                                model.copy(
                                    countdown = PremiereCountdownUiModel.create(
                                        model.countdown, false, false, startAt, now, zoneId, locale, context
                                    )
                                )
                            }
                            is VodScreenUiModel -> model
                        }
                    }
                    is MagazineSectionUiModel,
                    is StillImageSectionUiModel,
                    is ArticleSectionUiModel,
                    is WebViewSectionUiModel -> model
                }
                current.copy(uiModel = uiModel)
            }
        }
    }

    /**
     * Network errors map to a cancellable-close state. Status-code errors are chosen by the server
     * error code: for example, CONTENT_NOT_FOUND gives ContentPageNotFound when isUpdateParam is
     * true and ContentIsNoLongerAvailable otherwise. Other codes, a null server error and all
     * other throwables fall back to mapToErrorStateOrDefault.
     */
    private fun toErrorState(e: Throwable, safeContext: String, isUpdateParam: Boolean): ErrorState =
        when {
            e is NetworkException ->
                ErrorState.NetworkCancelableClose(safeContext)
            e is StatusCodeException -> when (e.serverError?.errorCode) {
                "CONTENT_NOT_FOUND" ->
                    if (isUpdateParam) ErrorState.ContentPageNotFound(safeContext)
                    else ErrorState.ContentIsNoLongerAvailable(safeContext)
                "COUNTRY_RESTRICTED" -> ErrorState.CannotShareRegionalRestrictedError(safeContext)
                "RATING_RESTRICTED" -> ErrorState.CannotShareRatingRestrictionError(safeContext)
                "CONTENT_CLOSED" -> ErrorState.ContentPageClosed(safeContext)
                else ->
                    ErrorState.mapToErrorStateOrDefault(
                        e = e,
                        safeContext = safeContext,
                    )
            }

            else ->
                ErrorState.mapToErrorStateOrDefault(
                    e = e,
                    safeContext = safeContext,
                )
        }

    /**
     * Latest widget access session for this content, set by the init collector and null until it
     * first emits.
     */
    private var widgetAccessSession: WidgetAccessSession? = null

    init {
        // Each collector runs in viewModelScope for the ViewModel's lifetime and starts at
        // construction, before any load.
        viewModelScope.launch {
            // keeps the loaded content group at hand
            contentDataState.filterNotNull().collect { contentData ->
                currentContent = contentData.content
                nextContentRef = contentData.nextContent
                contentPremiere = contentData.contentPremiere
            }
        }
        viewModelScope.launch {
            // keeps the page's favourite mark in step with the favourite changes of its content
            updateFavoriteContentViewModel.stateFlow.collect { event ->
                if (event is FavoriteContentManager.FavoriteEvent.UpdateFavoriteContent && event.contentId == contentId) {
                    uiStateFlow.update { it.copy(uiModel = it.uiModel?.withFavorite(event.isFavorite)) }
                }
            }
        }
        viewModelScope.launch {
            widgetAccessor.accessSession(contentId).collect { widgetAccessSession = it }
        }
        viewModelScope.launch {
            contentPlaybackServiceAccessor.isStreamingEnded(contentId).collect { isStreamingEnded = it }
        }
        viewModelScope.launch {
            jsBridgeRequestDispatcher.pageInsets.collect { pendingAction.value = it }
        }
    }

    /**
     * Only the content id and source vary per call; the other constructor parameters are not part
     * of this signature.
     */
    interface Factory {
        fun create(contentId: String, source: String): ContentDetailViewModel
    }

    companion object {
        /**
         * The single key shared by accessSessionFlow and every session write, so all of them refer
         * to one stored session.
         */
        private const val KEY_ACCESS_SESSION_HANDLE = "vm_content_access_session"
    }
}
