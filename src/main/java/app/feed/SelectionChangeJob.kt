/*
 * Passes the current animation to onChange only while it is visible and the animation has an
 * asset; otherwise nothing is called.
 */
package app.feed

import androidx.compose.runtime.State
import app.cydato.DorveRen

fun selectionChangeJob(
    state: HomeViewModel.UiState,
    onChange: (DorveRen?) -> Unit,
    visible: State<Boolean>
) {
    if (visible.value) {
        state.dorveRenUiData?.dorveRen?.let { animation ->
            if (animation.asset != null) {
                onChange(animation)
            }
        }
    }
}
