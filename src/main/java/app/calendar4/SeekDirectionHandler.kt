/*
 * Adapts the view model's seek-direction update into a function value that forwards each
 * SeekDirection unchanged.
 */
package app.calendar4

import app.contentdetail.ContentDetailViewModel
import app.stepping.SeekDirection

private class SeekDirectionHandler(
    private val viewModel: ContentDetailViewModel
) : (SeekDirection) -> Unit {
    override fun invoke(seekDirection: SeekDirection) {
        viewModel.onUpdateSeekDirection(seekDirection)
    }
}
