/*
 * Draws a centred, tinted expand or collapse icon in a column, and toggles expansion when it is
 * clicked. The icon and tint follow state, while the toggle value is read from
 * expandableColumnState at click time.
 */
package app.feed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.announcement.FeedItemData
import app.theme2.AppThemes
import app.ui.components.ExpandableColumnState
import app.ui2.safeClickable

@Composable
fun ColumnScope.ExpandableColumnLambda(
    state: ExpandableColumnState<*>,
    expandCallback: (Boolean) -> Unit,
    expandableColumnState: ExpandableColumnState<FeedItemData>
) {
    val expanded = state.isExpanded

    // Icon tint depends on whether the column is expanded
    val tintColor = if (expanded) {
        AppThemes.themeLocal.current.home.expandedIcon
    } else {
        AppThemes.themeLocal.current.home.collapsedIcon
    }

    // Keyed on the callback and the state so the lambda is reused across recompositions; for
    // example, if expandableColumnState is collapsed, a click calls expandCallback(true).
    val onClick = remember(expandCallback, expandableColumnState) {
        { expandCallback(!expandableColumnState.isExpanded) }
    }

    // Padding comes after safeClickable, so the 16dp margin lies inside the clickable area.
    Image(
        painter = painterResource(if (expanded) 2131231439 else 2131231435),
        contentDescription = null,
        modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .safeClickable(onClick = onClick)
            .padding(16.dp),
        colorFilter = ColorFilter.tint(tintColor)
    )
}
