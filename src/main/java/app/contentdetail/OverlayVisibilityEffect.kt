/*
 * Runs as a suspendable effect against a single section model and reports each change through the
 * visibility listener.
 */
package app.contentdetail

import app.contentdetail.ContentDetailUiModel.MagazineSectionUiModel
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import timber.log.Timber

// Shows the overlay, waits for the section's display duration, then hides it again
class OverlayVisibilityEffect(
    private val state: MagazineSectionUiModel,
    private val onVisibilityChanged: (Boolean) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // While the model is in a dialog state, the overlay is left untouched and no listener call
        // is made.
        if (ContentDetailUiModel.hasDialogState(state)) {
            return
        }

        Timber.tag("ContentDetailMagazineSection").d("overlay visibility: -> true")

        onVisibilityChanged(true)

        val duration = state.displayDuration.toDuration(DurationUnit.SECONDS)
        // For example, a displayDuration of 5 waits five seconds. If the calling coroutine is
        // cancelled during this wait, the false call below never runs.
        delay(duration)

        Timber.tag("ContentDetailMagazineSection").d("overlay visibility: -> false")

        onVisibilityChanged(false)
    }
}
