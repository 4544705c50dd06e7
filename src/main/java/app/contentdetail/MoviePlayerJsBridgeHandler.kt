/*
 * Adapts a JS bridge callback event into a call to MoviePageScreen's onPostJSBridgeCallback. The
 * full-screen and mute change handlers and the player state it was built with are passed along.
 */
package app.contentdetail

import app.content.playback.MoviePlayerState
import contentdetail.ContentJSBridgeCallback

class MoviePlayerJsBridgeHandler(
    private val onFullScreenChange: (Boolean) -> Unit,
    private val onMuteChange: (Boolean) -> Unit,
    private val playerState: MoviePlayerState
) : (ContentJSBridgeCallback) -> Unit {
    override fun invoke(event: ContentJSBridgeCallback) {
        MoviePageScreen.Companion.onPostJSBridgeCallback(onFullScreenChange, onMuteChange, playerState, event)
    }
}
