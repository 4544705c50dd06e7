package app.playback

import kotlinx.coroutines.CoroutineDispatcher
import android.app.Application

/**
 * session is the application the controller future is created from.
 */
class PlaybackRequest(
    val session: Application,
    val scope: CoroutineDispatcher,
) {
    /** The dispatcher that session calls run on. */
    val dispatcher: CoroutineDispatcher get() = scope
}
