/*
 * Performs one seek step. It reads the seek direction from the VOD screen model, seeks the player
 * by that direction's offset, vibrates briefly, waits the polling interval, then calls
 * onSeekFinished.
 */
package app.contentdetail

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import app.content.playback.MoviePlayerState
import app.stepping.StepDirection
import kotlinx.coroutines.delay

class PlaybackVibrationCoroutine(
    private val uiModel: ContentDetailPageUiModel.PlayableContentUiModel,
    private val playerState: MoviePlayerState?,
    private val context: Context,
    private val onSeekFinished: () -> Unit
) {

    suspend fun run() {
        val state = uiModel as ContentDetailPageUiModel.PlayableContentUiModel.VodScreenUiModel
        // With no direction set the method returns before seeking, vibrating or calling
        // onSeekFinished.
        val dir: StepDirection = state.seekDirection ?: return

        // A null player state skips only the seek, so the vibration, delay and callback still run.
        playerState?.seekBy(dir.seekOffset())

        context.getSystemService(Vibrator::class.java)
            .vibrate(VibrationEffect.createWaveform(longArrayOf(0L, 4L), -1))

        delay(state.pollingIntervalMs)
        onSeekFinished()
    }
}
