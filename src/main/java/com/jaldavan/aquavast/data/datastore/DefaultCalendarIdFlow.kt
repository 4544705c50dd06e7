/*
 * Streams the stored default calendar id as a String, one value for each Preferences snapshot from
 * the wrapped flow.
 */
package com.jaldavan.aquavast.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DefaultCalendarIdFlow(
    private val preferencesFlow: Flow<Preferences>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        preferencesFlow.collect {
            val value: String? =
                it[AquavastPreferencesKey.DefaultCalendarId.preferencesKey]
            // An absent id is emitted as an empty string, so collectors always receive a non-null
            // String.
            collector.emit(value ?: "")
        }
    }
}
