/*
 * Saves the given date through the store's settings store.
 */
package app.calendar5

import java.time.LocalDate

internal suspend fun setDate(settingsStore: CalendarStore, date: LocalDate) {
    settingsStore.settingsStore.saveDate(date)
}
