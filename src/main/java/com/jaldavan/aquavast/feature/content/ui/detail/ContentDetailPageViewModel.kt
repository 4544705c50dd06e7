/*
 * Backs a content detail page: it loads the content group from the repository, publishes UI state,
 * the content group and page padding as flows, and logs analytics events for one access session.
 * That session lives in the SavedStateHandle, so its sent flags survive recreation, and every
 * change is written back under the same key so that accessSessionFlow emits it. Content-access
 * logging must come before read logging, because sendContentReadIfNeeded does nothing until
 * isAccessSent is true. Fetch errors go to an error holder whose retry forces a refetch and whose
 * close marks the UI as needing to close.
 */
package com.jaldavan.aquavast.feature.content.ui.detail

import analytics.Analytics
import analytics.AnalyticsEvent
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ApiException
import api.MaintenanceException
import content.Content
import content.ContentGroup
import content.ContentSchedule
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import errors.ErrorState
import errors.ErrorStateHolderFactory
import jsbridge.JsBridgeEventAggregator
import jsbridge.JsBridgeResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation.Router
import provider.DateTimeProvider
import provider.Environment
import provider.LocaleProvider
import repository.AnalyticsSessionRepository
import repository.ContentRepository
import repository.LocalRepository
import repository.SettingRepository
import schedule.OfficialScheduleSource
import session.ContentAccessSession
import session.ContentCredentials
import timber.log.Timber
import timer.SessionTimer
import tracking.AnalyticsParams
import tracking.ContentAccess
import tracking.Evaluation
import webview.JsBridgeInterfaceFactory

/**
 * contentId and contentGroupId come from the caller through Factory, and the rest is injected;
 * errorStateHolderFactory is not kept as a field and is used only to build errorStateHolder.
 */
class ContentDetailPageViewModel @AssistedInject constructor(
    @Assisted private val contentId: String,
    @Assisted private val contentGroupId: String?,
    private val router: Router,
    private val contentRepository: ContentRepository,
    private val localRepository: LocalRepository,
    private val jsBridgeEventAggregator: JsBridgeEventAggregator,
    private val jsBridgeInterfaceFactory: JsBridgeInterfaceFactory,
    private val environment: Environment,
    private val analyticsSessionRepository: AnalyticsSessionRepository,
    private val settingRepository: SettingRepository,
    private val officialScheduleSource: OfficialScheduleSource,
    private val analytics: Analytics,
    private val savedStateHandle: SavedStateHandle,
    private val dateTimeProvider: DateTimeProvider,
    private val localeProvider: LocaleProvider,
    errorStateHolderFactory: ErrorStateHolderFactory,
) : ViewModel() {
    /**
     * Lets callers supply the two ids at creation while Dagger provides the other constructor
     * dependencies.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            contentId: String,
            contentGroupId: String?,
        ): ContentDetailPageViewModel
    }

    /**
     * Page insets in pixels; collectPadding turns a stored value into a JS bridge padding
     * response.
     */
    data class PaddingPx(val top: Int, val bottom: Int, val left: Int, val right: Int)

    /**
     * Closing the error through this holder sets isCloseRequired in the UI state.
     */
    private val errorStateHolder =
        errorStateHolderFactory.create(onClose = ::makeCloseRequiredOnError)
    private val uiStateFlow: MutableStateFlow<ContentDetailPageUiState> =
        MutableStateFlow(ContentDetailPageUiState())
    /**
     * The same mutable flow, exposed as a read-only StateFlow so that only this class can change
     * the state.
     */
    val uiState: StateFlow<ContentDetailPageUiState> = uiStateFlow
    private val contentGroupFlow = MutableStateFlow<ContentGroup?>(value = null)
    val contentGroup: StateFlow<ContentGroup?> = contentGroupFlow
    /**
     * Reads the session stored under "vm_content_access_session"; it stays null until a value is
     * put under that key, and the methods below store copies under the same key so this flow sees
     * each change.
     */
    private val accessSessionFlow = savedStateHandle.getStateFlow<ContentAccessSession?>(
        key = "vm_content_access_session",
        initialValue = null,
    )
    /**
     * A MutableSharedFlow with default settings has no replay, so a value emitted while nobody
     * collects is dropped.
     */
    private val evaluationChannel = MutableSharedFlow<Evaluation>()
    val evaluationEvents = evaluationChannel.asSharedFlow()
    private var pendingRequest: Content? = null
    private var lastRequest: Content? = null
    private val isLoading = MutableStateFlow(false)
    private val isContentGroupReady = MutableStateFlow(false)
    private var contentInfo: ContentSchedule? = null
    private val contentAccessFlow = MutableStateFlow<PaddingPx?>(null)
    /**
     * Null values are filtered out, so a first() on this flow suspends until a non-null padding
     * has been set.
     */
    val paddingFlow = contentAccessFlow.asStateFlow().filterNotNull()

    private var isOffline: Boolean = false
    private var fetchJob: Job? = null
    private var renewJob: Job? = null
    private var sessionTimer: SessionTimer? = null

    /**
     * Suspends until a padding exists, then copies its four sides into the bridge response.
     */
    suspend fun collectPadding(): JsBridgeResponse.Success.Padding {
        val padding = paddingFlow.first()
        return JsBridgeResponse.Success.Padding(padding.top, padding.bottom, padding.right, padding.left)
    }

    /**
     * Does nothing when no session is stored; otherwise it logs the save with that session's
     * content and group ids.
     */
    suspend fun logCalendarSave() {
        accessSessionFlow.first()?.let {
            analytics.log(AnalyticsEvent.CALENDAR_SAVE, AnalyticsParams.CalendarSave(it.contentId, it.contentGroupId))
        }
    }

    /**
     * Like logCalendarSave, this is skipped without a stored session, and the session logs the
     * event itself with the given evaluation.
     */
    suspend fun logContentEvaluation(evaluation: Evaluation) {
        accessSessionFlow.first()?.log(
            analytics = analytics,
            eventName = AnalyticsEvent.CONTENT_EVALUATION,
            evaluation = evaluation,
        )
    }

    suspend fun fetchContentGroupIfNeeded(
        context: Context,
        force: Boolean,
    ) {
            // The log tag and the method name in the message are fixed strings.
            Timber.tag("ContentDetailPageViewModel")
                .d("getContentGroupIfNeeded[$contentId] isContentGroupReady = ${isContentGroupReady.value}")
            // Once the ready flag is true, no repository call is made, even when force is true.
            if (isContentGroupReady.value) return
            try {
                // force goes straight to the repository, and the result is turned into a group
                // before it is published.
                val res = contentRepository.getContent(contentId, force).toContentGroup()
                contentGroupFlow.update { res }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that the calling coroutine still stops instead of
                // showing an error.
                throw e
            } catch (e: Throwable) {
                // Any other failure becomes an error state shown with retry and close actions.
                handleFetchError(context, e)
            }
        }

    suspend fun renewContinuousAccessSession(
        session: ContentAccess,
        contentId: String,
        credentials: ContentCredentials,
        parseResult: () -> Unit,
    ) {
        // The continuous analytics session is renewed first, so the session id read next reflects
        // that renewal.
        if (session.isContinuous) {
            analyticsSessionRepository.renewContinuousSession()
            Timber.tag("ContentDetailPageViewModel").d("[$session] continuousAccessSession Renewed")
        }
        // Suspends until the analytics repository has a non-null session, then uses only its id.
        val sessionId = analyticsSessionRepository.sessionFlow().filterNotNull().first().id
        // The renewal runs in viewModelScope, so this method returns without waiting for it and
        // the call is bound to the ViewModel's lifetime, not the caller's.
        viewModelScope
            .launch {
                contentRepository.renew(
                    contentId = contentId,
                    session = session,
                    sessionId = sessionId,
                    credentials = credentials,
                )
                // Runs only after renew returns; if renew throws, parseResult is skipped.
                parseResult()
            }
    }

    /**
     * Logs CONTENT_ACCESS at most once per stored session: a session that already has isAccessSent
     * is skipped, and so is the callback.
     */
    suspend fun handleContentAccess(it: () -> Unit) {
        accessSessionFlow.first()
            ?.takeUnless { session -> session.isAccessSent }
            ?.also { session ->
                session.log(
                    analytics = analytics,
                    eventName = AnalyticsEvent.CONTENT_ACCESS,
                    screenStatus = session.screenStatus,
                )
                // The flag is stored before the callback runs, so a repeated call, even after
                // recreation, finds isAccessSent set.
                savedStateHandle["vm_content_access_session"] = session.copy(isAccessSent = true)
                it()
            }
    }

    suspend fun sendContentReadIfNeeded(renew: Boolean) {
        // Logs CONTENT_READ only when access was already sent and read was not; for example, a
        // fresh session with both flags false logs nothing here.
        accessSessionFlow.first()
            ?.takeIf { it.isAccessSent }
            ?.takeUnless { it.isReadSent }
            ?.also { session ->
                session.log(
                    analytics = analytics,
                    eventName = AnalyticsEvent.CONTENT_READ,
                )
                savedStateHandle["vm_content_access_session"] = session.copy(isReadSent = true)
                // With renew set, the continuous session is renewed in the background and this
                // method does not wait for it.
                if (renew) {
                    viewModelScope.launch {
                        analyticsSessionRepository.renewContinuousSession()
                    }
                }
            }
    }


    /**
     * Turns the error into an ErrorState tagged "ContentDetailFetch" and shows it; retry launches
     * a forced refetch in viewModelScope.
     */
    suspend fun handleFetchError(context: Context, error: Throwable) {
        val errorState = error.toErrorState(
            handlerName = "ContentDetailFetch",
        )
        errorStateHolder.show(
            errorState = errorState,
            onRetry = { viewModelScope.launch { fetchContentGroupIfNeeded(context, force = true) } },
            onClose = ::makeCloseRequiredOnError,
            error = error
        )
    }


    // Recomputes the availability labels of the shown content from the current time, zone and locale.
    fun updateUiState(
        context: Context
    ) {
        // Nothing changes unless the pending request is a Content.Detail and schedule info is
        // present.
        val req = pendingRequest as? Content.Detail
        val content = contentInfo
        if (req != null && content != null) {
            uiStateFlow.update { currentState ->
                val errorState = currentState.error
                // A null error in the current state stays null; only the loaded variants are
                // recomputed.
                val res = if (errorState != null) {
                    // Whether a group exists depends only on the id given at creation.
                    val hasContentGroup = contentGroupId != null
                    when (errorState) {
                        is ContentDetailState.Loaded -> {
                            // The time, zone and locale are read once per update, so every label
                            // in this pass uses the same instant.
                            val now = dateTimeProvider.now()
                            val zoneId = dateTimeProvider.zoneId()
                            val locale = localeProvider.locale()
                            when (errorState) {
                                is ContentDetailState.Loaded.Pending ->
                                    ContentDetailState.Loaded.create(
                                        req,
                                        hasContentGroup,
                                        content,
                                        dateTimeProvider,
                                        localeProvider,
                                        context,
                                        true,
                                    )

                                is ContentDetailState.Loaded.Locked ->
                                    if (isOffline) {
                                        // When offline, a locked item becomes Unlocked, takes its
                                        // message from the schedule info and keeps its other
                                        // fields.
                                        ContentDetailState.Loaded.Unlocked(
                                            errorState.id,
                                            content.message,
                                            errorState.publishedAt,
                                            errorState.expiresAt,
                                            errorState.contentGroup,
                                            errorState.thumbnailUrl,
                                            errorState.isNew,
                                            errorState.isPinned,
                                            AvailabilityLabel.update(
                                                errorState.availability,
                                                false,
                                                false,
                                                content.startAt,
                                                now,
                                                zoneId,
                                                locale,
                                                context,
                                            ),
                                            errorState.title,
                                            errorState.isBookmarked,
                                        )
                                    } else {
                                        // When online, the item stays Locked but is marked
                                        // openable, and its label is refreshed with both flags
                                        // true.
                                        val openable = errorState.copy(isOpenable = true)
                                        openable.copy(
                                            availability = AvailabilityLabel.update(
                                                openable.availability,
                                                true,
                                                true,
                                                content.startAt,
                                                now,
                                                zoneId,
                                                locale,
                                                context,
                                            ),
                                        )
                                    }

                                is ContentDetailState.Loaded.Unlocked ->
                                    errorState.copy(
                                        availability = AvailabilityLabel.update(
                                            errorState.availability,
                                            false,
                                            false,
                                            content.startAt,
                                            now,
                                            zoneId,
                                            locale,
                                            context,
                                        ),
                                    )

                                is ContentDetailState.Loaded.Ended,
                                is ContentDetailState.Loaded.Unavailable -> errorState
                            }
                        }

                        is ContentDetailState.Loading,
                        is ContentDetailState.Failed -> errorState
                    }
                } else {
                    null
                }
                // Only the error field is replaced; the rest of the state is kept as it was.
                currentState.copy(error = res)
            }
        }
    }

    /**
     * Used both as the holder's default close action and as the close action passed in
     * handleFetchError.
     */
    private fun makeCloseRequiredOnError() {
        uiStateFlow.update { it.copy(isCloseRequired = true) }
    }

    companion object {
        /**
         * MaintenanceException maps to Maintenance; an ApiException with the code
         * "CONTENT_NOT_FOUND" maps to NotFound; anything else, including an ApiException with
         * another code, goes through ErrorState.from with the same handler name.
         */
        fun Throwable.toErrorState(
            handlerName: String,
        ): ErrorState =
            when (this) {
                is MaintenanceException ->
                    ErrorState.Maintenance(handlerName = handlerName)

                is ApiException -> {
                    if (this.error.code == "CONTENT_NOT_FOUND") {
                        ErrorState.NotFound(handlerName = handlerName)
                    } else {
                        ErrorState.from(
                            throwable = this,
                            handlerName = handlerName,
                        )
                    }
                }

                else ->
                    ErrorState.from(
                        throwable = this,
                        handlerName = handlerName,
                    )
            }
    }
}
