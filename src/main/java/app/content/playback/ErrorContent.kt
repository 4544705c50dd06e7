/*
 * Shows a full-size error screen by passing the error state and listener straight to
 * ShowErrorState.
 */
package app.content.playback

import app.error2.ErrorState
import app.ui.components.ErrorUiListener
import app.ui.components.ShowErrorState
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ErrorContent(
    errorState: ErrorState,
    errorUiListener: ErrorUiListener,
    modifier: Modifier = Modifier
) {
    // fillMaxSize is chained after the caller's modifier, so it stretches to whatever space that
    // modifier leaves.
    ShowErrorState(
        errorUiListener = errorUiListener,
        modifier = modifier.fillMaxSize(),
        errorState = errorState,
    )
}
