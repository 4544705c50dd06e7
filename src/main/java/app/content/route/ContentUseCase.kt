package app.content.route

import com.jaldavan.aquavast.feature.content.ContentPlaybackService.ContentPlaybackRequest
import kotlinx.coroutines.flow.Flow

interface ContentUseCase {
    /**
     * Callable as useCase(request). The result is untyped and may be null.
     */
    suspend operator fun invoke(input: ContentPlaybackRequest): Any?

    /**
     * Whether the playback service has played the stream of [contentId] to its end; emits again
     * whenever that changes.
     */
    fun isStreamingEnded(contentId: String): Flow<Boolean>
}
