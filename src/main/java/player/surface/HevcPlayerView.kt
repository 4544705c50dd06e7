/*
 * Composes an HEVC player view that plays a raw resource, passing player events to the caller
 * through a remembered callbacks object. Those events set surfaceCreated and playerStarted, and
 * the update step on each recomposition reads them to load the source once the surface exists and
 * no start has been reported.
 */
package player.surface

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import android.net.Uri
import com.obtarel.pokota.hevcplayerview.HEVCPlayerView
import java.lang.ref.WeakReference

@Composable
fun HevcPlayerView(
    url: Int,
    autoStart: Boolean = true,
    modifier: Modifier,
    onStart: ((Int) -> Unit)? = null,
    onFrame: ((Int) -> Unit)? = null,
    onFinish: (() -> Unit)? = null
) {
    val context = LocalContext.current

    // rememberUpdatedState lets the once-created callbacks call the latest lambdas passed in
    // without being rebuilt.
    val onPlayerStart = rememberUpdatedState(onStart)
    val onPlayerFrame = rememberUpdatedState(onFrame)
    val onPlayerFinish = rememberUpdatedState(onFinish)
    // Error and surface-destroyed listeners stay null, so those events only log.
    val onPlayerError = rememberUpdatedState<(() -> Unit)?>(null)
    val onPlayerSurfaceDestroyed = rememberUpdatedState<(() -> Unit)?>(null)
    val surfaceCreated = remember { mutableStateOf(false) }
    val playerStarted = remember { mutableStateOf(false) }

    val callbacks = remember {
        PlayerSurfaceCallbacks(
            playerStartListener = onPlayerStart,
            playerStarted = playerStarted,
            playerFrameListener = onPlayerFrame,
            playerFinishListener = onPlayerFinish,
            playerErrorListener = onPlayerError,
            playerSurfaceCreated = surfaceCreated,
            playerSurfaceDestroyedListener = onPlayerSurfaceDestroyed
        )
    }

    AndroidView(
        factory = {
            HEVCPlayerView(context).apply {
                // The player holds the callbacks weakly; remember keeps them reachable while this
                // composable stays in composition.
                player.listener = WeakReference(callbacks)
            }
        },
        modifier = modifier,
        // The view is discarded with its player, whose handler thread ends here.
        onRelease = { view -> view.player.handler.looper.quitSafely() },
        update = { view ->
            if (autoStart && surfaceCreated.value && !playerStarted.value) {
                // Playback starts only with autoStart on, a created surface and no start reported
                // yet. Loading the source starts it.
                view.setSource(Uri.parse("android.resource://${context.packageName}/$url"))
            }
        }
    )
}
