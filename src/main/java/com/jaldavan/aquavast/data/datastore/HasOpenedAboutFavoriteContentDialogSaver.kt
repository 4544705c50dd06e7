package com.jaldavan.aquavast.data.datastore

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Saves has opened the About Favorite Content Dialog
 */
internal suspend fun MutablePreferences.saveHasOpenedAboutFavoriteContentDialog() {
    // Only ever writes true, so once set this flag stays set.
    this[AquavastPreferencesKey.HasOpenedAboutFavoriteContentDialog.preferencesKey] = true
}
