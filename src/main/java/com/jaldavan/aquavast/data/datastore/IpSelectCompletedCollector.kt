/*
 * Reads whether the selection step has been completed from each Preferences snapshot and forwards
 * it downstream.
 */
package com.jaldavan.aquavast.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class IpSelectCompletedCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Unlike the visibility flags, an unset key defaults to false here.
        collector.emit(
            value[
                AquavastPreferencesKey.IsIpSelectCompleted.preferencesKey,
            ] ?: false,
        )
    }
}
