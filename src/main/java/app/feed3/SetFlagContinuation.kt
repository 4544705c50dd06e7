/*
 * Sets the flag to true only while the UI state says the about-news dialog was never opened.
 */
package app.feed3

import androidx.compose.runtime.MutableState

internal class SetFlagContinuation(
    private val state: NewsFeedViewModel.UiState,
    private val flag: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        if (!state.hasOpenedAboutNewsDialog) {
            flag.value = true
        }
    }
}
