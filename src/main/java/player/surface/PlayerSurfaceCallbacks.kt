package player.surface

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.obtarel.pokota.hevcplayerview.HEVCPlayerSurface
import logging.Logger

/**
 * Holds State wrappers instead of lambdas, so each event invokes the listener current at that
 * moment.
 */
class PlayerSurfaceCallbacks(
    private val playerStartListener: State<((Int) -> Unit)?>,
    private val playerStarted: MutableState<Boolean>,
    private val playerFrameListener: State<((Int) -> Unit)?>,
    private val playerFinishListener: State<(() -> Unit)?>,
    private val playerErrorListener: State<(() -> Unit)?>,
    private val playerSurfaceCreated: MutableState<Boolean>,
    private val playerSurfaceDestroyedListener: State<(() -> Unit)?>,
) : HEVCPlayerSurface.e_2 {
    override fun a() {
        Logger.log("onPlayerSurfaceCreated")
        // HevcPlayerView's update block reads this flag before starting playback.
        playerSurfaceCreated.value = true
    }

    override fun b() {
        Logger.log("onPlayerFinish")
        playerFinishListener.value?.invoke()
    }

    override fun c() {
        Logger.log("onPlayerError")
        playerErrorListener.value?.invoke()
    }

    override fun d(frame: Int) {
        Logger.log("onPlayerDrawFrame, frame: $frame")
        playerFrameListener.value?.invoke(frame)
    }

    override fun e(duration: Int) {
        Logger.log("onPlayerStart")
        // The start listener runs before playerStarted becomes true.
        playerStartListener.value?.invoke(duration)
        playerStarted.value = true
    }

    override fun f() {
        // Cleared before notifying, so the destroyed listener already sees the surface as gone.
        playerSurfaceCreated.value = false
        Logger.log("onPlayerSurfaceDestroyed")
        playerSurfaceDestroyedListener.value?.invoke()
    }
}
