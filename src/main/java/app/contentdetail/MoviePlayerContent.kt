/*
 * Chooses and builds the player UI for a detail screen's playable content, using state and
 * callbacks held by the constructor. Content first checks autoPlay: when it is set,
 * picture-in-picture content is shown and its close action leaves picture-in-picture. Otherwise it
 * branches on the kind of content model. Preview, Movie and Clip turn the player's status, its
 * isPlaying value and hasEnded into overlay flags, pack them into an overlay model and pass it to
 * PlayerControls with lambdas that drive the player. StandByPremiere loads its URL in a web view
 * whose bridge callbacks go to ContentDetailMovieState, and Streaming goes to a separate streaming
 * player.
 */
package app.contentdetail

import android.content.Context
import android.webkit.WebView
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.analytics.FeedbackEffect
import navigation.BrowserOpenAction
import app.compose.rememberInsetsState
import contentdetail.ContentJSBridgeCallback
import app.content.playback.ContentWebView
import app.content.playback.MoviePlayerState
import app.content.playback.PipComposables
import app.content.playback.PlaybackError
import app.contentdetail.ContentUiModel.PlayableContentUiModel
import app.insets.InsetsState
import analytics.ScreenName
import kotlinx.coroutines.CoroutineScope

class MoviePlayerContent(
    private val autoPlay: Boolean,
    private val sectionModel: ContentUiModel.PlayableContentUiModel,
    private val playerState: MoviePlayerState?,
    private val onBack: () -> Unit,
    private val onPlayingChanged: (Boolean) -> Unit,
    private val onMovieAction: (InsetsState) -> Unit,
    private val showControls: Boolean,
    private val onVideoLoaded: (WebView) -> Unit,
    private val onVideoError: (WebView) -> Unit,
    private val videoViewFactory: (WebView, CoroutineScope, (ContentJSBridgeCallback<out Any>) -> Unit, (ContentJSBridgeCallback<out Any>) -> Unit) -> Unit,
    private val userState: MutableState<MoviePlayerUiState>,
    private val scope: ContentDetailMovieState,
    private val onProgressChanged: (Int, Boolean) -> Unit,
    private val onMuteChanged: (Boolean) -> Unit,
    private val onPlayClick: () -> Unit,
    private val onPauseClick: () -> Unit,
    private val onReplayClick: () -> Unit,
    private val onSeek: (PlaybackError, () -> Unit) -> Unit,
    private val onShareClick: (BrowserOpenAction) -> Unit,
    private val isFullscreen: Boolean,
    private val onContextReady: (Context) -> Unit,
    private val onError: (Throwable) -> Unit,
    private val onRetry: () -> Unit,
    private val onDismiss: () -> Unit
) {
    @Composable
    fun Content(
        boxScope: BoxScope,
        containerModifier: Modifier,
        videoModifier: Modifier,
        currentScale: () -> Float,
        isPlaying: Boolean
    ) {
        if (autoPlay) {
            PipComposables.PipContent(
                sectionModel = sectionModel,
                playerState = playerState,
                onClose = remember(playerState) {
                    {
                        playerState?.exitPictureInPicture()
                    }
                },
                containerModifier = containerModifier
            )
        } else {
            when (sectionModel) {
                is PlayableContentUiModel.Preview,
                is PlayableContentUiModel.Movie,
                is PlayableContentUiModel.Clip -> {
                    // isPaused is true only when a player exists and is not playing. A null player
                    // counts as not paused.
                    var isPaused = playerState != null && !playerState.isPlaying.value
                    // isActive is set once here and only the loading branch below changes it. The
                    // other branches rewrite isPaused, but isActive keeps the original "was
                    // playing" meaning, and the mute button and the ended-movie replay button both
                    // depend on it.
                    var isActive = !isPaused
                    var showReplayButton: Boolean
                    var showPauseOverlay: Boolean
                    var showSeekBar: Boolean
                    var showNextButton: Boolean

                    // Which overlay parts may show depends on the player's status
                    when (playerState?.status()) {
                        // With no player, or while it is idle, preparing or buffering, the overlay
                        // treats playback as active and unpaused. Every control except a possible
                        // mute button is hidden.
                        null,
                        MoviePlayerState.Status.IDLE,
                        MoviePlayerState.Status.PREPARING,
                        MoviePlayerState.Status.BUFFERING -> {
                            isActive = true
                            isPaused = false
                            showSeekBar = false
                            showPauseOverlay = false
                            showReplayButton = false
                            showNextButton = false
                        }

                        MoviePlayerState.Status.READY -> {
                            // Example: READY with isPlaying false gives isPaused true and isActive
                            // false. The pause overlay and the next button show, while replay and
                            // the seek bar stay hidden.
                            showPauseOverlay = isPaused
                            showNextButton = showPauseOverlay
                            showReplayButton = false
                            showSeekBar = false
                        }

                        MoviePlayerState.Status.PLAYING -> {
                            // For a paused player in PLAYING state, the next button and the seek
                            // bar show together. When it is playing, both stay hidden.
                            showNextButton = isPaused
                            showPauseOverlay = false
                            showReplayButton = false
                            showSeekBar = showNextButton
                        }

                        MoviePlayerState.Status.COMPLETED -> {
                            // The replay button follows the pause state from before isPaused is
                            // cleared on the next line, so a completed player that is no longer
                            // playing offers replay.
                            showReplayButton = isPaused
                            isPaused = false
                            showPauseOverlay = false
                            showNextButton = false
                            showSeekBar = showNextButton
                        }
                    }

                    // An ended movie only offers the replay button
                    if (playerState != null && playerState.hasEnded()) {
                        // The ended check runs after the status branch and overrides it. Replay
                        // shows whenever the player was not playing, and every other control is
                        // hidden.
                        showReplayButton = !isActive
                        isPaused = false
                        showPauseOverlay = false
                        showSeekBar = false
                        showNextButton = false
                    }

                    // Preview and Clip pass false in the slots where Movie passes isPaused,
                    // showReplayButton and showNextButton, so only Movie can show those controls.
                    // Clip also never gets the pause overlay.
                    val currentscale = when (sectionModel) {
                        is PlayableContentUiModel.Preview -> {
                            val showMuteButton = isActive && !sectionModel.isMuted
                            // The Preview title also shows whenever its mute button shows.
                            // Example: showTitle false, isActive true and not muted gives true
                            // while isPlaying is false and false once it is true.
                            val showTitle = (sectionModel.showTitle || showMuteButton) && !isPlaying
                            MoviePlayerWithOverlayUiModel(false, showSeekBar, showPauseOverlay, false, false, showMuteButton, showTitle)
                        }

                        is PlayableContentUiModel.Movie -> {
                            val showMuteButton = isActive && !sectionModel.isMuted
                            val showTitle = sectionModel.showTitle && !isPlaying
                            MoviePlayerWithOverlayUiModel(isPaused, showSeekBar, showPauseOverlay, showReplayButton, showNextButton, showMuteButton, showTitle)
                        }

                        is PlayableContentUiModel.Clip -> {
                            val showMuteButton = isActive && !sectionModel.isMuted
                            val showTitle = !sectionModel.hideTitle && !isPlaying
                            MoviePlayerWithOverlayUiModel(false, showSeekBar, false, false, false, showMuteButton, showTitle)
                        }

                        is PlayableContentUiModel.StandByPremiere,
                        is PlayableContentUiModel.Streaming -> {
                            val log = yc.a_2.a
                            log.m("MoviePlayerWithOverlayUiModel")
                            log.j("create() is called with unexpected movieSectionUiModel: $sectionModel")
                            MoviePlayerWithOverlayUiModel(false, false, false, false, false, false, false)
                        }
                    }

                    // Every player call in these lambdas is null-safe, so with no player only the
                    // onBack and onPlayingChanged callbacks run.
                    PlayerControls.ShowControls(
                        currentscale,
                        playerState,
                        containerModifier,
                        videoModifier,
                        currentScale,
                        { playerState?.toggleMute() },
                        {
                            // Back first notifies the caller, then reports "not playing", then
                            // stops the player for this section model.
                            onBack()
                            onPlayingChanged(false)
                            playerState?.stop(sectionModel)
                        },
                        { playerState?.replay() },
                        {
                            // "Playing" is reported before play is requested.
                            onPlayingChanged(true)
                            playerState?.play()
                        },
                        { playerState?.skip() }
                    )
                }

                is PlayableContentUiModel.StandByPremiere -> {
                    // The keyboard insets are tracked here. The effect below is keyed on their
                    // value, so onMovieAction runs again each time the insets change.
                    val insetsState = rememberInsetsState(WindowInsets.ime)
                    FeedbackEffect(ScreenName.STAND_BY_PREMIERE)
                    LaunchedEffect(insetsState.value) {
                        onMovieAction(insetsState.value)
                    }
                    ContentWebView(
                        sectionModel.url,
                        showControls,
                        onVideoLoaded,
                        onVideoError,
                        { webView: WebView, coroutineScope: CoroutineScope ->
                            val onBridgeCallback: (ContentJSBridgeCallback<out Any>) -> Unit = { callback ->
                                scope.onBridgeCallback(
                                    callback,
                                    userState.value,
                                    playerState,
                                    onProgressChanged,
                                    onMuteChanged,
                                    onPlayingChanged
                                )
                            }
                            // The same bridge handler is passed for both callback slots of the
                            // factory.
                            videoViewFactory(webView, coroutineScope, onBridgeCallback, onBridgeCallback)
                        },
                        onPlayClick,
                        onPauseClick,
                        onReplayClick,
                        onSeek,
                        onShareClick,
                        containerModifier
                    )
                }

                is PlayableContentUiModel.Streaming -> {
                    // Only the URL, the live and archive flags and the end image from the section
                    // model reach the streaming player.
                    val uiModel = StreamingPlayerUiModel(
                        sectionModel.url,
                        sectionModel.isLive,
                        sectionModel.isArchive,
                        sectionModel.endImage
                    )
                    StreamingPlayer(
                        uiModel,
                        isFullscreen,
                        containerModifier,
                        onContextReady,
                        onError,
                        onRetry,
                        onDismiss
                    )
                }
            }
        }
    }
}
