/*
 * Drives one ExoPlayer for one panel at a time. loadRequest first hands the new panel to
 * replaceCurrent, which holds a coroutine Mutex while it stops the player, removes the old panel's
 * listener and first media item, and records the new panel. Then, if the panel has not finished
 * playing, loadRequest builds an HTTP-backed media source from its url, prepares the player, seeks
 * to the saved offset, starts playback and attaches the panel's listener. This setup runs after
 * the lock is released.
 */
package app.list

import android.content.Context
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import kotlinx.coroutines.sync.Mutex

class PlaybackController(val player: ExoPlayer, val context: Context) {
    /**
     * Panel whose listener may be on the player; it is null until the first replaceCurrent.
     */
    var current: TargetPanel? = null
    val mutex = Mutex()

    suspend fun loadRequest(panel: TargetPanel) {
        replaceCurrent(panel)
        if (!panel.alreadyPlayFinished) {
            val url = panel.url
            val uri = Uri.parse(url)
            uri.host
            val dataSourceFactory: DefaultHttpDataSource.Factory = DefaultHttpDataSource.Factory()
            val factory: DefaultMediaSourceFactory = DefaultMediaSourceFactory(context)
            factory.setDataSourceFactory(dataSourceFactory)
            val hlsSourceFactory: DefaultMediaSourceFactory = factory
            val m3u8MediaSource: MediaSource = hlsSourceFactory.createMediaSource(MediaItem.fromUri(url))
            player.setMediaSource(m3u8MediaSource)
            player.prepare()
            // The seek follows prepare, so playback resumes from the panel's saved position in
            // milliseconds.
            player.seekTo(panel.seekOffset)
            player.playWhenReady = true
            // The listener is added last, and only for panels that actually load; replaceCurrent
            // removes it again when the next panel arrives.
            player.addListener(panel.playListener)
        }
    }

    // Detaches the previously active panel from the player before remembering the new one
    suspend fun replaceCurrent(panel: TargetPanel?) {
        val mutex = this.mutex
        mutex.lock()
        try {
            current?.let {
                player.stop()
                player.removeListener(it.playListener)
                player.removeMediaItem(0)
            }
            this.current = panel;
        } finally {
            mutex.unlock()
        }
    }

    /**
     * The alreadyPlayFinished flag makes loadRequest skip all player setup while still making this
     * panel current.
     */
    data class TargetPanel(
        val id: String,
        val url: String,
        val playListener: Player.Listener,
        val seekOffset: Long,
        val alreadyPlayFinished: Boolean
    )
}
