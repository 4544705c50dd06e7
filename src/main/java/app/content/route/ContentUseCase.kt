package app.content.route

import playback.ContentPlaybackRequest

internal interface ContentUseCase {
    /**
     * Callable as useCase(request). The result is untyped and may be null.
     */
    suspend operator fun invoke(input: ContentPlaybackRequest): Any?
}
