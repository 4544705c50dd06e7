/*
 * Shows a home animation either as a player surface inside an AndroidView or as a cropped remote
 * image, chosen by the UI data's state. A single remembered listener takes the start, finish,
 * error and surface-destroyed callbacks, and shares a surfaceAvailable flag with the updater that
 * pushes UI data into the view.
 */
package app.feed

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import app.cydato.DorveRen
import app.home.ui.HomeDorveRenUiData
import crash.LocalCrashlytics
import app.ui.components.RemoteImage

@Composable
fun DorveRen(
    modifier: Modifier,
    dorveRenUiData: HomeDorveRenUiData,
    onStart: ((DorveRen) -> Unit)?,
    onFinish: ((DorveRen) -> Unit)?,
    onError: ((DorveRen) -> Unit)?,
    onSurfaceDestroyed: () -> Unit
) {
    val animationState = dorveRenUiData.state
    val animation = dorveRenUiData.dorveRen

    // Updated-state holders let the once-created listener call the latest animation and start and
    // finish callbacks without being rebuilt.
    val currentAnimation = rememberUpdatedState(animation)
    val currentOnStart = rememberUpdatedState(onStart)
    val currentOnFinish = rememberUpdatedState(onFinish)

    val context: Context = LocalContext.current
    val analytics = LocalCrashlytics.current
    val surfaceAvailable = remember { mutableStateOf(false) }
    // Remembered without keys, so onError and onSurfaceDestroyed stay as they were passed on first
    // composition.
    val playerListener = remember {
        PlayerSurfaceListener(
            currentOnStart,
            currentAnimation,
            currentOnFinish,
            analytics,
            onError,
            surfaceAvailable,
            onSurfaceDestroyed
        )
    }

    // States other than Animation and Image render nothing here.
    if (animationState is HomeDorveRenUiData.AnimationState.Animation) {
        val playerFactory = remember(context) { PlayerSurfaceFactory(context, playerListener) }

        // Rebuilt whenever the UI data changes, so the view's update step receives the new data.
        val animationUpdater = remember(dorveRenUiData) {
            DorveRenUpdater(dorveRenUiData, surfaceAvailable)
        }

        // The view is discarded with its player, whose handler thread ends on release.
        AndroidView(playerFactory, modifier, onRelease = { it.player.handler.looper.quitSafely() }, update = animationUpdater)
    } else if (animationState is HomeDorveRenUiData.AnimationState.Image) {
        val imageUrl = animation.asset.url()
        RemoteImage(imageUrl, modifier, contentScale = ContentScale.Crop)
    }
}
