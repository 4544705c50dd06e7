/*
 * Stores the given LocalDate under the last DorveRen impressed date key as a toDateString string.
 * Readers must parse that same format back.
 */
package com.jaldavan.aquavast.data.datastore

import androidx.datastore.preferences.core.MutablePreferences
import util.toDateString
import java.time.LocalDate

class SetLastDorveRenImpressedDate(private val date: LocalDate) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(mutablePreferences: MutablePreferences) {
        mutablePreferences[AquavastPreferencesKey.LastDorveRenImpressedDate.preferencesKey] = date.toDateString()
    }
}
