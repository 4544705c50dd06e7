/*
 * Declares the announcements repository contract: a state flow of nullable announcement lists plus
 * suspend loaders, where awaiting completion simply runs refresh.
 */
package app.calendar5

import app.announcement.FeedItemData
import kotlinx.coroutines.flow.StateFlow

interface CalendarRepository4 : Completable {
    fun getAnnouncements(): StateFlow<List<FeedItemData>?>

    suspend fun refresh()
    override suspend fun awaitCompletion() = refresh()
    suspend fun loadAnnouncements(language: String)
    suspend fun prefetchPages(): Any
    suspend fun reloadAnnouncements(): Any
    suspend fun syncCalendars(): Long
}
