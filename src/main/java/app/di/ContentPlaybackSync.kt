package app.di

import com.jaldavan.aquavast.MainActivityViewModel

class ContentPlaybackSync(
    private val navigationIntentHolder: MainActivityViewModel,
    private val baasUserId: String?
) {
    suspend fun sync() {
        val playbackRequest = navigationIntentHolder.playbackStateStore.readPlaybackState()
        // 再生中のものと同じ ID なら何もしない
        if (baasUserId != null && baasUserId == playbackRequest?.contentId) return

        // Reached whenever baasUserId is null, no state was saved, or the ids differ.
        navigationIntentHolder.mediaSessionController.clearMediaItems()
    }

}
