/*
 * On long press, switches the player to 2x speed only when the UI model is a VodScreenUiModel and
 * the player reports PLAYING; otherwise, or with no player, nothing happens. It first calls
 * onPlaybackChanged with false, then changes the speed and vibrates briefly.
 */
package app.contentdetail

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.compose.runtime.State
import app.content.playback.MoviePlayerState

class LongPressStartAction(private val moviePlayer: MoviePlayerState?, private val onPlaybackChanged: (Boolean) -> Unit,
    private val context: Context,
    private val playerState: State<ContentUiModel.PlayableContentUiModel>,) : Function0<Unit> {
    override fun invoke() {
        moviePlayer?.let { p ->
            if (playerState.value is ContentUiModel.PlayableContentUiModel.VodScreenUiModel && p.currentPlaybackState() == MoviePlayerState.PipPlaybackAction.PLAYING) {

                onPlaybackChanged(false)
                p.setPlaybackSpeed(2.0f)

                // Short haptic tick when fast playback starts
                val vibrator = context.getSystemService(Vibrator::class.java)
                // The waveform waits 0 ms and then vibrates for 4 ms; the repeat index of -1 plays
                // it once.
                val timings = longArrayOf(0, 4)
                vibrator.vibrate(VibrationEffect.createWaveform(timings, -1))
            }
        }
    }
}
