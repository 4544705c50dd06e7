/*
 * Renders one lazy-list row per index: a content card for the item, followed by a divider. Clicks
 * go through ItemClickAction, which pairs the shared handler with that row's item.
 */
package app.feed2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.content.playback.ContentCard
import app.content2.ContentData
import app.feed.StateActionFunction
import app.theme2.AppThemes
import app.ui.components.Divider

internal class ItemRowContent<T>(
    private val items: List<T>,
    private val onClick: StateActionFunction,
    private val content: @Composable () -> Unit
) {
    @Composable
    fun LazyItemScope.renderRow(index: Int) {
        // The index must lie within items, or the list lookup throws.
        val row = items[index]

        val contentPadding = PaddingValues(
            horizontal = 18.dp,
            vertical = 8.dp
        )
        // The cast throws if a row is not ContentData. remember keeps the same callback across
        // recompositions until onClick or row changes.
        ContentCard.ContentCardItem(
            item = row as ContentData,
            onClick = remember(onClick, row) { ItemClickAction(onClick, row)::run },
            content = content,
            padding = contentPadding
        )

        Divider(
            color = AppThemes.themeLocal.current.common.divider,
            modifier = Modifier.padding(horizontal = 18.dp)
        )
    }
}
