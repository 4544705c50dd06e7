package com.jaldavan.aquavast.data.datastore

import androidx.datastore.preferences.core.MutablePreferences

class SetOnboardingCompleted {
    suspend operator fun invoke(preferences: MutablePreferences) {
        val key = AquavastPreferencesKey.IsOnboardingCompleted.instance.preferencesKey
        // Always writes true; this class cannot mark onboarding incomplete.
        preferences[key] = true
    }
}
