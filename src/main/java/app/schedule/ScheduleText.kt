/*
 * Builds display strings for notification settings: a composed day/hour/minute text, and fixed
 * labels for the preset options.
 */
package app.schedule

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.jaldavan.aquavast.R
import kotlin.time.Duration.Companion.minutes
import schedule.ScheduleNotificationSetting

@Composable
fun ScheduleNotificationSetting.formatTimeOption(): String {
    if (this == ScheduleNotificationSetting.disabled()) return stringResource(R.string.notification_disable)

    // A setting with no minutes that is not the disabled value yields an empty string.
    val notificationMinutes = notificationMinutes ?: return ""

    val totalSeconds = notificationMinutes.minutes.minutes

    // The duration is split into whole days, hours and minutes, and a label is appended for each
    // non-zero part. For example, 1500 minutes gives the day label with 1, then the hour label
    // with 1. A zero duration gives an empty string.
    return totalSeconds.toComponents { days, hours, minutes, _, _ ->
        buildString {
            if (days > 0) append(stringResource(R.string.notification_day, days))
            if (hours > 0) append(stringResource(R.string.notification_hour, hours))
            if (minutes > 0) append(stringResource(R.string.notification_minute, minutes))
        }
    }
}

@Composable
fun ScheduleNotificationSetting.timeOptionLabel(): String {
    // Matches by equality against the same five values as options; any other setting gets an empty
    // label.
    return when(this) {
        ScheduleNotificationSetting.disabled() -> stringResource(R.string.notification_disable)
        ScheduleNotificationSetting.enabledWithMinutes(15) -> stringResource(R.string.notification_15_minute)
        ScheduleNotificationSetting.enabledWithMinutes(30) -> stringResource(R.string.notification_30_minute)
        ScheduleNotificationSetting.enabledWithMinutes(60) -> stringResource(R.string.notification_1_hour)
        ScheduleNotificationSetting.enabledWithMinutes(60 * 24) -> stringResource(R.string.notification_1_day)
        else -> ""
    }
}
