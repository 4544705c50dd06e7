package com.jaldavan.aquavast.data.datastore

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Saves has opened the OS Calendar onboarding screen
 */
internal suspend fun MutablePreferences.saveHasOpenedOSCalendarOnboardingDialog() {
    // Only ever writes true, so once set this flag stays set.
    this[AquavastPreferencesKey.HasOpenedOSCalendarOnboardingDialog.preferencesKey] = true
}
