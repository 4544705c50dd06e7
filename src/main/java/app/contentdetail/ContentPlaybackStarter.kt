package app.contentdetail

import android.content.Context
import com.jaldavan.aquavast.feature.content.ContentPlaybackService
import kotlinx.coroutines.guava.await

/** Connects to [ContentPlaybackService] and publishes the resolved controller to the view model. */
internal class ContentPlaybackStarter(
    val context: Context,
    val sessionHolder: PlaybackSessionViewModel,
) {
    suspend fun start() {
        val session = ContentPlaybackService.buildMediaController(context)
        // The future is stored before awaiting, so onCleared can pass it to I3.r_2.i0 even if the
        // await never completes.
        sessionHolder.playbackSession = session
        val controller = session.await()
        sessionHolder.playbackState.value = controller
    }
}
