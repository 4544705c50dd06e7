/*
 * Asks the page view model to require closing after an error.
 */
package app.contentdetail

class MakeCloseRequiredAction(private val viewModel: ContentDetailPageViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.makeCloseRequiredOnError()
    }
}
