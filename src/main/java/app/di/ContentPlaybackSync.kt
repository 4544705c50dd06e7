package app.di

import app.playback.ClearMediaItemsCoroutine
import app.playback.readPlaybackState
import com.jaldavan.aquavast.MainActivityViewModel
import kotlinx.coroutines.withContext

internal class ContentPlaybackSync(
    private val navigationIntentHolder: MainActivityViewModel,
    private val baasUserId: String?
) {
    suspend fun sync() {
        // The media controller is used on the request's dispatcher (the main thread it belongs to).
        val request = navigationIntentHolder.userSettingsProvider
        val playbackRequest = withContext(request.dispatcher) { readPlaybackState(request) }
        // 再生中のものと同じ ID なら何もしない
        if (baasUserId != null && baasUserId == playbackRequest?.contentId) return

        // Reached whenever baasUserId is null, no state was saved, or the ids differ.
        val store = navigationIntentHolder.preferenceStore
        withContext(store.dispatcher, ClearMediaItemsCoroutine(store))
    }

}
