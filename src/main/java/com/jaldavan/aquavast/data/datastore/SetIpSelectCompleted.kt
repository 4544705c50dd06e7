package com.jaldavan.aquavast.data.datastore

import androidx.datastore.preferences.core.MutablePreferences

class SetIpSelectCompleted(
    private val isCompleted: Boolean
) {
    /**
     * Writes the given flag, so it can also reset completion to false.
     */
    suspend operator fun invoke(preferences: MutablePreferences) {
        val key = AquavastPreferencesKey.IsIpSelectCompleted.instance.preferencesKey
        preferences[key] = isCompleted
    }
}
