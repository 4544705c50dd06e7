/*
 * Item body for a lazy list of content items. For the item at index it builds a typed panel: a
 * movie panel for MOVIE assets and an image panel for anything else. That panel goes to
 * ContentItemWithState or AnimatedContentItem together with the list state, the generation
 * counter, the actions and whether this item is the active one. A divider follows each item except
 * the one at the last index of ids. Change bits for scope and index are settled first so that an
 * unchanged item can be skipped.
 */
package app.list

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.content2.AssetType
import app.home.ui.ContentItem
import app.content2.ContentPanel
import app.feed.FeedActions
import app.home.ui.MoviePanelPlayerState
import app.home.ui.MoviePanelState
import app.widget.FeedDivider
import kotlin.jvm.internal.Lambda

class ListItemContent(
    val items: List<ContentItem>,
    val itemState: MoviePanelState,
    val lazyListState: LazyListState,
    val generation: GenerationCounter,
    val actions: FeedActions,
    val viewModel: MoviePanelPlayerState,
    val ids: List<Any?>,
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, flags: Int) {
        var flags = flags
        // When the caller left the scope bits (0x6) or index bits (0x30) undecided, the composer
        // compares the value and sets the changed bit (0x4 or 0x20) or the same bit (0x2 or 0x10).
        if ((flags and 0x6) == 0) {
            flags = flags or if (composer.changed(scope)) 0x4 else 0x2
        }
        if ((flags and 0x30) == 0) {
            flags = flags or if (composer.changed(index)) 0x20 else 0x10
        }
        if (composer.shouldExecute((flags and 0x93) != 0x92, flags and 0x1)) {
            val movie = items[index]
            val key = flags and 0x7E
            composer.startReplaceableGroup(-1154856487)
            // Only the item whose id matches the value in itemState is active; while that value is
            // null, no item is active.
            val active = movie.id == itemState.state.value?.id
            val typedItem: ContentPanel = if (movie.asset.type == AssetType.MOVIE) {
                ContentPanel.MoviePanel(movie.id, movie.asset.url, movie.asset.width, movie.asset.height, movie.asset.staticImageUrl, movie.topText, movie.middleText, movie.title, movie.categoryColor, movie.titleColor, movie.isNews)
            } else {
                ContentPanel.ImagePanel(movie.id, movie.asset.url, movie.asset.width, movie.asset.height, movie.topText, movie.middleText, movie.title, movie.categoryColor, movie.titleColor, movie.isNews)
            }
            // Only the index bits pass through: bits 0x70 move to 0x380 and the scope bits fall
            // away. For example, flags 0x12 give 0x80.
            val key2 = (key shl 3) and 0x380
            if (typedItem is ContentPanel.ImagePanel) {
                composer.startReplaceableGroup(1209677659)
                ContentItemWithState(lazyListState, movie.id, index, generation, typedItem, active, actions, null, composer, key2)
                composer.endReplaceableGroup()
            } else if (typedItem is ContentPanel.MoviePanel) {
                composer.startReplaceableGroup(1209690138)
                AnimatedContentItem(lazyListState, movie.id, index, generation, typedItem, viewModel, active, actions, null, composer, key2)
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(1209675144)
                composer.endReplaceableGroup()
                throw NoWhenBranchMatchedException()
            }
            composer.startReplaceableGroup(1209703492)
            // The divider test uses ids, not items, so both lists must line up for the final item
            // to have no divider.
            if (index != ids.lastIndex) {
                FeedDivider(Modifier.height(4.dp), composer)
            }
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
