/*
 * Shows three label–value rows for new-event defaults: reminder time, event duration and personal
 * calendar. Each row sends its tap to its own callback. All values come from the settings UI state
 * read at composition.
 */
package app.calendar6

import com.jaldavan.aquavast.R
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.schedule.formatTimeOption
import app.ui.lambdas.labelValueItem
import schedule.ScheduleNotificationSetting

class ReminderSettingsSection(
    private val settings: CalendarSettingsViewModel.UiState,
    private val notifyEnabled: () -> Unit,
    private val scheduleEnabled: () -> Unit,
    private val basicEnabled: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        val notificationTime = settings.notificationTime
        // A null notificationTime means no reminder, so the disabled setting is formatted.
        // Otherwise the minutes are wrapped in an enabled setting before formatting.
        val option = (if (notificationTime == null) {
                ScheduleNotificationSetting.disabled()
            } else {
                ScheduleNotificationSetting.enabledWithMinutes(
                    notificationTime
                )
            }).formatTimeOption()
                val onNotifyClick = notifyEnabled
                labelValueItem(
                    label = "通知時間",
                    value = option,
                    onClick = onNotifyClick
                )
        // The duration is shown as its minutes value followed by the 分 suffix; for example, a
        // minutes value of 30 displays as 30分.
        val displayValue = "${settings.calendarDuration.minutes}分"
                val onScheduleClick = scheduleEnabled
                labelValueItem(
                    label = "予定時間",
                    value = displayValue,
                    onClick =  onScheduleClick
                )
                // A missing calendar or calendar name shows as an empty value rather than null.
                labelValueItem(
                    label = stringResource(R.string.personal_calendar_label_200),
                    value = settings.userCalendar?.name.orEmpty(),
                    onClick = basicEnabled
                )
            }
        }
