/*
 * Records the given id as the last DorveRen impressed id. The string is stored unchanged and
 * overwrites any earlier value.
 */
package com.jaldavan.aquavast.data.datastore

import androidx.datastore.preferences.core.MutablePreferences

class SetLastDorveRenImpressedId(private val id: String) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(mutablePreferences: MutablePreferences) {
        mutablePreferences[AquavastPreferencesKey.LastDorveRenImpressedId.preferencesKey] = id
    }
}
