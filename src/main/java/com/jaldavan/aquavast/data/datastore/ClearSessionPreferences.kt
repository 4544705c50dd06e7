/*
 * Removes three session-related entries from a mutable preferences set and leaves all other stored
 * keys in place.
 */
package com.jaldavan.aquavast.data.datastore

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Removing a key that is not present changes nothing, so calling this twice gives the same result.
 */
internal suspend fun MutablePreferences.clearSessionPreferences() {
    remove(AquavastPreferencesKey.DraraVan.preferencesKey)
    remove(AquavastPreferencesKey.ContentImpressionSessionList.preferencesKey)
    remove(AquavastPreferencesKey.LastPausedAt.preferencesKey)
}
