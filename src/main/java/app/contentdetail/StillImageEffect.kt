package app.contentdetail

import androidx.compose.runtime.MutableState

/**
 * When enabled, dismisses the rating dialog as a start button click if visibleState.isTrueState()
 * holds, then runs onSuccess; when disabled, does nothing.
 */
internal class StillImageEffect(

    private val isEnabled: Boolean,

    private val onSuccess: () -> Unit,

    private val visibleState: MutableState<Boolean>,

    private val stillImageState: StateSetter,

    private val onCallback: (Int, Boolean?) -> Unit,

) {

    suspend operator fun invoke() {
        if (isEnabled) {
            if (visibleState.isTrueState()) {
                stillImageState.dismissRatingDialog(onCallback, onStartButtonClicked = true)
            }
            // onSuccess runs whether or not a dismissal happened.
            onSuccess()
        }
    }
}
