/*
 * Plays a raw resource video on a loop inside Compose, or shows a gray placeholder of the same
 * aspect ratio in preview mode. The player is built once per composition, and an observer starts
 * and pauses it on lifecycle events. PlayerDisposable tears it down when the effect leaves or the
 * lifecycle owner changes. An AndroidView hosts the PlayerView.
 */
package app.favorites.ui

import android.content.ContentResolver
import android.net.Uri
import androidx.annotation.RawRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

@Composable
fun VideoPlayer(@RawRes resId: Int, playWhenReady: Boolean) {
    val isPreview = LocalInspectionMode.current
    if (isPreview) {
        Box(modifier = Modifier.fillMaxWidth().aspectRatio(3.567073f).background(Color.LightGray, RectangleShape))
        return
    }

    Box(contentAlignment = Alignment.TopStart) {
        // Reserves the video's height inside the container
        Box(modifier = Modifier.fillMaxWidth().aspectRatio(3.567073f))
        val lifecycleOwner = LocalLifecycleOwner.current
        val context = LocalContext.current
        // Remembered without keys, so a later change of resId rebuilds neither the uri nor the
        // player.
        val uri = remember {
            Uri.Builder()
                .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(context.packageName)
                .appendPath(resId.toString())
                .build()
        }
        val player = remember {
            ExoPlayer.Builder(context).build().apply {
                setMediaItem(MediaItem.fromUri(uri))
                repeatMode = Player.REPEAT_MODE_ALL
                prepare()
            }
        }
        // The observer and the update lambda read this state, so they see the newest playWhenReady
        // without restarting the effect.
        val playWhenReadyState = rememberUpdatedState(playWhenReady)
        DisposableEffect(lifecycleOwner) {
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    // Start only plays when playWhenReady is true, while stop always pauses, so a
                    // stopped screen does not keep playing.
                    Lifecycle.Event.ON_START -> if (playWhenReadyState.value) player.play()
                    Lifecycle.Event.ON_STOP -> player.pause()
                    else -> Unit
                }
            }
            lifecycleOwner.lifecycle.addObserver(observer)
            // Returning this result makes dispose remove the observer and release the player when
            // the effect ends.
            PlayerDisposable(lifecycleOwner, observer, player)
        }
        // The factory attaches the remembered player once, and update reruns when the state it
        // reads changes, pushing the current playWhenReady into the player.
        AndroidView(
            factory = { viewContext -> PlayerView(viewContext).apply { this.player = player } },
            modifier = Modifier.fillMaxWidth().wrapContentHeight().background(Color.Transparent, RectangleShape),
            update = { view -> view.player?.playWhenReady = playWhenReadyState.value }
        )
    }
}
