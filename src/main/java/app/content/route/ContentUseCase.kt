package app.content.route

import com.jaldavan.aquavast.feature.content.ContentPlaybackService.ContentPlaybackRequest

internal interface ContentUseCase {
    /**
     * Callable as useCase(request). The result is untyped and may be null.
     */
    suspend operator fun invoke(input: ContentPlaybackRequest): Any?
}
