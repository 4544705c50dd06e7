package com.jaldavan.aquavast.data.datastore

import androidx.datastore.preferences.core.MutablePreferences
import app.nintendo.model.CharacterType

/**
 * Saves the id of the selected IP.
 */
internal suspend fun MutablePreferences.saveSelectedIp(selectedIp: CharacterType) {
    // Only the id is stored, not the CharacterType itself.
    this[AquavastPreferencesKey.SelectedIp.preferencesKey] = selectedIp.id
}
