/*
 * Adapts a JS bridge callback event into a call to MoviePageScreen's onPreJSBridgeCallback. It
 * forwards the player UI state holder, the StateSetter and the pre-callback handler given at
 * construction.
 */
package app.contentdetail

import androidx.compose.runtime.MutableState
import contentdetail.ContentJSBridgeCallback

class PreJsBridgeCallbackHandler(
    private val playerState: MutableState<MoviePlayerUiState>,
    private val contentJsBridgeCallback: StateSetter,
    private val onPreCallback: (Int, Boolean) -> Unit
) : (ContentJSBridgeCallback) -> Unit {
    override fun invoke(event: ContentJSBridgeCallback) {
        MoviePageScreen.Companion.onPreJSBridgeCallback(playerState, contentJsBridgeCallback, onPreCallback, event)
    }
}
