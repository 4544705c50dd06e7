/*
 * Delivers a stored deep-link event to the handler with its schedule id and type, then clears it
 * so it fires once.
 */
package app.calendar7

import androidx.compose.runtime.MutableState
import app.feed.SwitchLambda2

internal suspend fun PendingEventEffect(pendingEvent: MutableState<OpenCalendarDetailDeepLinkEvent?>, eventHandler: SwitchLambda2) {
    pendingEvent.value?.let { event ->
        eventHandler(event.scheduleId, event.scheduleType)
        pendingEvent.value = null
    }
}
