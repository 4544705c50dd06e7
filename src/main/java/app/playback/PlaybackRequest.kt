package app.playback

import kotlinx.coroutines.CoroutineDispatcher
import app.di.AquavastBaseApplication

/**
 * session is the application the controller future is created from.
 */
class PlaybackRequest(
    val session: AquavastBaseApplication,
    val scope: CoroutineDispatcher,
)
