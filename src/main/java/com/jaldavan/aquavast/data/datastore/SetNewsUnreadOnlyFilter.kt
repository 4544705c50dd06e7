/*
 * Saves the news unread-only filter flag as given. The same action both turns the filter on and
 * turns it off.
 */
package com.jaldavan.aquavast.data.datastore

import androidx.datastore.preferences.core.MutablePreferences

class SetNewsUnreadOnlyFilter(
    private val enabled: Boolean,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[AquavastPreferencesKey.NewsUnreadOnlyFilterEnabled.preferencesKey] = enabled
    }
}
