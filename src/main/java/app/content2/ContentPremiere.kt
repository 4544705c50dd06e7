/*
 * Holds the URLs, CDN header token, timestamps and status flags for one premiere of a content
 * item, and each of its four timestamps is nullable.
 */
package app.content2

import java.time.Instant

data class ContentPremiere(
    val premiereId: String,
    val contentId: String,
    val premiereUrl: String,
    val contentMovieUrl: String,
    val waitingScreenUrl: String,
    val videoPosterBeforeStartUrl: String,
    val videoPosterAfterEndUrl: String,
    val cdnHeaderToken: String,
    val premiereStreamStartedAt: Instant?,
    val premiereStartedAt: Instant?,
    val premiereEndedAt: Instant?,
    val premiereVodStartedAt: Instant?,
    val isTimeShift: Boolean,
    val isMaintenance: Boolean,
    val noVod: Boolean
)
