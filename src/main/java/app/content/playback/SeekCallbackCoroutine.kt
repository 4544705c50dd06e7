/*
 * Builds a suspend block that wraps position in a SeekPosition and passes it to onSeek, if onSeek
 * is present.
 */
package app.content.playback

import kotlinx.coroutines.CoroutineScope
import androidx.media3.exoplayer.ExoPlayerImplInternal.SeekPosition

fun SeekCallbackCoroutine(
  onSeek: ((SeekPosition) -> Unit)?,
  position: Long
): suspend CoroutineScope.() -> Unit = {
    onSeek?.invoke(SeekPosition(position))
}
