/*
 * Fetches one premiere from the contents API and turns it into a domain ContentPremiere. The run
 * call reads the current language from the repository's provider and sends it with the id. It then
 * unwraps the typed response and copies each field across, converting the four timestamp fields to
 * Instant values.
 */
package app.calendar5

import java.time.Instant
import app.content2.ContentPremiere
import app.mapper2.unwrap
import app.net.model.GetPremiere
import environment.getLanguage

/**
 * Each instance is bound to a single premiere id, so a new instance is needed for each id.
 */
internal class FetchMetadataCoroutine(
    private val repository: ContentRepository2,
    private val id: String,
) {
    /**
     * Loads the premiere with the given id, producing a [ContentPremiere] by unwrapping the typed
     * [GetPremiere] response.
     */
    suspend fun run(): ContentPremiere {
        val language = repository.languageProvider.getLanguage()
        // Only language and id are sent. The seven nulls leave the other parameters unset.
        val data = repository.contentsApi.getPremiere(
            language,
            id,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
        ).unwrap()
        val premiere = data.premiere
        // The four timestamps are read as whole seconds since the epoch, so a value of 60 becomes
        // one minute past 1970-01-01T00:00Z. All other fields are copied unchanged.
        return ContentPremiere(
            premiereId = premiere.premiereId,
            contentId = premiere.contentId,
            premiereUrl = premiere.premiereUrl,
            contentMovieUrl = premiere.contentMovieUrl,
            waitingScreenUrl = premiere.waitingScreenUrl,
            videoPosterBeforeStartUrl = premiere.videoPosterBeforeStartUrl,
            videoPosterAfterEndUrl = premiere.videoPosterAfterEndUrl,
            cdnHeaderToken = premiere.cdnHeaderToken,
            premiereStreamStartedAt = Instant.ofEpochSecond(premiere.premiereStreamStartedAt),
            premiereStartedAt = Instant.ofEpochSecond(premiere.premiereStartedAt),
            premiereEndedAt = Instant.ofEpochSecond(premiere.premiereEndedAt),
            premiereVodStartedAt = Instant.ofEpochSecond(premiere.premiereVodStartedAt),
            isTimeShift = premiere.isTimeShift,
            isMaintenance = premiere.isMaintenance,
            noVod = premiere.noVod,
        )
    }
}
