/*
 * Passes the stored default notification time through as a nullable Int, emitting once for each
 * Preferences snapshot from the wrapped flow.
 */
package com.jaldavan.aquavast.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DefaultNotificationTimeFlow(
    private val preferencesFlow: Flow<Preferences>,
) : Flow<Int?> {
    override suspend fun collect(collector: FlowCollector<Int?>) {
        preferencesFlow.collect {
            val value: Int? =
                it[AquavastPreferencesKey.DefaultNotificationTime.preferencesKey]
            // No default applies here, so a missing key reaches collectors as null.
            collector.emit(value)
        }
    }
}
