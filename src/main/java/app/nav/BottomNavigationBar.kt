/*
 * Public entry point for the bottom bar. It passes every argument unchanged to BottomBarContent,
 * only renaming the navigation callback and the selected-item parameter.
 */
package app.nav

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import bottomnav.BottomNavigationBarState
import kotlin.enums.EnumEntries

@Composable
fun BottomNavigationBar(
    bottomNavigationBarState: BottomNavigationBarState,
    tabs: EnumEntries<BottomBarItem>,
    onNavigateToDestination: (BottomBarItem) -> Unit,
    selectedBottomBarItem: BottomBarItem,
    modifier: Modifier = Modifier,
) {
    BottomBarContent(
        tabs = tabs,
        bottomNavigationBarState = bottomNavigationBarState,
        modifier = modifier,
        onNavigate = onNavigateToDestination,
        selectedItem = selectedBottomBarItem
    )
}
