/*
 * Writes false to the calendar-link preference. It takes no argument, so it can only clear the
 * flag and never restore it.
 */
package com.jaldavan.aquavast.data.datastore

import androidx.datastore.preferences.core.MutablePreferences

class SetShouldShowCalendarLink : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(mutablePreferences: MutablePreferences) {
        mutablePreferences[AquavastPreferencesKey.ShouldShowCalendarLink.preferencesKey] = false
    }
}
