/*
 * Saves the empty-schedule image's updated date as a toDateString string. A null date is written
 * as an empty string instead of removing the key.
 */
package com.jaldavan.aquavast.data.datastore

import androidx.datastore.preferences.core.MutablePreferences
import util.toDateString
import java.time.LocalDate

class SetRandomEmptyScheduleImageUpdatedDate(private val date: LocalDate?) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(mutablePreferences: MutablePreferences) {
        mutablePreferences[AquavastPreferencesKey.RandomEmptyScheduleImageUpdatedDate.preferencesKey] =
            date?.toDateString() ?: ""
    }
}
