package app.compose.lambda

import androidx.compose.runtime.State
import app.compose.lambda.DetailViewModel.DetailUiState

class NavigateUpEffect(private val uiState: State<DetailUiState>, private val onNavigationUp: State<() -> Unit>) {
    fun run() {
        // The effect also runs when the flag turns false.
        if (uiState.value.shouldNavigateUp) {
            onNavigationUp.value()
        }
    }
}
