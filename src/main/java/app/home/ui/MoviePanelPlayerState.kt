/*
 * Pairs a playback controller with a target item and a play switch.
 */
package app.home.ui

import app.list.PlaybackController

internal data class MoviePanelPlayerState(
    val playTargetItemId: String?,
    val player: PlaybackController,
    val playEnabled: Boolean
) {
    /**
     * Null whenever playEnabled is false, even when a target is set.
     */
    val enabledItemId: String? = playTargetItemId.takeIf { playEnabled }
}
