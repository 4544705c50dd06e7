package app.contentdetail

import androidx.compose.runtime.MutableState

/** Copies the playback speed into [scaleState] unless it is 1. */
internal class ScaleSyncJob(
    val source: MoviePlayerScaffoldUiModel,
    val scaleState: MutableState<Float>,
) {
    fun sync() {
        val speed = source.playbackSpeed
        // A speed of exactly 1 leaves the previous scale value in place.
        if (speed != 1f) {
            scaleState.value = speed
        }
    }
}
