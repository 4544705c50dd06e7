package com.jaldavan.aquavast.data.datastore

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Saves has opened the About IP Skin Select Dialog
 */
internal suspend fun MutablePreferences.saveHasOpenedAboutIpSkinSelectDialog() {
    // Only ever writes true, so once set this flag stays set.
    this[AquavastPreferencesKey.HasOpenedAboutIpSkinSelectDialog.preferencesKey] = true
}
