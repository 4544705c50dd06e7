/*
 * Renders one page of a horizontal content pager, with each page keeping its own saved history of
 * content opened from inside it. renderPage picks the shown id from that history and gets a
 * ViewModel keyed by that id and the next page's id. It collects the ViewModel's flows and wires
 * lifecycle, playback preparation, selection tracking, sharing and messages to them. Until
 * matching content loads it shows a spinner and honours close requests; then it hands the content
 * and many callbacks to ContentDetailScreen. Callbacks that change the shown content first notify
 * the media controller through notifyContentWillChange.
 */
package app.contentdetail

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.media3.session.MediaController
import androidx.media3.session.SessionCommand
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.guava.await
import kotlinx.coroutines.launch

/**
 * Holds the screen-level state and callbacks that renderPage reads; the State fields are read
 * through .value inside composition or callbacks, so each read sees the value current at that
 * moment.
 */
class ContentDetailPagerPage(
    val contentList: ContentCategory,
    val lifecycleOwner: LifecycleOwner,
    val pagerState: WebConfig,
    val analyticsState: PagerState,
    val viewedContentState: State<ContentSession>,
    val displayState: State<ContentDetailMovieState>,
    val analyticsTracker: State<AnalyticsTracker>,
    val context: Context,
    val isTabletLayout: Boolean,
    val onClose: () -> Unit,
    val playbackController: PlaybackController,
    val uiState: State<PageData>,
    val isFullScreen: Boolean,
    val navigator: ErrorScreens,
    val navigationActions: NavigationActions,
    val activity: Activity,
    val sessionManager: CookieStore,
    val contentRepository: () -> Unit,
    val onItemClicked: (ContentItem) -> Unit,
    val analyticsTracker2: CalendarRepository3,
    val stateSetter: StateSetter,
    val resourceProvider: ResourceProvider,
    val dialogController: () -> Unit,
    val externalNavigator: ExternalNavigator,
    val onExit: () -> Unit,
) {
    @Composable
    fun PagerScope.renderPage(pageIndex: Int) {
        val contentIds = contentList.contentIds
        val originContentId = contentIds[pageIndex]
        // Content ids opened from this page; the first entry is the page's own content.
        val contentHistory = rememberSaveable(
            saver = listSaver<SnapshotStateList<String?>, String?>(
                save = { it.toList() },
                restore = { it.toMutableStateList() },
            ),
        ) { mutableStateListOf<String?>(originContentId) }
        // Points into contentHistory; 0 is the page's own content. Back, reset and navigation all
        // keep it equal to contentHistory.lastIndex, and the list is never left empty.
        val historyIndex = rememberSaveable { mutableIntStateOf(0) }
        val contentId = contentHistory[historyIndex.intValue]
        // A null history entry renders nothing for this page.
        if (contentId != null) {
            // Only the page's own content gets a next id, and never on the last page. Example:
            // with ids [a, b, c], page 1 at history 0 gets "c", page 2 gets null, and page 1 after
            // opening linked content gets null.
            val nextContentId =
                if (historyIndex.intValue == 0 && pageIndex != contentIds.lastIndex) contentIds[pageIndex + 1] else null
            // For example "b:c", or "x:null" for linked content; it also feeds the ViewModel key,
            // so a different shown id or next id gets a separate ViewModel.
            val pageKey = "$contentId:$nextContentId"

            // One ViewModel per page and shown content.
            val viewModel = hiltViewModel<ContentDetailPageViewModel, ContentDetailPageViewModel.Factory>(
                key = "ContentDetailPageViewModel:$pageKey",
            ) { factory -> factory.create(contentId, nextContentId) }
            val messageQueue = viewModel.messageQueue
            val messageState = messageQueue.state.collectAsStateWithLifecycle()
            val accessSession = viewModel.accessSession.collectAsStateWithLifecycle()
            val pageUiState = viewModel.uiState.collectAsStateWithLifecycle()
            val navigation = viewModel.navigation.collectAsStateWithLifecycle()

            // Content loaded for another content id is not shown.
            val content = pageUiState.value.content?.takeIf { it.contentId == contentId }

            // Re-registers when the owner or shown content changes; removing the observer in
            // onDispose stops an old ViewModel from getting resume and pause events.
            DisposableEffect(lifecycleOwner, contentId) {
                val observer = LifecycleEventObserver { _, event ->
                    when (event) {
                        Lifecycle.Event.ON_RESUME -> viewModel.onResume()
                        Lifecycle.Event.ON_PAUSE -> viewModel.onPause()
                        else -> Unit
                    }
                }
                lifecycleOwner.lifecycle.addObserver(observer)
                onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
            }

            // Preparation waits for both the controller and matching content; if the controller
            // arrives later, the effect enters composition then and runs once per content value.
            val controller = pagerState.mediaController.value
            if (content != null && controller != null) {
                LaunchedEffect(content) {
                    pagerState.prepare(controller, content)
                }
            }

            // The callback reads the tracker, display state and viewed-content state at call time,
            // so the ViewModel gets their current values rather than those from the first
            // composition.
            TrackPageSelection(
                analyticsState.currentPage,
                pageIndex,
                historyIndex.intValue,
                viewedContentState.value.isActive,
            ) { isSelected ->
                viewModel.onPageSelectionChanged(
                    isSelected,
                    contentId,
                    analyticsTracker.value,
                    displayState.value,
                    viewedContentState.value,
                )
            }

            // Keyed on the unfiltered content, so it also runs when content for another id
            // arrives.
            LaunchedEffect(pageUiState.value.content) {
                viewModel.onContentChanged(context, isTabletLayout, pageUiState.value)
            }

            // consumeShareText is passed so the effect can clear the pending share text.
            ShareSheetEffect(
                pageUiState.value.shareText,
                pageUiState.value.shareImageUri,
                contentId,
                accessSession.value,
                viewModel::consumeShareText,
            )

            // Only the head of the queue is shown; later messages wait until it leaves the queue.
            val messagesSuppressed = isMessageSuppressed()
            if (messageState.value.messages.isNotEmpty() && !messagesSuppressed) {
                MessageDialog(messageState.value.messages.first(), messageQueue)
            }

            if (content == null) {
                // closePage sets closeRequested back to false, which restarts this effect, but the
                // check stops it from closing a second time.
                LaunchedEffect(pageUiState.value.closeRequested) {
                    if (pageUiState.value.closeRequested) {
                        closePage(viewModel, pagerState, onClose)
                    }
                }
                showSmallSpinner()
            } else {
                // Tied to the loaded-content branch, so coroutines launched from callbacks are
                // cancelled when content becomes null or the page leaves composition.
                val scope = rememberCoroutineScope()

                // Runs again for each new access session value.
                LaunchedEffect(accessSession.value) {
                    viewModel.onAccessSessionChanged(displayState.value)
                }

                ContentAccessSessionEffect(accessSession.value, viewModel::sendContentLeaveIfNeeded)

                // Moving through the history re-keys this effect, so onPageExited for the old
                // entry runs before onPageEntered for the new one.
                DisposableEffect(historyIndex.intValue) {
                    viewModel.onPageEntered(scope, context)
                    onDispose { viewModel.onPageExited() }
                }

                // Content opened from inside this page is pushed onto the page's history.
                LaunchedEffect(navigation.value) {
                    // A null navigation value does nothing. The target is appended even if it
                    // already appears, and moving the index to the end makes it the shown content.
                    val target = navigation.value ?: return@LaunchedEffect
                    contentHistory.add(target.contentId)
                    historyIndex.intValue = contentHistory.lastIndex
                    // Clearing the navigation request stops the same target from being pushed
                    // again when the effect restarts.
                    viewModel.consumeNavigation()
                }

                ContentPromptHandler(content.prompt) { action, index, item ->
                    viewModel.onPromptAction(action, index, item)
                }

                ContentNoticeHandler(
                    content.notice,
                    { first, second -> viewModel.onNoticeShown(first, second) },
                    { viewModel.onNoticeDismissed(it) },
                )

                val session = accessSession.value
                val hasMessages = messageState.value.messages.isNotEmpty()

                // Arguments are positional, so their order must match ContentDetailScreen's
                // parameter order.
                ContentDetailScreen(
                    controller,
                    content,
                    pageKey,
                    session,
                    playbackController,
                    hasMessages,
                    pageUiState.value.isHeaderVisible,
                    pageUiState.value.isMenuVisible,
                    pageUiState.value.isLoading,
                    currentState(pageUiState).errorState,
                    currentState(pageUiState).closeRequested,
                    uiState,
                    viewModel,
                    isFullScreen,
                    {
                        // The controller is notified before the content changes; the scroll then
                        // moves the pager to the following page, whose own page shows
                        // nextContentId.
                        notifyContentWillChange(content, scope, controller)
                        analyticsTracker.value.trackNextContent(contentId, nextContentId)
                        scope.launch { analyticsState.animateScrollToPage(pageIndex + 1) }
                    },
                    {
                        notifyContentWillChange(content, scope, controller)
                        analyticsTracker.value.trackHistoryBack(contentId)
                        // Drops the current entry and shows the one before it. Example: history
                        // [a, b, c] at index 2 becomes [a, b] at index 1, showing b.
                        contentHistory.removeAt(historyIndex.intValue)
                        historyIndex.intValue -= 1
                    },
                    {
                        notifyContentWillChange(content, scope, controller)
                        analyticsTracker.value.trackHistoryReset(contentId)
                        // The index is reset before the range is removed, so it never points past
                        // the shortened list; removeRange(1, size) keeps only the page's own
                        // content, and does nothing when size is 1.
                        historyIndex.intValue = 0
                        contentHistory.removeRange(1, contentHistory.size)
                    },
                    { link ->
                        analyticsTracker.value.trackLink(link)
                        navigator.open(link)
                    },
                    navigationActions,
                    {
                        // Unlike closePage, this close does not clear the ViewModel's
                        // closeRequested flag.
                        pagerState.isClosed = true
                        onClose()
                    },
                    { closePage(viewModel, pagerState, onClose) },
                    { page, offset -> viewModel.onMagazinePageChanged(page, offset) },
                    { viewModel.onMagazinePageLoaded(it) },
                    viewModel::onReceivedMagazinePageLoadError,
                    { viewModel.onMagazineZoomChanged(it) },
                    { viewModel.onMagazineClosed() },
                    { viewModel.onVideoProgress(it) },
                    { viewModel.onVideoStateChanged(it) },
                    { viewModel.onLinkClick(it) },
                    { viewModel.onShareClick(it) },
                    { _ -> },
                    { viewModel.onRetry() },
                    { viewModel.onReload() },
                    { viewModel.onTabSelected(it) },
                    { viewModel.onBookmarkClick() },
                    { viewModel.onLikeClick(it) },
                    { first, second -> viewedContentState.value.onPlayerModeChanged(activity, first, second) },
                    { viewModel.onPlayClick() },
                    { viewModel.onPauseClick() },
                    { viewModel.onReplayClick() },
                    { viewModel.onSkipForward() },
                    { viewModel.onSkipBackward() },
                    { viewModel.onPlaybackCompleted() },
                    { position, fromUser -> viewModel.onSeek(position, fromUser) },
                    { viewModel.onSeekFinished() },
                    { viewModel.onVolumeChanged(it) },
                    { viewModel.onSubtitleToggled(it) },
                    { viewModel.onAudioTrackSelected(it) },
                    { viewModel.onSettingsClick() },
                    { viewModel.onOpenExternal(context, it) },
                    { viewModel.onDownloadClick() },
                    { viewModel.onDownloadStateChanged(it) },
                    { viewModel.onCommentClick(it) },
                    sessionManager,
                    contentRepository,
                    onItemClicked,
                    { navigator.openCalendar(it, analyticsTracker.value, analyticsTracker2) },
                    { viewModel.onReminderToggled(it) },
                    { viewModel.onRelatedContentClick(it) },
                    { viewModel.onRelatedContentShown() },
                    { viewModel.onStateChanged(stateSetter, it) },
                    resourceProvider,
                    dialogController,
                    { externalNavigator.navigate(it) },
                    { navigator.show(it) },
                    onExit,
                )
            }
        }
    }

    companion object {
        // Clears the pending close request, marks the page closed and closes it.
        fun closePage(
            viewModel: ContentDetailPageViewModel,
            config: WebConfig,
            onClose: () -> Unit,
        ) {
            // Clearing the flag first means the close-on-load effect sees false when it restarts
            // and does not close again.
            viewModel.mutableUiState.update { current -> current.copy(closeRequested = false) }
            config.isClosed = true
            onClose()
        }

        /**
         * Reads the state's value at the moment of the call.
         */
        fun currentState(
            state: State<ContentDetailPageUiState>,
        ): ContentDetailPageUiState = state.value

        // Tells the playback service that the shown content is about to change.
        fun notifyContentWillChange(
            content: ContentUiModel,
            scope: CoroutineScope,
            controller: MediaController?,
        ) {
            // Only media content sends the command; other content types do nothing.
            if (content is ContentUiModel.Media) {
                // Runs in the caller's scope and is cancelled with it. With a null controller
                // nothing is sent.
                scope.launch {
                    if (controller != null) {
                        // Sends the command with empty argument and extra bundles; await suspends
                        // until the controller's future completes, and a failed future throws
                        // inside this coroutine.
                        controller.sendCustomCommand(
                            SessionCommand("COMMAND_NOTIFY_CONTENT_WILL_CHANGE", Bundle.EMPTY),
                            Bundle.EMPTY,
                        ).await()
                    }
                }
            }
        }
    }
}
