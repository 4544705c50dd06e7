/*
 * Returns a suspend effect block that asks the dialog state to load contents only when the current
 * page's list is null or empty.
 */
package app.feed2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

fun CheckFavoriteEffect(
    state: SubmitDialogState,
    uiState: MutableState<SubmitDialogState.SubmitState>,
): suspend CoroutineScope.() -> Unit = {
    val v = uiState.value.contentPage?.contents
    if (v == null || v.isEmpty()) {
        state.loadContents()
    }
}
