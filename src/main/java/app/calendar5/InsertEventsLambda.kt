package app.calendar5

import app.cydato.Asset
import app.cydato.DorveRenMetadata

class InsertEventsLambda(
    private val owner: CalendarRepository2,
    private val events: List<DorveRenMetadata>,
) {
    suspend fun invoke(): List<Asset> {
        val downloader = owner.dorveRenDownloader
        // Passes the list through unchanged and returns the assets downloadAll yields.
        return downloader.downloadAll(events)
    }
}
