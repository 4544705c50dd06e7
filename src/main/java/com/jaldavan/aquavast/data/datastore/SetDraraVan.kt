package com.jaldavan.aquavast.data.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.serialization.json.Json
import draravan.DraraVan

class SetDraraVan(private val session: DraraVan) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(mutablePreferences: MutablePreferences) {
        // Encoded with default Json settings; reads must decode with the DraraVan serializer.
        mutablePreferences[AquavastPreferencesKey.DraraVan.preferencesKey] =
            Json.encodeToString(DraraVan.serializer(), session)
    }
}
