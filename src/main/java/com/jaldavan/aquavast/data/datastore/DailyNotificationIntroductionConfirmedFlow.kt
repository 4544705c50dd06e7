/*
 * Reports whether the daily notification introduction has been confirmed, emitting one Boolean for
 * each Preferences snapshot from the wrapped flow.
 */
package com.jaldavan.aquavast.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DailyNotificationIntroductionConfirmedFlow(
    private val preferencesFlow: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        preferencesFlow.collect {
            // Comparing with == true maps both a missing key and a stored false to false.
            val value: Boolean =
                it[AquavastPreferencesKey.IsDailyNotificationIntroductionConfirmed.preferencesKey] == true
            collector.emit(value)
        }
    }
}
