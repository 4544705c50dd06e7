/*
 * Suspends until the preferences' text-color flow emits, then returns that first value.
 */
package app.calendar5

import kotlinx.coroutines.flow.first

suspend fun fetchLambda(repository: CalendarRepository): Any? {
    return repository.preferences.observeTextColor().first()
}
