/*
 * Saves the news favorite-only filter flag as given. The same action both turns the filter on and
 * turns it off.
 */
package com.jaldavan.aquavast.data.datastore

import androidx.datastore.preferences.core.MutablePreferences

class SetNewsFavoriteOnlyFilter(
    private val enabled: Boolean,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[AquavastPreferencesKey.NewsFavoriteOnlyFilterEnabled.preferencesKey] = enabled
    }
}
