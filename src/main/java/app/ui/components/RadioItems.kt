/*
 * Builds full-width option rows with a selection mark followed by content, each row clickable as a
 * whole through safeClickable with the given time. SelectableRow reports its id to the callback
 * and draws its mark with SelectableIcon. RadioOptionItem wraps RadioOptionContent with a text
 * label, and RadioOptionContent uses ToggleIcon with a fixed 12.dp gap.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui2.safeClickable

/** 라디오 아이콘과 텍스트로 된 행. 클릭하면 항목의 id 를 onClick 으로 전달 */
@Composable
fun SelectableRow(
    id: String,
    text: String,
    selected: Boolean,
    modifier: Modifier,
    time: Long,
    onClick: (String) -> Unit,
) {
    Row(
        modifier = modifier
            .safeClickable(time, onClick = { onClick(id) })
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .defaultMinSize(minHeight = 38.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon gets its own click handler that calls onClick with the same id, so a tap on the
        // icon reports the same value as a tap elsewhere in the row.
        SelectableIcon(
            time,
            selected,
            Modifier
        ) {
            onClick(id)
        }
        Text(text = text, style = DialogItemDefaults.defaultTextStyle)
    }
}


/** 테두리 없는 RadioButton */
@Composable
fun RadioOptionItem(
    text: String,
    selected: Boolean,
    modifier: Modifier = Modifier,
    time: Long = 500L,
    onSelected: () -> Unit
) {
    RadioOptionContent(selected, modifier, time, onSelected) {
        Text(text, style = DialogItemDefaults.defaultTextStyle)
    }
}


/** 테두리 없는 RadioButton */
@Composable
fun RadioOptionContent(
    selected: Boolean,
    modifier: Modifier,
    time: Long = 500L,
    onSelected: () -> Unit,
    content: @Composable RowScope.() -> Unit
) {
    // The click area comes before the padding and the minimum height in the chain, so the padding
    // lies inside the tappable area and the row is at least 38.dp tall.
    Row(
        modifier = modifier
            .safeClickable(time, onClick = onSelected)
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .defaultMinSize(minHeight = 38.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ToggleIcon(selected, Modifier, time, onSelected)
        Spacer(Modifier.width(12.dp))
        content()
    }
}
