package app.contentdetail

import app.actions.WebViewViewModel

/**
 * When enabled, releases the players through the web view view model and then runs onSuccess; when
 * disabled, does nothing.
 */
internal class ReleaseAndInvokeEffect(

    private val isEnabled: Boolean,

    private val player: WebViewViewModel,

    private val onSuccess: () -> Unit,

) {

    suspend operator fun invoke() {
        if (isEnabled) {
            player.releasePlayers()
            onSuccess()
        }
    }
}
