/*
 * Reads the current save result once and passes it to the latest onFinish callback only when it is
 * non-null.
 */
package app.schedule2

import androidx.compose.runtime.State

private suspend fun ResultCollectorCoroutine(
    uiState: State<ScheduleViewModel.UiState>,
    onFinish: State<(ScheduleViewModel.UiState.SaveResult) -> Unit>
) {
    val result = uiState.value.result
    if (result != null) {
        onFinish.value(result)
    }
}
