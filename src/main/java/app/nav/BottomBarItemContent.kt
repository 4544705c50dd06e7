/*
 * Draws the current-tab marker, a 36.dp by 4.dp bar in the theme's currentBar colour. It is placed
 * using the TabRow's tabPositions entry for the selected item.
 */
package app.nav

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.theme2.AppThemes

// Indicator drawn under the selected tab
@Composable
internal fun BottomBarItemContent(
    tabPositions: List<TabPosition>,
    selectedTab: BottomBarItem,
) {
    // The index lookup throws if selectedTab.index is outside tabPositions. The y offset moves the
    // bar up by 32 + 9 = 41.dp. wrapContentSize lets the 36.dp bar sit centred within the tab-wide
    // area that tabIndicatorOffset produces.
    Box(
        modifier = Modifier
            .offset(
                x = 0.dp,
                y = (-32).dp - 9.dp,
            )
            .tabIndicatorOffset(tabPositions[selectedTab.index])
            .wrapContentSize()
            .width(36.dp)
            .height(4.dp)
            .background(
                color = AppThemes.uiTheme.footer.currentBar,
                shape = RectangleShape,
            )
    )
}
