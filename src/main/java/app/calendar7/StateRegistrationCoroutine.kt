/*
 * Registers in the store's entries, under the calendar route key, a callback that animates the
 * list back to its first item.
 */
package app.calendar7

import androidx.compose.foundation.lazy.LazyListState
import app.calendar.navigation.CalendarNavigation.CalendarRoute
import app.ui.components.CacheStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Registers the calendar tab's scroll-to-top action in the store. */
internal class StateRegistrationCoroutine(
    private val store: CacheStore,
    private val scope: CoroutineScope,
    private val listState: LazyListState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // The callback launches in the constructor's scope, not the one passed to invoke, so it
        // can still run after this call returns.
        store.entries[CalendarRoute] = { scope.launch(block = DelayCoroutine(listState)) }
    }
}
