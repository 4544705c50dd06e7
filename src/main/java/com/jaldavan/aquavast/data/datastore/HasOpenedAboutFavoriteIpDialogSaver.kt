package com.jaldavan.aquavast.data.datastore

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Saves has opened the Favorite IP Dialog
 */
internal suspend fun MutablePreferences.saveHasOpenedAboutFavoriteIpDialog() {
    // Only ever writes true, so once set this flag stays set.
    this[AquavastPreferencesKey.HasOpenedAboutFavoriteIpDialog.preferencesKey] = true
}
