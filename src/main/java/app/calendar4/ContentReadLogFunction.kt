/*
 * Wraps the view model's conditional read-log send as a suspending no-argument function value.
 */
package app.calendar4

import app.contentdetail.ContentDetailViewModel

private class ContentReadLogFunction(private val viewModel: ContentDetailViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.sendContentReadLogIfNeeded()
    }
}
