/*
 * Shows the notification setting's time option label as text inside an IconTitleRow.
 */
package app.schedule2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.schedule.timeOptionLabel
import schedule.ScheduleNotificationSetting

@Composable
internal fun SwitchContent(
    notification: ScheduleNotificationSetting
) {
    IconTitleRow(
    ) {
        Text(text = notification.timeOptionLabel())
    }
}
