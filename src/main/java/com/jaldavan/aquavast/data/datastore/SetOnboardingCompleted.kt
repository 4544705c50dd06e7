/*
 * Sets the onboarding-completed preference to true. It has no parameter, so it cannot mark
 * onboarding incomplete again.
 */
package com.jaldavan.aquavast.data.datastore

import androidx.datastore.preferences.core.MutablePreferences

class SetOnboardingCompleted : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        val key = AquavastPreferencesKey.IsOnboardingCompleted.preferencesKey
        preferences[key] = true
    }
}
