/*
 * Only for PLAYING: waits 2.5 seconds, then sets isPlaying to false. Any other state returns at
 * once.
 */
package app.npf2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun resetPlayingAfterDelay(
    state: AlarmViewModel.PlaybackState,
    isPlaying: MutableState<Boolean>,
) {
    if (state == AlarmViewModel.PlaybackState.PLAYING) {
        delay(2_500L)
        isPlaying.value = false
    }
}
