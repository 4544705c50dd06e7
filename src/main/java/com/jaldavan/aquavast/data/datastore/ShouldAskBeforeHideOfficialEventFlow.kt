/*
 * Emits, for each Preferences snapshot from the wrapped flow, whether to ask before hiding an
 * official event.
 */
package com.jaldavan.aquavast.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShouldAskBeforeHideOfficialEventFlow(
    private val preferencesFlow: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        preferencesFlow.collect {
            // Comparing with != false makes a missing key read as true, so only an explicitly
            // stored false turns the prompt off.
            val value: Boolean =
                it[AquavastPreferencesKey.ShouldAskBeforeToHideOfficialEvent.preferencesKey] != false
            collector.emit(value)
        }
    }
}
