/*
 * Renders one row of a lazy content list: a content card followed by an inset divider. The row
 * takes its item from the list by index and colors the card from the current theme, using
 * different colors for selected items. It wraps the click in a callback object that forwards that
 * item to the dispatcher.
 */
package app.feed3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.content2.ContentData
import app.feed.EffectCallbackDispatcher
import app.ui.components.Divider

internal class ItemListContent(
    private val items: List<ContentData>,
    private val onItemClick: EffectCallbackDispatcher,
    private val itemContent: @Composable () -> Unit
) {

    @Composable
    internal operator fun LazyItemScope.invoke(index: Int) {

        // index must lie within items, or this throws.
        val item = items[index]
        val dividerModifier = Modifier.padding(horizontal = 18.dp)

        // remember keyed on the dispatcher and the item keeps one click object across
        // recompositions until either one changes.
        ContentCardItem(
            item = item,
            background = if (item.isSelected) {
                // A selected item uses the selected color for both background and highlight, so
                // its two states look alike.
                AppThemes.themeLocal.current.common.selected
            } else {
                AppThemes.themeLocal.current.common.cardBackground
            },
            highlightBackground = if (item.isSelected) {
                AppThemes.themeLocal.current.common.selected
            } else {
                AppThemes.themeLocal.current.common.cardHighlight
            },
            onClick = remember(onItemClick, item) { ItemClickAction2(onItemClick, item) },
            itemContent = itemContent,
            contentPadding = PaddingValues(horizontal = 18.dp, vertical = 8.dp)
        )
        // Uses the same 18 dp horizontal inset as the card's content padding.
        Divider(
            modifier = dividerModifier,
            color = AppThemes.themeLocal.current.common.divider
        )
    }
}
