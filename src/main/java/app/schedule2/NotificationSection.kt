/*
 * Shows a labelled notification row whose value is the setting's time option label; the row only
 * displays it and has no change callback.
 */
package app.schedule2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import schedule.ScheduleNotificationSetting

@Composable
private fun NotificationSection(
    notification: ScheduleNotificationSetting
) {
    LabeledValueRow(
        modifier = Modifier.padding(start = 16.dp, end = 9.dp),
        label = "通知"
    ) {
        SwitchContent(notification)
    }
}
