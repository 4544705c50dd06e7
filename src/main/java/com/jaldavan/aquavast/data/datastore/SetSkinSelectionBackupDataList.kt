/*
 * Saves the whole skin selection backup list as a single JSON array string under one key,
 * replacing any earlier list. An empty list becomes "[]", and readers must decode it with the same
 * ListSerializer of IpSkinSelectionBackupData.
 */
package com.jaldavan.aquavast.data.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import core.model.skin.IpSkinSelectionBackupData

class SetSkinSelectionBackupDataList(
    private val list: List<IpSkinSelectionBackupData>
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        val key = AquavastPreferencesKey.SkinSelectionBackupDataList.preferencesKey
        val serializer = ListSerializer(IpSkinSelectionBackupData.serializer())
        preferences[key] = Json.encodeToString(serializer, list)
    }
}
