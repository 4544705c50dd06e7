/*
 * Adapts a no-argument callback that passes both view models and the close callback to
 * ContentDetailPagerPage.onCloseOnError.
 */
package app.contentdetail

class CloseOnErrorAction(private val pageViewModel: ContentDetailPageViewModel, private val
detailViewModel: ContentDetailViewModel,
    private val onCloseRequired: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        ContentDetailPagerPage.onCloseOnError(pageViewModel, detailViewModel, onCloseRequired)
    }
}
