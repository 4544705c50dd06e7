package app.soundcheck

import app.spot.SoundCheckInput

/**
 * Function that handles and dispatches click events for a [SoundCheckInput].
 */
internal class SpotClickHandler(
    private val onClick: (SoundCheckInput) -> Unit,
    private val spot: SoundCheckInput,
) : () -> Unit {
    /**
     * Binds one spot to the callback so a row can take a no-argument click action.
     */
    override fun invoke() {
        onClick.invoke(spot)
    }
}
