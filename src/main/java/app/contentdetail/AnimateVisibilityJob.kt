/*
 * Sets the player's volume to zero when the content reports mute on, and to full volume otherwise;
 * without player state nothing happens.
 */
package app.contentdetail

import app.content.playback.MoviePlayerState

class AnimateVisibilityJob(
    private val offsetHolder: MoviePlayerState?,
    private val visibilityProvider: ContentUiModel.PlayableContentUiModel,
) {

    fun run() {
        offsetHolder?.run {
            val isMuteOn = visibilityProvider.isMuteOn()
            player.setVolume(if (isMuteOn) 0.0f else 1.0f)
        }
    }
}
