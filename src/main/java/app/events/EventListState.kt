package app.events

import androidx.compose.foundation.lazy.LazyListState

/** The calendar's list of the month's days and their events. */
class EventListState(val lazyListState: LazyListState)
