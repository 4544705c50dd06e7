package com.jaldavan.aquavast.data.datastore

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Saves has opened the 'Add Schedule' onboarding screen
 */
internal suspend fun MutablePreferences.saveHasOpenedAddScheduleOnboardingDialog() {
    // Only ever writes true, so once set this flag stays set.
    this[AquavastPreferencesKey.HasOpenedAddScheduleOnboardingDialog.preferencesKey] = true
}
