/*
 * Moves to the next content page only when a next content id is known. It first passes the UI
 * model, scope and media controller to markDismissed. It then launches GoNextPageCoroutine in the
 * given scope with the pager state and the page index. Without a next id it only logs the current
 * content id.
 */
package app.contentdetail

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.media3.session.MediaController
import app.page.PageContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Action that navigates to the next content item.
 */
class GoNextContentAction(
    private val nextContentId: String?,
    private val scope: CoroutineScope,
    private val contentId: String,
    private val uiModel: ContentDetailPageUiModel,
    private val mediaController: MediaController,
    private val contentUiModelState: MutableState<PageContent?>,
    private val pagerState: PagerState,
    private val pageIndex: Int,
) : () -> Unit {
    override fun invoke() {
        if (nextContentId != null) {
            markDismissed(uiModel, scope, mediaController)
            scope.launch(block = GoNextPageCoroutine(contentUiModelState, pagerState, pageIndex))
        } else {
            Timber.tag("ContentDetailScreenHost")
            Timber.d("goNextContent: Next content doesn't exist: current content id = $contentId")
        }
    }
}
