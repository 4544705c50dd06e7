/*
 * Suspends until the preferences' observeSettings flow emits, then returns that first value.
 */
package app.calendar5

import kotlinx.coroutines.flow.first

suspend fun loadSettingsLambda2(repository: CalendarRepository): Any? {
    return repository.preferences.observeSettings().first()
}
