/*
 * Turns each Preferences snapshot from the wrapped flow into a Boolean for the add-schedule
 * onboarding dialog key, and reads an absent key as false.
 */
package com.jaldavan.aquavast.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AddScheduleOnboardingShownFlow(
    private val preferencesFlow: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        preferencesFlow.collect {
            val value: Boolean =
                it[AquavastPreferencesKey.HasOpenedAddScheduleOnboardingDialog.preferencesKey]
                    ?: false
            // Emits once for every upstream snapshot, even when the value has not changed.
            collector.emit(value)
        }
    }
}
