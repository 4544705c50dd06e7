/*
 * Tears down one of two kinds of resource when a disposable effect leaves composition, picking the
 * branch from `kind` and casting `target` to the matching type. A target of the wrong type throws
 * a cast exception at dispose time.
 */
package app.contentdetail

import androidx.compose.runtime.DisposableEffectResult

class DisposableCallback(
    private val kind:Int,
    private val target:Any?
) : DisposableEffectResult {
    // kind 0 releases the playback session; any other kind disposes the orientation owner
    override fun dispose() {
        when(kind) {
            0 -> {
                val viewModel = target as PlaybackSessionViewModel
                // The observed playback state is cleared before the session is released, and the
                // session field is nulled afterwards, so a second dispose finds no session and
                // releases nothing.
                viewModel.playbackState.value = null
                val session = viewModel.playbackSession
                if (session != null) {
                    release(session)
                }
                viewModel.playbackSession = null
            }
            else -> {
                val orientationOwner = target as ScreenOrientationOwner
                var current = orientationOwner
                // The orientation owner is disposed first, then the owner object it holds.
                current.dispose()
                current.owner.dispose()
            }
        }
    }
}
