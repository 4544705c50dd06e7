/*
 * Returns a composable lambda rather than composing at once; when invoked, it renders
 * CharacterScaffold with the given CharacterType and content inside TrackedContent for the given
 * ContentTracker.
 */
package app.widget

import androidx.compose.runtime.Composable
import app.analytics.ContentTracker
import app.analytics.TrackedContent
import app.nintendo.model.CharacterType

/**
 * Content inside CharacterScaffold.
 */
fun scaffoldContent(
    scaffoldState: ContentTracker,
    errorState: CharacterType,
    content: @Composable () -> Unit
): @Composable () -> Unit = {
    TrackedContent(scaffoldState) {
        CharacterScaffold(errorState, content)
    }
}
