/*
 * Builds a game-title calendar setting from a recently played title, copying its id, name,
 * platform text, icon and enabled flag.
 */
package app.mapper2

import app.content2.CalendarSetting.InGameCalendarSetting.GameTitleCalendarSetting
import app.content2.DisplayOffTermType
import app.net.model.RecentPlayGameTitle

/**
 * `displayOffTermType` is always `DISABLE`, whatever the input holds.
 */
fun toProduct(recentPlayGameTitle: RecentPlayGameTitle): GameTitleCalendarSetting =
    GameTitleCalendarSetting(
        id = recentPlayGameTitle.gameTitle.id,
        title = recentPlayGameTitle.gameTitle.title,
        platformText = recentPlayGameTitle.gameTitle.platformText,
        enabled = recentPlayGameTitle.enabled,
        displayOffTermType = DisplayOffTermType.DISABLE,
        iconUrl = recentPlayGameTitle.gameTitle.iconUrl,
    )
