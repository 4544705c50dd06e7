/*
 * No-argument callback that always passes false to the given dismiss handler.
 */
package app.contentdetail

class DismissInformationPanelAction(private val onDismiss: (Boolean) -> Unit) : () -> Unit {
    override fun invoke() {
        onDismiss(false)
    }
}
