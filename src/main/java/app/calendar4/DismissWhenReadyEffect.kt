/*
 * Calls the current dismiss callback once closeRequiredOnError is true; the effect reruns only
 * when that flag changes, so each false-to-true change dismisses once.
 */
package app.calendar4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState

@Composable
internal fun DismissWhenReadyEffect(
    stateHolder: MutableState<HiddenEventsViewModel.UiState>,
    onDismissState: MutableState<() -> Unit>,
) {
    LaunchedEffect(stateHolder.value.closeRequiredOnError) {
        if (stateHolder.value.closeRequiredOnError) {
            onDismissState.value()
        }
    }
}
