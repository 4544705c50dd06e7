package app.di

import app.playback.clearMediaItems
import app.playback.readPlaybackState
import com.jaldavan.aquavast.MainActivityViewModel

internal class ContentPlaybackSync(
    private val navigationIntentHolder: MainActivityViewModel,
    private val baasUserId: String?
) {
    suspend fun sync() {
        val playbackRequest = readPlaybackState(navigationIntentHolder.userSettingsProvider)
        // 再生中のものと同じ ID なら何もしない
        if (baasUserId != null && baasUserId == playbackRequest?.contentId) return

        // Reached whenever baasUserId is null, no state was saved, or the ids differ.
        clearMediaItems(navigationIntentHolder.preferenceStore)
    }

}
