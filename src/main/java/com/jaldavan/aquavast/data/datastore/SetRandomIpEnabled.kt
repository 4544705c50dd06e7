package com.jaldavan.aquavast.data.datastore

import androidx.datastore.preferences.core.MutablePreferences

class SetRandomIpEnabled(private val enabled: Boolean) {
    suspend operator fun invoke(mutablePreferences: MutablePreferences) {
        // Overwrites the stored flag with the given value on each call.
        mutablePreferences[AquavastPreferencesKey.RandomIpEnabled.instance.preferencesKey] = enabled
    }
}
