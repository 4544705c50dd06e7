package app.calendar5

import app.content2.CalendarSetting
import app.mapper2.toCalendarSetting
import app.mapper2.unwrap
import environment.getLanguage
import kotlinx.coroutines.CoroutineScope

/**
 * SyncCoordinator.performAction: reads the user's calendar settings (GET setting/calendar), the
 * official-event switches and the in-game event settings with their game titles.
 */
internal class FetchSettingsBlock(
    private val coordinator: SyncCoordinator,
) : suspend (CoroutineScope) -> CalendarSetting {
    override suspend fun invoke(scope: CoroutineScope): CalendarSetting =
        coordinator.settingApi.getSettingCalendar(coordinator.localeProvider.getLanguage()).unwrap().toCalendarSetting()
}
