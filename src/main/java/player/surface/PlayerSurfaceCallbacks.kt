/*
 * Receives player events, logs each one, forwards it to the current caller lambda if there is one,
 * and keeps the surface-created and started flags that HevcPlayerView reads to decide when to load
 * the source.
 */
package player.surface

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.obtarel.pokota.hevcplayerview.HEVCPlayerSurface
import logging.Logger

class PlayerSurfaceCallbacks(
    private val playerStartListener: State<((Int) -> Unit)?>,
    private val playerStarted: MutableState<Boolean>,
    private val playerFrameListener: State<((Int) -> Unit)?>,
    private val playerFinishListener: State<(() -> Unit)?>,
    private val playerErrorListener: State<(() -> Unit)?>,
    private val playerSurfaceCreated: MutableState<Boolean>,
    private val playerSurfaceDestroyedListener: State<(() -> Unit)?>,
) : HEVCPlayerSurface.Listener {
    override fun onSurfaceCreated2() {
        Logger.logMessage("onPlayerSurfaceCreated")
        // Setting this state triggers recomposition, which lets the update step start playback.
        playerSurfaceCreated.value = true
    }

    override fun onStopped() {
        Logger.logMessage("onPlayerFinish")
        playerFinishListener.value?.invoke()
    }

    override fun onError() {
        Logger.logMessage("onPlayerError")
        playerErrorListener.value?.invoke()
    }

    override fun onStateChanged(frame: Int) {
        Logger.logMessage("onPlayerDrawFrame, frame: $frame")
        playerFrameListener.value?.invoke(frame)
    }

    override fun onDurationKnown(duration: Int) {
        Logger.logMessage("onPlayerStart")
        playerStartListener.value?.invoke(duration)
        // The flag is set after the listener runs and blocks any further source load from update.
        playerStarted.value = true
    }

    override fun onSurfaceDestroyed2() {
        // Cleared before the listener runs, so update will not load a source until a new surface
        // is created.
        playerSurfaceCreated.value = false
        Logger.logMessage("onPlayerSurfaceDestroyed")
        playerSurfaceDestroyedListener.value?.invoke()
    }
}
