/*
 * Passes the current state's result to onResult only when that state reports isReady.
 */
package app.npf2

import androidx.compose.runtime.MutableState

fun notifyOnStateEffect(
    stateRef: MutableState<AlarmViewModel.UiState>,
    onResult: MutableState<(Any?) -> Unit>,
) {
    val snapshot = stateRef.value
    if (snapshot.isReady) {
        onResult.value(snapshot.result)
    }
}
