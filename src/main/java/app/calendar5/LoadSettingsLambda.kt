/*
 * Returns the first value the play-enabled preference flow emits, suspending until one arrives.
 */
package app.calendar5

import kotlinx.coroutines.flow.first

class LoadSettingsLambda(private val owner: CalendarRepository2) {
    suspend fun invoke(): Boolean {
        val settings = owner.preferenceDataStore.getDorveRenPlayEnabledFlow()
        return settings.first()
    }
}
