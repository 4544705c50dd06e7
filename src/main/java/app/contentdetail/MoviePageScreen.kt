/*
 * Composes the movie detail page from a content state and the caller's callbacks. It creates a
 * player for live, VOD and premiere contents. It reacts to lifecycle, orientation, back,
 * picture-in-picture and web-panel events. It hands a derived UI model and the section slots to
 * MoviePlayerScaffold. The caller owns content and the new* flags; effects here act on them and
 * report back, using the consume* callbacks to clear one-shot flags once handled. Local state is
 * only the full-screen flag in ratingCountdownState, the last interaction time and whether this
 * screen paused playback, and the helper functions below keep that flag, the orientation request
 * and onFullScreenChanged in step.
 */
package app.contentdetail

import android.content.Context
import android.content.pm.ActivityInfo
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.LongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.compose.currentStateAsState
import app.content.jsbridge.JsBridgeEvent
import app.content.playback.DeviceOrientationEffect
import app.content.playback.InformationPanel
import app.content.playback.MoviePlayerState
import app.content.playback.PictureInPictureActionEffect
import app.content.playback.PictureInPictureParamsEffect
import app.content.playback.enterPictureInPicture
import app.content.playback.isPictureInPictureSupported
import app.content.playback.rememberMoviePlayerState
import app.content.playback.resetPictureInPictureParams
import app.content.playback.updatePictureInPictureParams
import app.content.seek.SeekDirection
import app.content2.ContentRating
import app.content2.SmgmContent
import app.contentdetail.MoviePageViewModel.ContentDetailContentState
import app.player.DataSource
import app.ui.LocalIsLandscape
import app.ui.components.AutoSizeTextState
import app.ui.pip.rememberIsInPictureInPictureMode
import app.ui.systembars.rememberSystemBarsController
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.transformLatest
import draravan.ContentAccessSession
import timber.log.Timber

@OptIn(ExperimentalCoroutinesApi::class)
@Composable
fun MoviePageScreen(
    dataSource: DataSource?,
    content: ContentDetailContentState,
    simpleAccessSession: ContentAccessSession?,
    smgmContent: SmgmContent?,
    newIsAutoPlay: Boolean,
    newIsNeedReloadWebUrl: Boolean,
    newIsNeedReloadMovie: Boolean,
    newIsNeedReloadImageContent: Boolean,
    newIsVodPreparationWaitingDialog: Boolean,
    deviceOrientationState: MutableState<Boolean>,
    onClose: () -> Unit,
    onCloseOnError: () -> Unit,
    onClickFavoriteToggle: (Boolean) -> Unit,
    onClickShareButton: () -> Unit,
    sendContentReadLogIfNeeded: (ContentDetailContentState) -> Unit,
    onMovieFinished: (Boolean) -> Unit,
    checkVodPreparationStatus: (Boolean) -> Unit,
    onMoviePlaybackError: (Int, Boolean) -> Unit,
    onStillImageLoadError: (Boolean) -> Unit,
    modifier: Modifier,
    goNextContent: () -> Unit,
    addJavascriptInterface: (String) -> Unit,
    removeJavascriptInterface: (String) -> Unit,
    observeJSBridgeCallbackEvent: (CoroutineScope, String, (JsBridgeEvent) -> Unit, (JsBridgeEvent) -> Unit) -> Unit,
    stopJsBridgeEventCollection: () -> Unit,
    onRetrieveSafeAreaInset: (Int) -> Unit,
    startJsBridgeEventCollection: () -> Unit,
    startRatingCountDown: (Int) -> Unit,
    startLoadingSlateRatingImage: () -> Unit,
    startUpdatingMovieUiModelRepeatedly: (Context) -> Unit,
    stopUpdatingMovieUiModelRepeatedly: () -> Unit,
    changeRequestedOrientation: (Int, Boolean) -> Unit,
    consumeNeedReloadWebUrl: () -> Unit,
    consumeNeedReloadMovie: () -> Unit,
    consumeNeedReloadImageContent: () -> Unit,
    consumeVodPreparationWaitingDialog: () -> Unit,
    consumeNeedStartMovieByTransitionFromSlateRatingScreen: () -> Unit,
    onReceivedInformationPanelError: (Int, Boolean) -> Unit,
    onReceivedWaitingStreamingScreenError: (Int, Boolean) -> Unit,
    onChangeSystemBarsVisibility: (Boolean) -> Unit,
    showMovieInformationPanel: () -> Unit,
    dismissMovieInformationPanel: (Boolean) -> Unit,
    changeAllOverlaySectionVisibility: (Boolean) -> Unit,
    stopForceHideLoadingIcon: () -> Unit,
    onMuteStateChanged: (Boolean) -> Unit,
    onMoviePlayerReady: (Boolean) -> Unit,
    onClickNintendoMusicUrl: (String) -> Unit,
    onClickMoviePortal: (String) -> Unit,
    onUpdateSeekDirection: (SeekDirection) -> Unit,
    onFinishUpdateSeekDirection: () -> Unit,
    onFullScreenChanged: (Boolean) -> Unit,
    onRequestOpenWeb: (String) -> Unit,
) {
    // Wrapped with rememberUpdatedState so the effect below reads the current orientation without
    // being restarted when the orientation changes.
    val isLandscape = rememberUpdatedState(LocalIsLandscape.current)
    // Runs once per content id, so full-screen status is reported for each newly shown content and
    // not on every rotation.
    LaunchedEffect(content.contentId) {
        onFullScreenChanged(isLandscape.value)
    }
    // Keyed on the content object, so when a new content state replaces the old one, the old one's
    // pending updates are cancelled; they are also cancelled when the screen leaves composition.
    DisposableEffect(content) {
        onDispose { content.cancelPendingUpdates() }
    }

    val context = LocalContext.current
    val systemBarsController = rememberSystemBarsController()
    val layoutDirection = LocalLayoutDirection.current
    // Read from the picture-in-picture button lambda so that lambda checks the latest content,
    // even if it was created during an earlier composition.
    val currentContent = rememberUpdatedState(content)
    // Repeated updates start only while resumed and only when isUpdateRequired is true. The stop
    // callback runs on every pause, key change or dispose, even when start was never called.
    LifecycleResumeEffect(content.isUpdateRequired) {
        if (content.isUpdateRequired == true) {
            startUpdatingMovieUiModelRepeatedly(context)
        }
        onPauseOrDispose { stopUpdatingMovieUiModelRepeatedly() }
    }

    // Turns dataSource readiness into lifecycle-aware state. snapshotFlow re-emits when snapshot
    // state read in the block changes, and transformLatest drops nulls. The state is therefore
    // null only until the first non-null readiness arrives.
    val isMovieReady = snapshotFlow { dataSource?.isReady }
        .transformLatest<Boolean?, Boolean> { ready -> if (ready != null) emit(ready) }
        .collectAsStateWithLifecycle(initialValue = null)

    // Only movie contents get a player, and only while visible with a data source.
    var player: MoviePlayerState? = when (content) {
        is ContentDetailContentState.Live,
        is ContentDetailContentState.Vod,
        is ContentDetailContentState.Premiere -> if (content.isVisible && dataSource != null) {
            // The request carries the session's access token, or null when there is no session.
            val playbackRequest = content.toPlaybackRequest(simpleAccessSession?.accessToken)
            // Precondition: a visible movie content with a data source must have a movie URL; a
            // null URL throws here before any player is created.
            content.movieUrl!!
            // Same kind of precondition for the initial mute flag; null throws
            // IllegalArgumentException.
            val isMuted = requireNotNull(content.initialMuted)
            // The finish callback is passed only when the request asks for finish notification;
            // otherwise null is passed.
            rememberMoviePlayerState(
                dataSource,
                playbackRequest,
                isMuted,
                onMoviePlaybackError,
                if (playbackRequest.shouldNotifyFinished) onMovieFinished else null,
                onMoviePlayerReady,
            )
        } else {
            // Hidden or source-less movie content gets no player, so every player?. call below
            // does nothing for it.
            null
        }

        is ContentDetailContentState.StillImage,
        is ContentDetailContentState.Web -> null
    }

    // Saveable and keyed by content id, so the full-screen flag survives recreation but resets for
    // new content. It starts enabled only when orientation may change and the screen is landscape;
    // for example, opening a rotatable VOD in landscape starts in full screen.
    val ratingCountdownState = rememberSaveable(content.contentId) {
        mutableStateOf(MoviePlayerUiState(isEnabled = content.canChangeOrientation && isLandscape.value))
    }
    // Starts at the epoch; MovieControlSection gets this holder, and each new value restarts the
    // overlay-timeout effect below.
    val lastInteractionTime = remember { mutableLongStateOf(Instant.EPOCH.toEpochMilli()) }

    // The orientation listener is composed only while the content allows orientation changes, and
    // it leaves composition when that flag turns false.
    if (content.canChangeOrientation) {
        DeviceOrientationEffect(deviceOrientationState) { orientation: Int, isLandscapeOrientation: Boolean ->
            if (isLandscapeOrientation) {
                // Turning the device to landscape enters full screen and requests the sensed
                // orientation.
                openRatingDialog(onFullScreenChanged, changeRequestedOrientation, ratingCountdownState, orientation)
            } else {
                // Turning to portrait leaves full screen only if it is shown, as a non-temporary
                // change.
                dismissRatingDialogIfShown(changeRequestedOrientation, ratingCountdownState, onFullScreenChanged, false)
            }
        }
    }

    // Each resume ends the forced hiding of the loading icon.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        stopForceHideLoadingIcon()
    }
    // Pausing the page pauses the player and ends any seek-direction update; nothing here restarts
    // playback on resume.
    LifecycleEventEffect(Lifecycle.Event.ON_PAUSE) {
        player?.pause()
        onFinishUpdateSeekDirection()
    }

    // Keyed on the session and the content subclass, so the read-log check reruns when the session
    // changes or the content switches kind, not on every content update.
    LaunchedEffect(simpleAccessSession, content::class) {
        sendContentReadLogIfNeeded(content)
    }

    // Back first leaves full screen and closes the page only when full screen is not shown.
    BackHandler {
        if (ratingCountdownState.value.isEnabled) {
            closeRatingDialog(changeRequestedOrientation, ratingCountdownState, onFullScreenChanged, false)
        } else {
            onClose()
        }
    }

    val vodContent = content as? ContentDetailContentState.Vod
    val liveContent = content as? ContentDetailContentState.Live
    // Reruns when either start flag or readiness changes. For example, shouldStartMovie true with
    // readiness null does nothing; once readiness becomes true, playback starts and the flag is
    // consumed so it does not fire again.
    LaunchedEffect(vodContent?.shouldStartMovie, liveContent?.shouldStartMovie, readBooleanState(isMovieReady)) {
        val shouldStart = (content as? ContentDetailContentState.Vod)?.shouldStartMovie == true ||
            (content as? ContentDetailContentState.Live)?.shouldStartMovie == true
        if (shouldStart && readBooleanState(isMovieReady) == true) {
            player?.play()
            consumeNeedStartMovieByTransitionFromSlateRatingScreen()
        }
    }

    // One-shot reload: the flag is consumed after acting, even when there is no player to reload.
    LaunchedEffect(newIsNeedReloadMovie) {
        if (newIsNeedReloadMovie) {
            player?.reload()
            consumeNeedReloadMovie()
        }
    }

    // The VOD preparation waiting flag first leaves full screen, then closes the page through the
    // error path; this flag is not consumed here.
    LaunchedEffect(newIsVodPreparationWaitingDialog) {
        if (newIsVodPreparationWaitingDialog) {
            dismissRatingDialogIfShown(changeRequestedOrientation, ratingCountdownState, onFullScreenChanged, false)
            onCloseOnError()
        }
    }

    // Any key change cancels and restarts the effect, so a new interaction time, pause toggle,
    // overlay key or playback state restarts the hide countdown.
    LaunchedEffect(
        content.isOverlayVisible,
        player?.playbackState,
        content.isPausedByUser,
        readTimeMillis(lastInteractionTime),
        content.overlayUpdateKey,
    ) {
        // Local copy so the checks and the suspend call below all use one player.
        val currentPlayer = player
        if (currentPlayer != null &&
            currentPlayer.playbackState == MoviePlayerState.PlaybackState.PLAYING &&
            content.isOverlayVisible
        ) {
            // Suspends until the player's overlay timeout; if a key changes first, the coroutine
            // is cancelled and the overlay is not hidden.
            currentPlayer.awaitOverlayTimeout()
            changeAllOverlaySectionVisibility(false)
        }
    }

    // Marks pauses made by this screen rather than the user, so only those pauses are undone
    // later; saveable so the mark survives recreation.
    val isPausedByScreen = rememberSaveable { mutableStateOf(false) }
    // While autoplay is flagged or the user paused, a playing player is paused and marked. When
    // both clear, playback resumes only if marked. For example, newIsAutoPlay true while playing
    // pauses; false again plays and clears the mark.
    LaunchedEffect(content.isPausedByUser, newIsAutoPlay, player?.playbackState) {
        if (newIsAutoPlay || content.isPausedByUser == true) {
            if (player?.playbackState == MoviePlayerState.PlaybackState.PLAYING) {
                player?.pause()
                isPausedByScreen.value = true
            }
        } else if (isPausedByScreen.value) {
            player?.play()
            isPausedByScreen.value = false
        }
    }

    // Hides the system bars once, when the screen first enters composition.
    LaunchedEffect(Unit) {
        systemBarsController.hideSystemBars()
    }

    // Keyed on the player too, so a newly created player gets the current mute setting.
    LaunchedEffect(content.isMuteOn, player) {
        player?.setMuted(content.isMuteOn)
    }

    // Seeking exists only for VOD; a null direction exits early, and each handled direction is
    // reported finished so the next one can arrive.
    if (content is ContentDetailContentState.Vod) {
        LaunchedEffect(content.seekDirection) {
            val seekDirection = content.seekDirection ?: return@LaunchedEffect
            player?.seek(context, seekDirection)
            onFinishUpdateSeekDirection()
        }
    }

    // The panel appears only when it is both requested and available. Its bridge observer routes
    // every event to two handlers: one for full screen and one for overlays and the panel.
    if (content.isInformationPanelVisible && content.hasInformationPanel) {
        InformationPanel(
            { dismissMovieInformationPanel(true) },
            Modifier.fillMaxSize(),
            content.informationPanelUrl,
            newIsNeedReloadWebUrl,
            addJavascriptInterface,
            removeJavascriptInterface,
            { scope: CoroutineScope, url: String ->
                observeJSBridgeCallbackEvent(
                    scope,
                    url,
                    { event ->
                        handleRatingEvent(ratingCountdownState, onFullScreenChanged, changeRequestedOrientation, event)
                    },
                    { event ->
                        handleOverlayForJsBridgeEvent(
                            dismissMovieInformationPanel,
                            changeAllOverlaySectionVisibility,
                            player,
                            event,
                        )
                    },
                )
            },
            stopJsBridgeEventCollection,
            startJsBridgeEventCollection,
            onRetrieveSafeAreaInset,
            onReceivedInformationPanelError,
            consumeNeedReloadWebUrl,
            onRequestOpenWeb,
        )
    }

    // Collected as state so picture-in-picture eligibility is recomputed when the lifecycle moves
    // in or out of resumed.
    val lifecycleState by LocalLifecycleOwner.current.lifecycle.currentStateAsState()
    val scope = rememberCoroutineScope()
    // Eligible only when content allows it, autoplay is off, the player is playing, the lifecycle
    // is at least resumed and the device supports it; device support is not a key and is checked
    // only on recompute.
    val canEnterPictureInPicture = remember(
        content.isPictureInPictureAllowed,
        newIsAutoPlay,
        player?.playbackState,
        lifecycleState,
    ) {
        mutableStateOf(
            content.isPictureInPictureAllowed &&
                !newIsAutoPlay &&
                player?.playbackState == MoviePlayerState.PlaybackState.PLAYING &&
                lifecycleState.isAtLeast(Lifecycle.State.RESUMED) &&
                isPictureInPictureSupported(context)
        )
    }
    val isInPictureInPicture = rememberIsInPictureInPictureMode()
    // The play and pause actions from the picture-in-picture window both hide the overlays before
    // changing playback.
    PictureInPictureParamsEffect(canEnterPictureInPicture.value)
    PictureInPictureActionEffect(
        player?.playbackState,
        isInPictureInPicture,
        {
            changeAllOverlaySectionVisibility(false)
            player?.play()
        },
        {
            changeAllOverlaySectionVisibility(false)
            player?.pause()
        },
    )
    // Resets picture-in-picture parameters when the page leaves composition.
    DisposableEffect(Unit) {
        onDispose { resetPictureInPictureParams(context) }
    }

    val titleTextState: AutoSizeTextState = rememberAutoSizeTextState(content.title)
    // Each time the player area is positioned, picture-in-picture parameters are updated with its
    // coordinates and the current eligibility.
    val playerModifier = modifier.onGloballyPositioned { coordinates ->
        updatePictureInPictureParams(context, player, content, canEnterPictureInPicture.value, coordinates)
    }
    // Reads the full-screen state during composition, so each change to it rebuilds the model.
    val uiModel = readRatingState(ratingCountdownState).createMoviePageUiModel(
        player,
        content,
        canEnterPictureInPicture.value,
        isInPictureInPicture,
        content.canChangeOrientation,
    )

    MoviePlayerScaffold(
        uiModel,
        playerModifier,
        null,
        { size: IntSize, offset: Offset ->
            if (content.isSeekDirectionModeEnabled) {
                // With seek-direction mode on, a tap seeks by screen side; otherwise it shows the
                // overlays and restarts their hide timer.
                dispatchTapDirection(player, layoutDirection, onUpdateSeekDirection, size, offset)
            } else {
                showAllOverlaySections(changeAllOverlaySectionVisibility, player)
            }
        },
        { size: IntSize, offset: Offset ->
            dispatchTapDirection(player, layoutDirection, onUpdateSeekDirection, size, offset)
        },
        onChangeSystemBarsVisibility,
        onStillImageLoadError,
        newIsNeedReloadImageContent,
        consumeNeedReloadImageContent,
        startRatingCountDown,
        onMuteStateChanged,
        { enterPictureInPicture(context) },
        {
            // The button rechecks the latest content, hides overlays, then enters
            // picture-in-picture only when a player exists.
            if (currentContent.value.isPictureInPictureAllowed) {
                changeAllOverlaySectionVisibility(false)
                player?.let { enterPictureInPicture(context) }
            }
        },
        { player?.togglePlayPause() },
        {
            // The full-screen button always requests user-landscape orientation.
            openRatingDialog(
                onFullScreenChanged,
                changeRequestedOrientation,
                ratingCountdownState,
                ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE,
            )
        },
        { closeRatingDialog(changeRequestedOrientation, ratingCountdownState, onFullScreenChanged, true) },
        {
            MoviePlayerSection(
                isInPictureInPicture,
                content,
                player,
                startLoadingSlateRatingImage,
                changeAllOverlaySectionVisibility,
                onRetrieveSafeAreaInset,
                newIsNeedReloadWebUrl,
                addJavascriptInterface,
                removeJavascriptInterface,
                observeJSBridgeCallbackEvent,
                ratingCountdownState,
                onFullScreenChanged,
                changeRequestedOrientation,
                dismissMovieInformationPanel,
                startJsBridgeEventCollection,
                stopJsBridgeEventCollection,
                consumeNeedReloadWebUrl,
                onReceivedWaitingStreamingScreenError,
                onRequestOpenWeb,
                newIsNeedReloadImageContent,
                checkVodPreparationStatus,
                onStillImageLoadError,
                consumeVodPreparationWaitingDialog,
                consumeNeedReloadImageContent,
            )
        },
        {
            MovieFooterSection(
                smgmContent,
                changeAllOverlaySectionVisibility,
                player,
                onClickMoviePortal,
                content,
                scope,
                onClickNintendoMusicUrl,
                canEnterPictureInPicture.value,
            )
        },
        {
            MovieControlSection(
                content,
                player,
                onFullScreenChanged,
                ratingCountdownState,
                changeRequestedOrientation,
                showMovieInformationPanel,
                goNextContent,
                titleTextState,
                lastInteractionTime,
            )
        },
        {
            MovieFloatingButtonSection(
                content,
                ratingCountdownState,
                onFullScreenChanged,
                changeRequestedOrientation,
                onClose,
                onClickFavoriteToggle,
                onClickShareButton,
            )
        },
    )
}

/**
 * Enters full screen by reporting it, setting the flag and then requesting the given orientation
 * as non-temporary; there is no guard, so calling it while already open repeats all three steps.
 */
fun openRatingDialog(
    onFullScreenChanged: (Boolean) -> Unit,
    changeRequestedOrientation: (Int, Boolean) -> Unit,
    ratingCountdownState: MutableState<MoviePlayerUiState>,
    orientation: Int,
) {
    onFullScreenChanged(true)
    ratingCountdownState.value = ratingCountdownState.value.copy(isEnabled = true)
    changeRequestedOrientation(orientation, false)
}

/**
 * Leaves full screen, passing isTemporary to the orientation callback: back and portrait rotation
 * pass false, and the close button passes true.
 */
fun closeRatingDialog(
    changeRequestedOrientation: (Int, Boolean) -> Unit,
    ratingCountdownState: MutableState<MoviePlayerUiState>,
    onFullScreenChanged: (Boolean) -> Unit,
    isTemporary: Boolean,
) {
    onFullScreenChanged(false)
    ratingCountdownState.value = ratingCountdownState.value.copy(isEnabled = false)
    // 12: user portrait orientation
    changeRequestedOrientation(12, isTemporary)
}

/**
 * Guard so callers can ask to leave full screen without repeating the callbacks when it is already
 * closed.
 */
fun dismissRatingDialogIfShown(
    changeRequestedOrientation: (Int, Boolean) -> Unit,
    ratingCountdownState: MutableState<MoviePlayerUiState>,
    onFullScreenChanged: (Boolean) -> Unit,
    isTemporary: Boolean,
) {
    if (ratingCountdownState.value.isEnabled) {
        closeRatingDialog(changeRequestedOrientation, ratingCountdownState, onFullScreenChanged, isTemporary)
    }
}

/**
 * Turns a tap into a one-step seek direction; taps are ignored when there is no player or the
 * player is not visible.
 */
fun dispatchTapDirection(
    player: MoviePlayerState?,
    layoutDirection: LayoutDirection,
    onUpdateSeekDirection: (SeekDirection) -> Unit,
    size: IntSize,
    offset: Offset,
) {
    if (player == null || !player.isVisible()) return

    // A tap exactly at the midpoint counts as the left half. For example, at width 1080, x 600 is
    // the right half, so forward in left-to-right layouts and backward in right-to-left ones.
    val isRightHalf = offset.x > size.width / 2f
    // In right-to-left layouts the left half seeks forward.
    val isForward = if (layoutDirection == LayoutDirection.Ltr) isRightHalf else !isRightHalf
    onUpdateSeekDirection(
        if (isForward) {
            SeekDirection.Forward(1)
        } else {
            SeekDirection.Backward(1)
        }
    )
}

/**
 * Plain state readers; calling them during composition subscribes the caller to changes in the
 * value.
 */
fun readBooleanState(state: State<Boolean?>): Boolean? {
    return state.value
}

fun readRatingState(ratingCountdownState: State<MoviePlayerUiState>): MoviePlayerUiState {
    return ratingCountdownState.value
}

fun readTimeMillis(state: LongState): Long {
    return state.longValue
}

/**
 * Shows every overlay section and, when there is a player, restarts its auto-hide timer from now.
 */
fun showAllOverlaySections(changeAllOverlaySectionVisibility: (Boolean) -> Unit, player: MoviePlayerState?) {
    changeAllOverlaySectionVisibility(true)
    if (player != null) {
        player.overlayAutoHideTimer.restart()
    }
}

/**
 * Handles web panel events for overlays and the panel. Links dismiss the panel with false, Close
 * shows the overlays then dismisses with true, and all other events are ignored.
 */
fun handleOverlayForJsBridgeEvent(
    dismissMovieInformationPanel: (Boolean) -> Unit,
    changeAllOverlaySectionVisibility: (Boolean) -> Unit,
    player: MoviePlayerState?,
    event: JsBridgeEvent,
) {
    when (event) {
        is JsBridgeEvent.OpenLink, is JsBridgeEvent.OpenDeepLink -> dismissMovieInformationPanel(false)
        is JsBridgeEvent.Close -> {
            showAllOverlaySections(changeAllOverlaySectionVisibility, player)
            dismissMovieInformationPanel(true)
        }

        is JsBridgeEvent.RequestExitFullScreen,
        is JsBridgeEvent.Ready,
        JsBridgeEvent.PageLoaded,
        is JsBridgeEvent.SafeAreaInsetRequested,
        is JsBridgeEvent.Unsupported -> Unit
    }
}

/**
 * Handles the same events for full screen. Links leave it temporarily unless the request keeps
 * full screen, an exit request leaves it temporarily, Close leaves it for good, and the rest are
 * ignored.
 */
fun handleRatingEvent(
    ratingCountdownState: MutableState<MoviePlayerUiState>,
    onFullScreenChanged: (Boolean) -> Unit,
    changeRequestedOrientation: (Int, Boolean) -> Unit,
    event: JsBridgeEvent,
) {
    when (event) {
        is JsBridgeEvent.OpenLink -> if (!event.request.keepsFullScreen) {
            dismissRatingDialogIfShown(changeRequestedOrientation, ratingCountdownState, onFullScreenChanged, true)
        }

        is JsBridgeEvent.OpenDeepLink -> if (!event.request.keepsFullScreen) {
            dismissRatingDialogIfShown(changeRequestedOrientation, ratingCountdownState, onFullScreenChanged, true)
        }

        is JsBridgeEvent.RequestExitFullScreen ->
            dismissRatingDialogIfShown(changeRequestedOrientation, ratingCountdownState, onFullScreenChanged, true)

        is JsBridgeEvent.Close ->
            dismissRatingDialogIfShown(changeRequestedOrientation, ratingCountdownState, onFullScreenChanged, false)

        is JsBridgeEvent.Ready,
        JsBridgeEvent.PageLoaded,
        is JsBridgeEvent.SafeAreaInsetRequested,
        JsBridgeEvent.Unsupported -> Unit
    }
}

/**
 * Builds the scaffold model from the content and the receiver's flag; the receiver's isEnabled
 * becomes the full-screen layout value.
 */
fun MoviePlayerUiState.createMoviePageUiModel(
    player: MoviePlayerState?,
    content: ContentDetailContentState,
    enableEnterPiPMode: Boolean,
    isPiPMode: Boolean,
    canChangeOrientation: Boolean,
): MoviePlayerScaffoldUiModel {
    val isStillImage = content is ContentDetailContentState.StillImage
    // For VOD and live, the footer is hidden while content is not playable or while the player is
    // loading; a missing player counts as not loading.
    val isFooterControlSectionVisible = when (content) {
        is ContentDetailContentState.StillImage,
        is ContentDetailContentState.Web -> true

        is ContentDetailContentState.Vod,
        is ContentDetailContentState.Live -> content.isPlayable && !(player != null && player.isLoading.value)

        is ContentDetailContentState.Premiere -> true
    }

    val premiere = content as? ContentDetailContentState.Premiere
    // A rating model exists only for a premiere with visible rating and slate display; opacity
    // percent becomes a fraction, e.g. 80 becomes 0.8.
    val ratingUiModel = if (premiere != null && premiere.isRatingVisible) {
        val rating = content.rating
        val display = rating?.display
        if (rating != null && display is ContentRating.Display.Slate) {
            RatingUiModel(
                rating.imageUrls,
                display.imageUrl,
                display.opacityPercent / 100f,
                display.displayDurationSeconds,
                display.countdownSeconds,
                display.backgroundColor,
            )
        } else {
            null
        }
    } else {
        null
    }

    // A missing control setting counts as footer enabled; the footer is shown only when
    // orientation can also change.
    val isFooterControlEnabled = content.controlSetting?.isFooterControlEnabled ?: true
    val isFooterControlSectionShown = canChangeOrientation && isFooterControlEnabled

    // Both sides must be positive, e.g. 1920 by 1080 gives about 1.778; zero or negative sizes log
    // a warning and use the fallback ratio.
    val aspectRatio = if (content.width > 0L && content.height > 0L) {
        content.width.toFloat() / content.height
    } else {
        Timber.tag("MoviePageUiModel")
        Timber.w("Invalid movie size width/height (W" + content.width + " x H" + content.height + "): " + content.contentId)
        // 16:9
        1.7777778f
    }

    val isFloatingButtonSectionVisible = content.isPlayable
    val isNewsVisible = content.hasNews && content.isPlayable
    val isMuteOn = content.isMuteOn
    // Without a player the speed shown is normal speed.
    val playbackSpeed = if (player != null) player.playbackSpeed.floatValue else 1.0f
    val isSeekDirectionModeEnabled = content.isSeekDirectionModeEnabled
    // Only VOD carries a seek direction; other kinds pass null.
    val seekDirection = if (content is ContentDetailContentState.Vod) content.seekDirection else null

    return MoviePlayerScaffoldUiModel(
        movieAspectRatio = aspectRatio,
        isPlayerSectionFillMaxSize = isStillImage,
        isFullScreenLayout = isEnabled,
        isFooterControlSectionVisible = isFooterControlSectionVisible,
        isFloatingButtonSectionVisible = isFloatingButtonSectionVisible,
        ratingUiModel = ratingUiModel,
        isNewsVisible = isNewsVisible,
        isPiPMode = isPiPMode,
        enableEnterPiPMode = enableEnterPiPMode,
        isMuteOn = isMuteOn,
        playbackSpeed = playbackSpeed,
        isSeekDirectionModeEnabled = isSeekDirectionModeEnabled,
        seekDirection = seekDirection,
        isFooterControlSectionShown = isFooterControlSectionShown,
    )
}
