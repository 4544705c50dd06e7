/*
 * Shows every overlay, waits displayDuration seconds, then hides all overlays except the bottom
 * action button. Nothing happens while the model has a dialog state.
 */
package app.contentdetail

import timber.log.Timber
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay

class OverlayVisibilityEffect2(
    private val uiModel: StillImageSectionUiModel,
    private val setAllOverlayVisible: (Boolean) -> Unit,
    private val setOverlayExceptBottomButtonVisible: (Boolean) -> Unit
) {
    suspend operator fun invoke() {
        uiModel.let {
            val hasDialogState = it.hasDialogState()
            if (hasDialogState) return

            Timber.tag("ContentDetailStillImageSection")
            Timber.d("all overlay visibility: -> true")
            setAllOverlayVisible(true)

            // For example, a displayDuration of 5 hides the overlays after five seconds. If the
            // calling coroutine is cancelled during the wait, the hide step never runs.
            delay(it.displayDuration.toDuration(DurationUnit.SECONDS))

            Timber.tag("ContentDetailStillImageSection")
            Timber.d("overlay except bottom action button visibility: -> false")
            setOverlayExceptBottomButtonVisible(false)
        }
    }
}
