/*
 * Draws the footer of an expandable schedule column: a divider, then either a centred close button
 * or an arrow toggle. Which one appears depends on both the column state and whether more
 * schedules exist. Clicks go back to the caller through onAction, onToggle and onDismiss.
 */
package app.feed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.home.ui.HomeScheduleUiData
import app.ui.components.ExpandableColumnState
import app.ui2.safeClickable

@Composable
fun ColumnScope.ExpandableColumnContent(
    stateHolder: HomeScheduleUiData,
    onToggle: (Boolean) -> Unit,
    expanded: Boolean,
    onDismiss: () -> Unit,
    onAction: () -> Unit,
    state: ExpandableColumnState<*>,
) {
    HorizontalDivider(color = AppTheme.colors.home.divider)
    // Expanded with more schedules shows the close row. Expanded without more schedules shows an
    // up arrow. Collapsed always shows a down arrow, whatever hasMoreSchedules is.
    if (state.expanded && stateHolder.hasMoreSchedules) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            // The close row calls only onAction; it neither toggles nor dismisses by itself.
            Row(
                modifier = Modifier
                    .safeClickable(onClick = { onAction() })
                    .padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(id = R.string.close),
                    color = AppTheme.colors.home.text,
                    style = AppTheme.typography.text.body.bold,
                )
                // The chevron has no content description and takes the same tint as the label, so
                // the Text carries the meaning.
                Image(
                    painter = painterResource(id = R.drawable.ic_chevron_up),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    colorFilter = ColorFilter.tint(AppTheme.colors.home.text),
                )
            }
        }
    } else {
        val iconColorFilter = ColorFilter.tint(AppTheme.colors.home.icon)
        // The arrow image follows state.expanded, while the click sends the negation of the
        // expanded parameter and then calls onDismiss. For example, expanded = false sends true to
        // onToggle.
        Image(
            painter = painterResource(id = if (state.expanded) R.drawable.ic_baseline_keyboard_arrow_up_24 else R.drawable.ic_baseline_keyboard_arrow_down_24),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .safeClickable(onClick = {
                    onToggle(!expanded)
                    onDismiss()
                })
                .padding(vertical = 4.dp),
            colorFilter = iconColorFilter,
        )
    }
}
