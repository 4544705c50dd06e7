/*
 * Clears the playback controller's current item when no item is enabled, and otherwise does
 * nothing.
 */
package app.feed

import app.home.ui.MoviePanelPlayerState
import app.list.PlaybackController

internal suspend fun ScheduleRefresher(stateHolder: MoviePanelPlayerState, refresher: PlaybackController) {
    if (stateHolder.enabledItemId == null) {
        refresher.replaceCurrent(null)
    }
}
