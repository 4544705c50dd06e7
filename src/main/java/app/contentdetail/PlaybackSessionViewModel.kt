/*
 * Keeps a media controller future and its resolved controller in a ViewModel that callers fill in
 * themselves. When the ViewModel is cleared it drops and releases both, and it also empties the
 * media items if playback was started.
 */
package app.contentdetail

import androidx.lifecycle.ViewModel
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.playback.PlaybackRequest
import androidx.media3.session.MediaController
import com.google.common.util.concurrent.ListenableFuture
import app.playback.ClearMediaItemsCoroutine

/**
 * Holds the controller future and its resolved controller across configuration changes.
 *
 * When [playbackStarted] is set, [onCleared] also runs [ClearMediaItemsCoroutine]
 * on the application scope.
 */
class PlaybackSessionViewModel(
    val applicationScope: CoroutineScope,
    val repository: PlaybackRequest,
) : ViewModel() {

    /**
     * Only ever set from outside. If it is left false, clearing the ViewModel skips the media-item
     * cleanup.
     */
    var playbackStarted = false
    var playbackSession: ListenableFuture<MediaController>? = null
    val playbackState = mutableStateOf<MediaController?>(null)

    override fun onCleared() {
        if (playbackStarted) {
            // Uses the application scope because viewModelScope is cancelled during onCleared,
            // which would stop the cleanup. The work switches to the repository's dispatcher.
            applicationScope.launch {
                withContext(repository.dispatcher) {
                    ClearMediaItemsCoroutine(repository).run()
                }
            }
        }
        playbackState.value = null
        // releaseFuture releases the controller if the future has resolved, or cancels the pending
        // connection if it has not.
        playbackSession?.let { MediaController.releaseFuture(it) }
        playbackSession = null
    }
}
