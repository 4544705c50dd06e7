/*
 * Saves the pause moment as whole epoch seconds, so any fraction of a second is dropped. For
 * example, 12.9 seconds past the epoch is stored as 12.
 */
package com.jaldavan.aquavast.data.datastore

import androidx.datastore.preferences.core.MutablePreferences
import java.time.Instant

class SetLastPausedAt(private val instant: Instant) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(mutablePreferences: MutablePreferences) {
        val epochSecond = instant.epochSecond
        mutablePreferences[AquavastPreferencesKey.LastPausedAt.preferencesKey] = epochSecond
    }
}
