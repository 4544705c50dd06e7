/*
 * sync copies isSeekDirectionDefault into targetState only while checkedState is false, and leaves
 * targetState unchanged otherwise.
 */
package app.contentdetail

import androidx.compose.runtime.MutableState

class StateSyncer(
    val ratingState: MoviePlayerScaffoldUiModel,
    val checkedState: MutableState<Boolean>,
    val targetState: MutableState<Boolean>,
) {
    fun sync() {
        if (!checkedState.value) {
            targetState.value = ratingState.isSeekDirectionDefault
        }
    }
}
