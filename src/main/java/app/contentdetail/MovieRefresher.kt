/*
 * refresh does nothing unless forceRefresh is set; then it calls
 * MoviePageScreen.dismissRatingDialogIfShown with loadAction, stateHolder, session and true, and
 * afterwards onDone.
 */
package app.contentdetail

import androidx.compose.runtime.MutableState

class MovieRefresher(
    val forceRefresh: Boolean,
    val onDone: () -> Unit,
    val stateHolder: MutableState<MoviePlayerUiState>,
    val session: StateSetter,
    val loadAction: (Int, Boolean) -> Unit,
) {
    fun refresh() {
        if (forceRefresh) {
            MoviePageScreen.dismissRatingDialogIfShown(loadAction, stateHolder, session, true)
            onDone()
        }
    }
}
