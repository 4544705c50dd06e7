package app.contentdetail

import app.content.playback.MoviePlayerState
import timber.log.Timber

class MovieReloader(val needReload: Boolean, val movie: MoviePlayerState?, val onReady: () -> Unit) {
    fun reload() {
        // A null movie skips both prepare steps, but onReady still runs whenever needReload is
        // true.
        if (needReload) {
            Timber.Default.log("needReloadMovie: calling prepareMovie again.")
            movie?.prepareMovie()
            // Prepare the player again only when it currently accepts that command.
            movie?.player?.let { if (it.E(2)) it.b() }
            onReady()
        }
    }
}
