/*
 * Stores the calendar config as a JSON string inside a preferences edit block.
 */
package com.jaldavan.aquavast.data.datastore

import androidx.datastore.preferences.core.MutablePreferences
import app.nintendo.model.CalendarConfig as FirstDayOfWeek
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Saves the first day of the week
 */
internal suspend fun MutablePreferences.saveFirstDayOfWeek(dayOfWeek: FirstDayOfWeek) {
    // Readers of this key must decode the same type from JSON.
    this[AquavastPreferencesKey.FirstDayOfWeek.preferencesKey] = Json.encodeToString(dayOfWeek)
}
