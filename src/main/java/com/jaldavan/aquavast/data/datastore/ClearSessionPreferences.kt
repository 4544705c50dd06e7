package com.jaldavan.aquavast.data.datastore

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Drops the three session keys; removing a key that is absent does nothing.
 */
internal suspend fun MutablePreferences.clearSessionPreferences() {
    remove(AquavastPreferencesKey.DraraVan.instance.preferencesKey)
    remove(AquavastPreferencesKey.ContentImpressionSessionList.instance.preferencesKey)
    remove(AquavastPreferencesKey.LastPausedAt.instance.preferencesKey)
}
