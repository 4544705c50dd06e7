/*
 * Writes the caller's completion flag to the IP selection preference. Unlike the one-way setters,
 * it can also reset the flag to false.
 */
package com.jaldavan.aquavast.data.datastore

import androidx.datastore.preferences.core.MutablePreferences

class SetIpSelectCompleted(
    private val isCompleted: Boolean
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        val key = AquavastPreferencesKey.IsIpSelectCompleted.preferencesKey
        preferences[key] = isCompleted
    }
}
