/*
 * Converts the calendar settings response into a CalendarSetting. The flags are read inside
 * `with(officialEventSetting)`. Each of the three in-game title lists is converted element by
 * element with toProduct, keeping its order.
 */
package app.mapper2

import app.content2.CalendarSetting
import app.net.model.GetSettingCalendarResponse

/** The calendar settings of GET setting/calendar as the settings screens hold them. */
fun GetSettingCalendarResponse.toCalendarSetting(): CalendarSetting = with(officialEventSetting) {
    // Unqualified names resolve first against officialEventSetting and then against the response
    // itself. showUntilPlayNextButton is carried over under the name isShowPlayAgain.
    CalendarSetting(
        nintendoDirectEnabled = nintendoDirectEnabled,
        nintendoSwitchOnlineEnabled = nintendoSwitchOnlineEnabled,
        newReleaseEnabled = newReleaseEnabled,
        personalizedEnabled = personalizedEnabled,
        otherEventEnabled = otherEventEnabled,
        isNintendoSwitchOnlineActive = isNintendoSwitchOnlineActive,
        inGameCalendarSetting = CalendarSetting.InGameCalendarSetting(
            enabled = inGameEventSetting.enabled,
            isShowPlayAgain = inGameEventSetting.showUntilPlayNextButton,
            recentPlayGameTitles = inGameEventSetting.recentPlayGameTitles.map(::toProduct),
            pastPlayGameTitles = inGameEventSetting.pastPlayGameTitles.map(::toProduct),
            otherGameTitles = inGameEventSetting.otherGameTitles.map(::toProduct),
        ),
    )
}
