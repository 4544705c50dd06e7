/*
 * Suspends until the repository's preference date flow emits, then returns that first value.
 */
package app.calendar5

import kotlinx.coroutines.flow.first

class PreferenceLoadAction(private val repository: CalendarRepository2) {

    suspend fun invoke() = repository.preferenceDataStore.getDorveRenLastPlayedDateFlow().first()
}
