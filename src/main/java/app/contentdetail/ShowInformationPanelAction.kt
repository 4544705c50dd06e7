/*
 * Wraps the given no-argument callback as a ShowInformationPanelAction and adds no behavior.
 */
package app.contentdetail

fun interface ShowInformationPanelAction : () -> Unit {

    companion object {
        fun create(onPlayToggled: () -> Unit): ShowInformationPanelAction =
            ShowInformationPanelAction(onPlayToggled)
    }
}
