/*
 * Restarts the painter's load and then reports the request as consumed, doing nothing otherwise.
 */
package app.content.playback

import coil3.compose.AsyncImagePainter

suspend fun reloadEffect(
    reloadRequested: Boolean,
    state: AsyncImagePainter,
    onConsumed: () -> Unit
) {
    if (reloadRequested) {
        state.restart()
        onConsumed()
    }
}
