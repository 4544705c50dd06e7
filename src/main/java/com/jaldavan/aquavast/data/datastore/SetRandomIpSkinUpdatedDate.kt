/*
 * Persists the skin update moment as an ISO_ZONED_DATE_TIME string. It keeps both the offset and
 * the bracketed zone id, so ZonedDateTime.parse can read it back; null becomes an empty string.
 */
package com.jaldavan.aquavast.data.datastore

import androidx.datastore.preferences.core.MutablePreferences
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

class SetRandomIpSkinUpdatedDate(private val value: ZonedDateTime?) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(mutablePreferences: MutablePreferences) {
        mutablePreferences[AquavastPreferencesKey.RandomIpSkinUpdatedDate.preferencesKey] =
            value?.format(DateTimeFormatter.ISO_ZONED_DATE_TIME) ?: ""
    }
}
