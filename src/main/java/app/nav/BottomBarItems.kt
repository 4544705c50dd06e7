/*
 * Emits one tab for each enum entry, in entry order. Each tab is a 48.dp-wide rounded tap target
 * holding a 32.dp icon tinted from the theme. Tapping a tab calls onTabSelected with that entry.
 */
package app.nav

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme2.AppThemes
import kotlin.enums.EnumEntries

@Composable
internal fun BottomBarItems(
    tabs: EnumEntries<BottomBarItem>,
    onTabSelected: (BottomBarItem) -> Unit,
) {
    // Tabs are emitted in enum order and the index is ignored. Each BottomBarItem.index must
    // therefore match its position here, or the indicator will mark a different tab.
    tabs.forEachIndexed { _, tab ->
        Box {
            // Clipping comes before clickable, so the press ripple is bounded by the 16.dp rounded
            // corners.
            Box(
                modifier = Modifier
                    .width(48.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .align(Alignment.Center)
                    .clickable { onTabSelected(tab) }
            ) {
                // contentDescription is null, so accessibility services get no label from the icon
                // itself.
                Icon(
                    painter = painterResource(tab.iconRes),
                    contentDescription = null,
                    modifier = Modifier
                        .width(32.dp)
                        .align(Alignment.Center),
                    tint = AppThemes.uiTheme.footer.icon,
                )
            }
        }
    }
}
