/*
 * Draws a detail header row: an optional share button, an optional favorite toggle, then the top
 * bar with the close action, vertically centered in that order. Each optional control sits in its
 * own 62.dp-high centered box so both line up; the caller's modifier applies only to the row.
 */
package app.contentdetail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.favorite.ToggleWidgets
import app.ui.components.TimePickerHeader

@Composable
fun ContentDetailHeader(
    isFavorite: Boolean,
    onClose: () -> Unit,
    onClickFavoriteToggle: (Boolean) -> Unit,
    onClickShareButton: () -> Unit,
    modifier: Modifier,
    isFavoriteToggleVisible: Boolean = true,
    isShareButtonVisible: Boolean,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (isShareButtonVisible) {
            Box(
                modifier = Modifier.height(62.dp),
                contentAlignment = Alignment.Center
            ) {
                ToggleWidgets.showActionButton(onClick = onClickShareButton)
            }
        }
        // Shown unless the caller opts out, since isFavoriteToggleVisible defaults to true; the
        // toggle reports its new state through onClickFavoriteToggle.
        if (isFavoriteToggleVisible) {
            Box(
                modifier = Modifier.height(62.dp),
                contentAlignment = Alignment.Center
            ) {
                ToggleWidgets.showToggle(
                    isToggled = isFavorite,
                    onToggleSwitchChanged = onClickFavoriteToggle
                )
            }
        }
        TimePickerHeader.TopBar(onClose = onClose)
    }
}
