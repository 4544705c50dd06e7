package app.playback

import Mb.x_2
import app.di.AquavastBaseApplication

/**
 * session is the application the controller future is created from.
 */
class PlaybackRequest(
    val session: AquavastBaseApplication,
    val scope: x_2,
)
