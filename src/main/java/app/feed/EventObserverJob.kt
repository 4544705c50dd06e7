/*
 * Collects event names from the home feed loader and maps two known names to view-model actions,
 * suspending for as long as the flow keeps emitting.
 */
package app.feed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal suspend fun HomeViewModel.observeEventNames() {
    homeFeedLoader.eventNames.collect(
        object : FlowCollector<String> {
            override suspend fun emit(value: String) {
                when (value) {
                    "date_changed" -> fetchCalendar(todoClicked = true)
                    "content_feed_polling" -> viewModelScope.launch {
                        pollContentFeed()
                    }
                }
            }
        }
    )
}
