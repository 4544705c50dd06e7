package app.calendar6

import com.jaldavan.aquavast.R
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.section.SettingSectionScope
import app.support.AppUtils
import app.schedule.formatTimeOption
import app.ui.lambdas.labelValueItem
import schedule.ScheduleNotificationSetting
import kotlin.jvm.functions.Function3

class ReminderSettingsSection(
    private val settings: CalendarSettingsViewModel.UiState,
    private val notifyEnabled: MutableState<Boolean>,
    private val scheduleEnabled: MutableState<Boolean>,
    private val basicEnabled: MutableState<Boolean>,
) : Function3<SettingSectionScope, Composer, Int, Unit> {
    override fun invoke(scope: SettingSectionScope, composer: Composer, flags: Int) {
        val notificationTime = settings.notificationTime
        // Null means notifications are off, so it maps to the disabled setting, not to zero
        // minutes.
        val option = (if (notificationTime == null) {
                ScheduleNotificationSetting.disabled()
            } else {
                ScheduleNotificationSetting.enabledWithMinutes(
                    minutes = notificationTime
                )
            }).formatTimeOption()
                // remember keyed on each state object reuses the same click lambda across
                // recompositions; a click only ever sets its flag to true.
                val onNotifyClick = remember( notifyEnabled){ { notifyEnabled.value = true } }
                labelValueItem(
                    label = "通知時間",
                    value = option,
                    onClick = onNotifyClick
                )
        // For example, a 30 minute duration displays as 30分.
        val displayValue = "${settings.calendarDuration.minutes}分"
                val onScheduleClick = remember( scheduleEnabled){ { scheduleEnabled.value = true } }
                labelValueItem(
                    label = "予定時間",
                    value = displayValue,
                    onClick =  onScheduleClick
                )
                // With no user calendar, the value shows empty.
                labelValueItem(
                    label = AppUtils.resourceString(R.string.personal_calendar_label_200),
                    value = settings.userCalendar?.name.orEmpty(),
                    onClick = remember( basicEnabled){ { basicEnabled.value = true } }
                )
            }
        }
