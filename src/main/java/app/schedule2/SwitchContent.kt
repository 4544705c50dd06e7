package app.schedule2

import androidx.compose.runtime.Composable
import schedule.ScheduleNotificationSetting

@Composable
internal fun SwitchContent(
    notification: ScheduleNotificationSetting
) {
    // A null icon leaves this row without a leading image.
    IconTitleRow(
        icon = null
    ) {
        NotificationSettingRow(notification)
    }
}
