/*
 * Passes the modifier, error state and listener to ErrorContent, reordering the arguments so the
 * modifier comes last.
 */
package app.contentdetail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.content.playback.ErrorContent
import app.error2.ErrorState
import app.ui.components.ErrorUiListener

object ErrorStateLambda {
    @Composable
    operator fun invoke(modifier: Modifier, errorState: ErrorState, errorUiListener: ErrorUiListener) {
        ErrorContent(errorState, errorUiListener, modifier)
    }
}
