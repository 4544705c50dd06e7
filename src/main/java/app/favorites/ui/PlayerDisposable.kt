/*
 * Cleanup for a Compose DisposableEffect: dispose detaches the lifecycle observer first and then
 * releases the player, so neither outlives the effect.
 */
package app.favorites.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer

class PlayerDisposable(
    val lifecycleOwner: LifecycleOwner,
    val observer: LifecycleEventObserver,
    val player: ExoPlayer
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
        player.release()
    }
}
