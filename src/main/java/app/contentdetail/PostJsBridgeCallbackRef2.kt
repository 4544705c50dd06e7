/*
 * Captures play and pause handlers and the player state, and forwards each bridge callback with
 * them to MoviePageScreen.onPostJSBridgeCallback.
 */
package app.contentdetail

import app.content.playback.MoviePlayerState
import contentdetail.ContentJSBridgeCallback

internal class PostJsBridgeCallbackRef2(
    private val onPlay: (Boolean) -> Unit,
    private val onPause: (Boolean) -> Unit,
    private val playerState: MoviePlayerState,
) : (ContentJSBridgeCallback) -> Unit {
    override fun invoke(callback: ContentJSBridgeCallback) {
        MoviePageScreen.onPostJSBridgeCallback(onPlay, onPause, playerState, callback)
    }
}
