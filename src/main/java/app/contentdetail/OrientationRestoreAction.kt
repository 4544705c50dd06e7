/*
 * Callback that dismisses any rating dialog through the movie page screen helper, passing the
 * shared UI state and controller, then runs `onClose`.
 */
package app.contentdetail

import androidx.compose.runtime.MutableState

class OrientationRestoreAction(
    private val onClose: () -> Unit,
    private val orientationState: MutableState<MoviePlayerUiState>,
    private val screenController: StateSetter,
    private val onOrientationChanged: (Int, Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        // This runs before `onClose` so the dialog is handled while the screen state is still in
        // place.
        MoviePageScreen.dismissRatingDialogIfShown(onOrientationChanged, orientationState, screenController, true)
        onClose()
    }
}
