package app.calendar5

import app.content2.ContentData

/** One content as CachedPageLoader hands it out, and whether it came from what the repository held. */
data class ContentFetchResult(
    val content: ContentData,
    val fromCache: Boolean,
)
