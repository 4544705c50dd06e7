package app.calendar5

import java.time.Instant
import app.content2.ContentPremiere
import app.mapper2.unwrap
import app.net.model.GetPremiere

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
        // Only language and id are sent. The seven nulls leave the other parameters unset, and any
        // other response type makes the cast throw.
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
        ).unwrap() as GetPremiere
        val premiere = data.premiere
        // Dates arrive as epoch seconds, not milliseconds. For example, 86400 maps to exactly one
        // day after the epoch.
        return ContentPremiere(
            type = premiere.type,
            image = premiere.image,
            video = premiere.video,
            background = premiere.background,
            label = premiere.label,
            description = premiere.description,
            link = premiere.link,
            nsuid = premiere.nsuid,
            startDate = Instant.ofEpochSecond(premiere.startDate),
            endDate = Instant.ofEpochSecond(premiere.endDate),
            releaseDate = Instant.ofEpochSecond(premiere.releaseDate),
            postDate = Instant.ofEpochSecond(premiere.postDate),
            prevCursor = premiere.prevCursor,
            nextCursor = premiere.nextCursor,
            bgColor = premiere.bgColor,
        )
    }
}
