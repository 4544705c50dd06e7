/*
 * Describes how one DorveRen appears on the home screen: playback flags, plus whether it shows as
 * a still image or as an animation file. Image never reports playing, and Animation reports the
 * flag it was built with.
 */
package app.home.ui

import app.cydato.DorveRen
import java.io.File

data class HomeDorveRenUiData(
    val playWhenReady: Boolean,
    val playEnabled: Boolean,
    val dorveRen: DorveRen,
    val state: AnimationState
) {
    sealed class AnimationState {
        abstract fun isPlaying(): Boolean
        data object Image : AnimationState() {
            override fun isPlaying(): Boolean = false
        }

        data class Animation(val file: File, private val isPlaying: Boolean) : AnimationState() {
            private val isPlayingSnapshot = isPlaying
            override fun isPlaying(): Boolean = isPlayingSnapshot
        }
    }
}
