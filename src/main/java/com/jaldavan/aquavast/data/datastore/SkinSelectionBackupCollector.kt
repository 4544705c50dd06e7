/*
 * Decodes the stored skin-selection backup JSON in each Preferences snapshot into a list of
 * IpSkinSelectionBackupData and forwards it, using an empty list when nothing is stored.
 */
package com.jaldavan.aquavast.data.datastore

import androidx.datastore.preferences.core.Preferences
import core.model.skin.IpSkinSelectionBackupData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class SkinSelectionBackupCollector(
    private val collector: FlowCollector<List<IpSkinSelectionBackupData>>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val list = value[
            AquavastPreferencesKey
                .SkinSelectionBackupDataList
                .preferencesKey,
        ]
            ?.let {
                // The stored string is read as a JSON array of IpSkinSelectionBackupData, using
                // the default Json configuration.
                Json.decodeFromString(
                    deserializer = ListSerializer(IpSkinSelectionBackupData.serializer()),
                    string = it,
                )
            }
            ?: emptyList()

        // Exactly one list is emitted per snapshot, empty when the key is unset.
        collector.emit(list)
    }
}
