/*
 * Moves a content pager to its next page when invoked as a plain function. It looks up the id
 * stored for the page after the current index; if one exists, it notifies the current page, sets
 * navigation to NEXT and advances the index, otherwise it only logs.
 */
package app.contentdetail

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.media3.session.MediaController
import analytics.ContentType
import app.logging.Log
import kotlinx.coroutines.CoroutineScope

internal class NextContentAction(
    val nextContentIds: SnapshotStateMap<Int, String>,
    val navigationState: MutableState<ContentType>,
    val currentContentId: String,
    val currentPageIndex: MutableIntState,
    val contentUiModel: ContentDetailPageUiModel,
    val scope: CoroutineScope,
    val controller: MediaController?,
) : () -> Unit {

    override fun invoke() {
        // Keys are page indexes: at index 2 it looks up key 3, and a missing key means there is no
        // next content.
        val nextContentIndex = currentPageIndex.intValue + 1
        val nextContentId = nextContentIds[nextContentIndex]

        if (nextContentId != null) {
            // Runs before any state changes, so the current page is notified while the index still
            // points at it.
            ContentDetailPagerPage.notifyContentWillChange(
                contentUiModel = contentUiModel,
                scope = scope,
                controller = controller
            )

            Log.tag("ContentDetailScreenHost")
            Log.log("goNextContentInGroup: nextContentIdInGroup = $nextContentId")
            navigationState.value = ContentType.NEXT
            currentPageIndex.intValue = nextContentIndex
        } else {
            Log.tag("ContentDetailScreenHost")
            Log.log("goNextContentInGroup: Next content doesn't exist: current content id = $currentContentId")
        }
    }
}
