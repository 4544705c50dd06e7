/*
 * Marks the daily notification introduction as confirmed by writing true. It takes no argument, so
 * it can never clear the flag.
 */
package com.jaldavan.aquavast.data.datastore

import androidx.datastore.preferences.core.MutablePreferences

class SetDailyNotificationIntroductionConfirmed : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        val key = AquavastPreferencesKey.IsDailyNotificationIntroductionConfirmed.preferencesKey
        preferences[key] = true
    }
}
