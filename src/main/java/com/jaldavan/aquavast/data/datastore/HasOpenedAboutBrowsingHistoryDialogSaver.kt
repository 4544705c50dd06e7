package com.jaldavan.aquavast.data.datastore

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Saves has opened the About Browsing History Dialog
 */
internal suspend fun MutablePreferences.saveHasOpenedAboutBrowsingHistoryDialog() {
    // Only ever writes true, so once set this flag stays set.
    this[AquavastPreferencesKey.HasOpenedAboutBrowsingHistoryDialog.preferencesKey] = true
}
