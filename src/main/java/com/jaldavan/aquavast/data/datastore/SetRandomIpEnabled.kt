/*
 * Writes the supplied flag to the random IP preference. The same action type both enables and
 * disables the feature.
 */
package com.jaldavan.aquavast.data.datastore

import androidx.datastore.preferences.core.MutablePreferences

class SetRandomIpEnabled(private val enabled: Boolean) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(mutablePreferences: MutablePreferences) {
        mutablePreferences[AquavastPreferencesKey.RandomIpEnabled.preferencesKey] = enabled
    }
}
