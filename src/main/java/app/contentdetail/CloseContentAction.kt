/*
 * Callback that sets the view model's playbackStarted flag to true before running the given close
 * handler.
 */
package app.contentdetail

class CloseContentAction(private val viewModel: ContentDetailViewModel, private val onClose: () -> Unit) : () -> Unit {
    override fun invoke() {
        viewModel.playbackStarted = true
        onClose()
    }
}
