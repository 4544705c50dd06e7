/*
 * Shows a radio list of the fixed notification options and reports the chosen setting on confirm.
 * Dismissing does not call onConfirmation.
 */
package app.schedule

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.dialog.SelectionListDialog
import app.ui.components.RadioOptionItem
import schedule.ScheduleNotificationSetting

@Composable
fun ScheduleSettingDialog(
    visible: Boolean,
    initialSetting: ScheduleNotificationSetting,
    onConfirmation: (ScheduleNotificationSetting) -> Unit,
    onDismiss: () -> Unit,
) {
    // Both states are created before the visibility check with no key. The selection therefore
    // survives hiding and showing while this composable stays in the composition, and a later
    // initialSetting is not applied.
    var selectedItem by rememberSaveable { mutableStateOf(initialSetting) }
    val scrollState = rememberScrollState()
    // Returning only after the remember calls keeps the same state slots on every composition.
    if (!visible) return

    SelectionListDialog(
        scrollState = scrollState,
        onConfirm = { onConfirmation(selectedItem) },
        onDismiss = onDismiss,
    ) {
        Column(
            modifier = Modifier
                .weight(1f, fill = false)
                .verticalScroll(scrollState)
                .padding(top = 16.dp, bottom = 10.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            options.forEach { item ->
                RadioOptionItem(
                    text = item.setting.timeOptionLabel(),
                    selected = item.setting == selectedItem,
                    onSelected = { selectedItem = item.setting }
                )
            }
        }
    }
}
