package com.jaldavan.aquavast.data.datastore

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Saves has opened the About News Dialog
 */
internal suspend fun MutablePreferences.saveHasOpenedAboutNewsDialog() {
    // Only ever writes true, so once set this flag stays set.
    this[AquavastPreferencesKey.HasOpenedAboutNewsDialog.preferencesKey] = true
}
