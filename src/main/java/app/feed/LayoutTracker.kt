/*
 * Keeps a panel state's set of fully visible content items in step with the layout provider's
 * layout. When an item drops out of that set, the panel state records it. snapshotFlow emits after
 * snapshot changes, and emissions whose visible items have not changed are skipped.
 */
package app.feed

import androidx.compose.runtime.snapshotFlow
import app.home.ui.MoviePanelState
import app.content2.ContentData
import kotlinx.coroutines.flow.distinctUntilChangedBy

internal suspend fun LayoutTracker(layoutProvider: LayoutProvider, panelState: MoviePanelState) {
    snapshotFlow { layoutProvider.currentLayout() }
        .distinctUntilChangedBy { it.visibleItems }
        .collect {
            // The emitted value is not used, and the layout is read again here.
            val layoutInfo = layoutProvider.currentLayout()
            val contentItems = layoutInfo.visibleItems.mapNotNull { item ->
                (item.contentType as? ContentData)?.let { content ->
                    item to content
                }
            }
            if (contentItems.isEmpty()) {
                // With no content items visible, both the recorded state and the item set are
                // cleared.
                panelState.state = null
                panelState.items = emptySet()
            } else {
                // Keep items lying fully inside the viewport, or covering it when scrolled past the start.
                val visibleItems = contentItems.filter { (item, _) ->
                    when {
                        // Example with a viewport of 1000: offset -200 and size 1300 give 1100 >=
                        // 1000, so the item is kept, while offset 800 and size 500 give 1300 >
                        // 1000, so it is dropped.
                        item.offset < 0 -> item.size + item.offset >= layoutInfo.viewportSize
                        else -> (item.offset + minOf(item.size, layoutInfo.viewportSize)) <= layoutInfo.viewportSize
                    }
                }.mapNotNull { (item, content) ->
                    (item.key as? FeedSection.ContentFeed)?.feedId?.let { id ->
                        ContentItem(id, content)
                    }
                }
                // These are items visible last time but not now. The last of them in iteration
                // order becomes the state, and if there are none the state stays as it was.
                val hiddenItems = panelState.items - visibleItems
                if (hiddenItems.isNotEmpty()) {
                    panelState.state = hiddenItems.last()
                }
                panelState.items = visibleItems.toSet()
            }
        }
}
