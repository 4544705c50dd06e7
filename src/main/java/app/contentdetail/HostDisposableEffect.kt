package app.contentdetail

import androidx.compose.runtime.DisposableEffectResult

/**
 * Disposal makes the same orientation and system bar calls as the full-screen Back handler, so
 * every way out of full screen restores them.
 */
internal class HostDisposableEffect(
    val changeRequestedOrientation: (requestOrientation: Int, isPortrait: Boolean) -> Unit,
    val onChangeSystemBarVisibility: (isVisible: Boolean) -> Unit,
) : DisposableEffectResult {

    // Resets the requested orientation and shows the system bars again.
    override fun dispose() {
        changeRequestedOrientation(1, false)
        onChangeSystemBarVisibility(true)
    }
}
