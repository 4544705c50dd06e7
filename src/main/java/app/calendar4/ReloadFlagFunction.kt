/*
 * Packs three no-argument actions into one callable: clear the hidden-events error and reload,
 * clear the detail reload flag, or navigate back from player controls.
 */
package app.calendar4

import contentdetail.ContentDetailViewModel
import kotlinx.coroutines.flow.update
import navigation.navigateBack
import player.PlayerControls

// kind selects which bound action runs on invoke
internal class ReloadFlagFunction(
    private val kind: Int,
    private val receiver: Any,
) : () -> Unit {
    /**
     * Only kind 1 has a typed constructor. Any other kind needs the primary constructor with a
     * matching receiver, or the cast throws.
     */
    constructor(viewModel: ContentDetailViewModel) : this(1, viewModel)

    override fun invoke() {
        when (kind) {
            0 -> {
                val viewModel = receiver as HiddenEventsViewModel
                // The error flag is cleared before the refresh starts.
                viewModel.mutableUiState.update { oldValue ->
                    oldValue.copy(hasError = false)
                }
                viewModel.refreshHiddenEvents()
            }
            1 -> {
                (receiver as ContentDetailViewModel).mutableUiState.update { current ->
                    current.copy(needReloadWebUrl = false)
                }
            }
            else -> navigateBack(receiver as PlayerControls)
        }
    }
}
