/*
 * Stores the chosen empty-schedule image id. A null id is written as an empty string, so the key
 * is overwritten rather than removed.
 */
package com.jaldavan.aquavast.data.datastore

import androidx.datastore.preferences.core.MutablePreferences

class SetRandomEmptyScheduleImageId(private val imageId: String?) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(mutablePreferences: MutablePreferences) {
        mutablePreferences[AquavastPreferencesKey.RandomEmptyScheduleImageId.preferencesKey] =
            imageId ?: ""
    }
}
