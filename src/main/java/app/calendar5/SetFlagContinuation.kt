/*
 * Saves the flag as the settings store's debug setting.
 */
package app.calendar5

internal suspend fun setFlag(settingsStore: CalendarStore, enabled: Boolean) {
    settingsStore.settingsStore.setDebug(enabled)
}
