/*
 * Adapts HEVC player surface events into Compose state and caller callbacks. Surface creation and
 * destruction toggle surfaceReady. Playback start, stop and error each pass the current DorveRen
 * to the matching callback. Errors are also recorded with the error reporter before the error
 * callback runs.
 */
package app.feed

import app.cydato.DorveRen
import app.cydato.Asset as DorveRenAsset
import app.error2.MessageException as ErrorReport
import com.obtarel.pokota.hevcplayerview.HEVCPlayerSurface
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import crash.CrashReporter as ErrorReporter
import timber.log.Timber

/**
 * The start and finish callbacks and the current item are State holders read when each event
 * fires, so the latest values are used. onErrorCallback and onSurfaceDestroyed are plain values
 * fixed at construction.
 */
internal class PlayerSurfaceListener(
    private val onStartCallback: State<((DorveRen) -> Unit)?>,
    private val currentItem: State<DorveRen>,
    private val onFinishCallback: State<((DorveRen) -> Unit)?>,
    private val errorReporter: ErrorReporter,
    private val onErrorCallback: ((DorveRen) -> Unit)?,
    private val surfaceReady: MutableState<Boolean>,
    private val onSurfaceDestroyed: (() -> Unit)?,
) : HEVCPlayerSurface.Listener {
    override fun onSurfaceCreated2() {
        Timber.d("onPlayerSurfaceCreated")
        surfaceReady.value = true
    }

    override fun onStopped() {
        Timber.d("onPlayerFinish")
        onFinishCallback.value?.invoke(currentItem.value)
    }

    override fun onError() {
        Timber.d("onPlayerError")
        val asset = currentItem.value.asset
        // The path is taken only from animation assets; the report always carries the asset id.
        val animationFilePath = (asset as? DorveRenAsset.Animation)?.animationFilePath ?: ""
        errorReporter.recordException(ErrorReport("Play failure: id=${asset.id}, path=$animationFilePath"))

        onErrorCallback?.invoke(currentItem.value)
    }

    override fun onStateChanged(state: Int) {
        Timber.d("onPlayerDrawFrame")
    }

    override fun onDurationKnown(durationMs: Int) {
        Timber.d("onPlayerStart")
        // The start callback fires when the duration becomes known, not when the surface is
        // created.
        onStartCallback.value?.invoke(currentItem.value)
    }

    override fun onSurfaceDestroyed2() {
        // surfaceReady is cleared before onSurfaceDestroyed runs, so that callback already sees
        // the surface as not ready.
        surfaceReady.value = false
        Timber.d("onPlayerSurfaceDestroyed")
        onSurfaceDestroyed?.invoke()
    }
}
