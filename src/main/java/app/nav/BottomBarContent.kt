/*
 * Draws the bottom navigation bar as a full-width box whose height comes from the bar state, with
 * a themed drop shadow and a vertical gradient background. Inside it sits a transparent TabRow
 * whose tabs come from BottomBarItems and whose selection marker comes from BottomBarItemContent.
 * The selected item's index tells the TabRow which tab is current, and a tapped tab is passed to
 * onNavigate. Computed horizontal padding keeps the row centred.
 */
package app.nav

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import app.theme2.AppThemes
import app.ui.modifier.dropShadow
import bottomnav.BottomNavigationBarState
import kotlin.enums.EnumEntries

@Composable
fun BottomBarContent(
    tabs: EnumEntries<BottomBarItem>,
    bottomNavigationBarState: BottomNavigationBarState,
    modifier: Modifier = Modifier,
    selectedItem: BottomBarItem,
    onNavigate: (BottomBarItem) -> Unit,
) {
    // maxWidth is read from the incoming constraints. For example, a 360.dp width with 3 tabs
    // gives (360 - 288) / 2 = 36.dp of padding on each side. When the tabs need more than the full
    // width, max clamps the padding to 0.dp.
    BoxWithConstraints {
        // Centers the tabs, each taking 96.dp
        val spacing = max((maxWidth - 96.dp * tabs.size) / 2, 0.dp)

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(bottomNavigationBarState.bottomBarHeight)
                .dropShadow(
                    color = AppThemes.uiTheme.footer.shadow,
                    blurRadius = 10.dp,
                    offsetY = (-4).dp,
                )
                .background(
                    brush = Brush.verticalGradient(
                        listOf(
                            AppThemes.uiTheme.footer.gradeTop,
                            AppThemes.uiTheme.footer.gradeBottom,
                        )
                    )
                )
                // Consumes clicks on the bar background without a ripple
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = remember { {} },
                )
        ) {
            // selectedItem.index must be a valid position among the emitted tabs. The caller's
            // modifier is applied here to the TabRow, not to the outer Box. The empty divider
            // removes the default line under the row.
            TabRow(
                selectedTabIndex = selectedItem.index,
                modifier = modifier
                    .height(58.dp)
                    .padding(horizontal = spacing),
                containerColor = Color.Transparent,
                contentColor = Color.Transparent,
                indicator = { tabPositions ->
                    BottomBarItemContent(tabPositions, selectedItem)
                },
                divider = {},
                tabs = {
                    BottomBarItems(tabs, onNavigate)
                },
            )
        }
    }
}
