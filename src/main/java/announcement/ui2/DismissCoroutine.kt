/*
 * Asks the controller to dismiss with true; no-op if absent.
 */
package announcement.ui2

import app.ui.DismissController

internal class DismissCoroutine(private val controller: DismissController?) {
    suspend operator fun invoke() {
        controller?.dismiss(true)
    }
}
