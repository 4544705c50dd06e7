/*
 * Moves a content pager back one page when the previous page's content id is known. The current
 * page comes from pageIndexState, and contentIdsByIndex maps page indexes to content ids. The
 * previous id is looked up at the current index minus one. On a hit,
 * ContentDetailPagerPage.notifyContentWillChange runs with the view model, scope and media
 * controller, and only then do the direction and index states change. On a miss, only a debug log
 * is written.
 */
package app.contentdetail

import analytics.ContentType
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.contentdetail.ContentDetailPagerPage
import kotlinx.coroutines.CoroutineScope
import androidx.media3.session.MediaController

class GoPreviousContentAction(private val contentIdsByIndex: SnapshotStateMap<Int, String>,
    private val contentState: MutableState<ContentType>, private val currentContentId: String, private val pageIndexState: MutableIntState
    , private val viewModel: ContentDetailPageUiModel, private val coroutineScope: CoroutineScope, private val mediaController: MediaController) : () -> Unit {

    override fun invoke() {
        val currentIndex = pageIndexState.intValue
        val prevIndex = currentIndex - 1

        // From index 0 the lookup key is -1, so the first page only logs unless the map holds an
        // entry for -1.
        val prevContentId = contentIdsByIndex[prevIndex]
        if (prevContentId != null) {
            ContentDetailPagerPage.notifyContentWillChange(viewModel, coroutineScope, mediaController)
            Log2.tag("ContentDetailScreenHost")
            Log2.debug("goPreviousContentInGroup: prevContentIdInGroup = $prevContentId")
            contentState.value = ContentType.PREV
            pageIndexState.intValue = prevIndex
        } else {
            Log2.tag("ContentDetailScreenHost")
            Log2.debug("goPreviousContentInGroup: Previous content doesn't exist: current content id = $currentContentId")
        }
    }
}
