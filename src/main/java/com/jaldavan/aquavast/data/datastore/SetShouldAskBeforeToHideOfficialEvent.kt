package com.jaldavan.aquavast.data.datastore

import androidx.datastore.preferences.core.MutablePreferences

class SetShouldAskBeforeToHideOfficialEvent {
    suspend operator fun invoke(mutablePreferences: MutablePreferences) {
        // Only ever writes false; this class cannot turn asking back on.
        mutablePreferences[AquavastPreferencesKey.ShouldAskBeforeToHideOfficialEvent.instance.preferencesKey] =
            false
    }
}
