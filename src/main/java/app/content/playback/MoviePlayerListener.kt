/*
 * Translates Media3 player callbacks into the shared MoviePlayerState: errors, position jumps,
 * event batches and play-when-ready changes each update its fields or call its hooks. onEvents
 * maps the player's playback state to a PipPlaybackAction and writes it to stateFlow, while
 * position, progress and duration go into separate holders. An error behind the live window is
 * recovered by seeking to the default position and re-preparing; any other error stops playback
 * and is reported.
 */
package app.content.playback

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import app.content.playback.MoviePlayerState.PipPlaybackAction
import timber.log.Timber

class MoviePlayerListener(
    private val state: MoviePlayerState
) : Player.Listener {
    override fun onPlayerError(error: PlaybackException) {

        Timber.tag("MoviePlayer")
        Timber.l(error, "onPlayerError: " + error.errorCodeName)

        val state = state

        when (error.errorCode) {

            // The stream fell behind the live window, so it jumps to the default position and
            // re-prepares instead of surfacing an error.
            PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW -> {

                Timber.tag("MoviePlayer")
                Timber.b(error)
                state.dataSource.seekToDefaultPosition()
                val playlist = state.
                dataSource
                if (playlist.isCommandAvailable(Player.COMMAND_PREPARE)) {

                    playlist.prepare()

                }
            }

            else -> {

                // Playback is marked stopped before the error is forwarded with its code.
                state.onPlaybackStopped()

                state.onError(error.errorCode,error)
            }

        }
    }


    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
        if (state.dataSource.isCommandAvailable(Player.COMMAND_GET_CURRENT_MEDIA_ITEM)) {

            val playlist = state.dataSource

            val position = playlist.currentPosition

            state.positionState.longValue = position

            // A 30 000 ms position in a 120 000 ms item gives 0.25; with a zero or unknown
            // duration the quotient is unusable, so the next line stores it only when duration is
            // positive.
            val progress = playlist.currentPosition.toFloat() / playlist.duration

            if (playlist.duration > 0) state.progressState.floatValue = progress

        }
    }


    override fun onEvents(player: Player, events: Player.Events) {
        val state = state
        val isPlaying = state.dataSource.isPlaying

        val playbackState = player.playbackState
        val nextState = when (playbackState) {

            Player.STATE_IDLE -> PipPlaybackAction.INITIAL
            Player.STATE_BUFFERING -> {

                // Buffering before playback has started stays INITIAL_LOADING; buffering from any
                // later state, such as a mid-movie rebuffer, becomes LOADING.
                when (state.currentMovieState()) {
                    PipPlaybackAction.INITIAL,
                    PipPlaybackAction.INITIAL_LOADING -> PipPlaybackAction.INITIAL_LOADING
                    else -> PipPlaybackAction.LOADING
                }
            }

            Player.STATE_READY -> {

                val duration = state.dataSource.duration

                state.durationState.longValue = duration

                if (isPlaying) PipPlaybackAction.PLAYING else PipPlaybackAction.PAUSE
            }

            Player.STATE_ENDED -> {

                val finished = PipPlaybackAction.FINISHED

                // onFinished runs only when the current state isn't already FINISHED, and is
                // skipped if it is null.
                if (state.currentMovieState() != finished) {

                    Timber.tag("MoviePlayer")
                    Timber.a("onMovieFinished calling start")

                    state.onFinished?.invoke(state.context)

                }

                val position = state.dataSource.currentPosition

                state.positionState.longValue = position

                // On end, progress is forced to 1 rather than computed from position and duration.
                state.progressState.floatValue = 1f

                finished
            }
            else -> null
        }

        Timber.tag("MoviePlayer")
        Timber.a(
            "playbackState = $playbackState, movieState: ${state.currentMovieState()} --> ${nextState ?: state.currentMovieState()} "
        )

        // IDLE, BUFFERING, READY and ENDED produce a new state; any other value leaves the current
        // one untouched.
        if (nextState != null) {

            state.stateFlow.value = nextState

        }
    }


    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {

        val state = state
        // The start and stop hooks follow playWhenReady, not isPlaying, so a paused request counts
        // as stopped even while buffering.
        if (playWhenReady) {

            state.onPlaybackStarted()
        } else {

            state.onPlaybackStopped()

        }
    }
}
