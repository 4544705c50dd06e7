/*
 * Captures the pre-callback handler, the movie UI state and a state setter, and forwards each
 * bridge callback to MoviePageScreen.onPreJSBridgeCallback.
 */
package app.contentdetail

import androidx.compose.runtime.MutableState
import contentdetail.ContentJSBridgeCallback

internal class PreJsBridgeCallbackRef2(
    private val onPreCallback: (Int, Boolean) -> Unit,
    private val movieState: MutableState<MoviePlayerUiState>,
    private val bridgeTarget: StateSetter,
) : (ContentJSBridgeCallback) -> Unit {
    override fun invoke(callback: ContentJSBridgeCallback) {
        // The argument order here differs from the constructor's.
        MoviePageScreen.onPreJSBridgeCallback(movieState, bridgeTarget, onPreCallback, callback)
    }
}
