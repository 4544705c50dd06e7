/*
 * Renders one feed item followed by an inset divider in the theme's home divider colour.
 */
package app.feed

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.announcement.FeedItemData
import app.theme2.AppThemes
import app.ui.components.Divider

@Composable
fun PageItemLambda(index: Int, item: FeedItemData, onItemClick: (FeedItemData)-> Unit) {
    // Only the first item also gets a divider above it, so three items yield four dividers and the
    // list is closed off at top and bottom.
    if (index == 0) {
        val appColors = AppThemes.themeLocal.current
        val colorLong = appColors.home.divider
        Divider(0.0f, colorLong, Modifier.padding(horizontal = 16.dp))
    }

    EventItem(item, onItemClick)
    val appColors = AppThemes.themeLocal.current
    val colorLong = appColors.home.divider
    Divider(0.0f, colorLong, Modifier.padding(horizontal = 16.dp))
}
