/*
 * Draws a selectable icon beside a gray label. Tapping either the row or the icon reports the
 * opposite of isChecked, and the caller must feed the new value back for the icon to change.
 */
package app.content.playback

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import app.ui.components.SelectableIcon
import app.ui2.safeClickable
import app.theme2.AppThemes

@Composable
fun LabeledCheckbox(
    label: String,
    isChecked: Boolean,
    onCheckChanged: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.safeClickable { onCheckChanged(isChecked.not()) },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        SelectableIcon(
            selected = isChecked,
            modifier = Modifier.size(32.dp),
            onClick = { onCheckChanged(isChecked.not()) }
        )
        Text(
            text = label,
            modifier = Modifier.weight(1f, fill = false),
            color = ColorPalette.gray,
            style = AppThemes.typography.paragraph.reg.md
        )
    }
}
