/*
 * Builds a no-argument callback that leaves full-screen mode through exitFullScreen. It passes the
 * captured toggle callback, player UI state and section state setter, and marks the exit as not
 * started by the user.
 */
package app.contentdetail

import androidx.compose.runtime.MutableState

fun interface ExitFullScreenAction : () -> Unit {

    companion object {
        operator fun invoke(
            contentDetailSectionState: StateSetter,
            onPlayToggled: (Int, Boolean) -> Unit,
            shouldShowRatingDialog: MutableState<MoviePlayerUiState>,
        ): ExitFullScreenAction {
            return ExitFullScreenAction {
                exitFullScreen(onPlayToggled, shouldShowRatingDialog, contentDetailSectionState, userExited = false)
            }
        }
    }
}
