/*
 * Reports a one-based page number and the content id to the tracker each time display duration,
 * page index or thumbnail flag changes, but only if an adjusted index is in range.
 */
package app.contentdetail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.analytics.ContentTracker

@Composable
fun PageScrollEffect(
    state: ContentUiModel.MagazineSectionUiModel,
    pageScroller: ContentTracker,
) {
    LaunchedEffect(
        key1 = state.displayDuration,
        key2 = state.footerUiModel.pageIndex,
        key3 = state.hasThumbnail,
    ) {
        // A thumbnail shifts the index down by one, so a displayDuration of 0 gives -1 and nothing
        // is reported.
        val adjustedIndex = if (state.hasThumbnail) state.displayDuration - 1 else state.displayDuration
        if (adjustedIndex >= 0 && adjustedIndex < state.contentUrls.size) {
            val displayIndex = state.footerUiModel.pageIndex + 1
            pageScroller.reportError(displayIndex, state.contentId)
        }
    }
}
