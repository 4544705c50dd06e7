package app.calendar5

import app.content2.ContentData

/**
 * One content as the contents repository loads it: [fromCache] tells whether it came from the
 * repository's cache rather than from the API.
 */
data class ContentFetchResult(
    val data: ContentData,
    val fromCache: Boolean,
)
