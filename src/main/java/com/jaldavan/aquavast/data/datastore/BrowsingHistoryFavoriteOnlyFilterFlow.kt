/*
 * Exposes the browsing-history favorite-only filter setting as a Boolean flow, reading the key
 * again from every Preferences snapshot the wrapped flow delivers.
 */
package com.jaldavan.aquavast.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BrowsingHistoryFavoriteOnlyFilterFlow(
    private val preferencesFlow: Flow<Preferences>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        preferencesFlow.collect {
            // An absent key reads as disabled (false).
            val value: Boolean =
                it[AquavastPreferencesKey.BrowsingHistoryFavoriteOnlyFilterEnabled.preferencesKey]
                    ?: false
            collector.emit(value)
        }
    }
}
