/*
 * Calls the downloader's deleteStaleFiles with an empty list each time it is invoked.
 */
package app.calendar5

import kotlinx.coroutines.CoroutineScope

class SyncRefreshLambda(private val owner: CalendarRepository2) {
    suspend fun invoke(scope: CoroutineScope) {
        val downloader = owner.dorveRenDownloader
        downloader.deleteStaleFiles(emptyList())
    }
}
