/*
 * When reloadImage is true, logs the image URL, restarts the image controller and then calls
 * onReload so the caller can clear the request. When it is false, nothing happens.
 */
package app.contentdetail

import app.ui.ContentSize
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class ReloadStillImageEffect(
    private val reloadImage: Boolean,
    private val state: StreamingEndImageUiModel,
    private val controller: ContentSize,
    private val onReload: () -> Unit
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (reloadImage) {
            Timber.tag("StreamingEndImage")
            Timber.d("Reloading image: ${state.imageUrl}")
            controller.restart()
            onReload()
        }
    }
}
