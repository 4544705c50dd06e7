/*
 * Describes one premiere as a flat serializable record of eight strings (ids, URLs and a CDN
 * header token), four Long timestamps and three Boolean flags. No property has a default value, so
 * decoding fails unless all fifteen keys appear.
 */
package app.net.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The four timestamps are plain Long values, and nothing here checks their unit or whether start,
 * end and VOD times fall in any order.
 */
@Serializable
data class Premiere(
  @SerialName("premiere_id") val premiereId: String,
  @SerialName("content_id") val contentId: String,
  @SerialName("premiere_url") val premiereUrl: String,
  @SerialName("content_movie_url") val contentMovieUrl: String,
  @SerialName("waiting_screen_url") val waitingScreenUrl: String,
  @SerialName("video_poster_before_start_url") val videoPosterBeforeStartUrl: String,
  @SerialName("video_poster_after_end_url") val videoPosterAfterEndUrl: String,
  @SerialName("cdn_header_token") val cdnHeaderToken: String,
  @SerialName("premiere_stream_started_at") val premiereStreamStartedAt: Long,
  @SerialName("premiere_started_at") val premiereStartedAt: Long,
  @SerialName("premiere_ended_at") val premiereEndedAt: Long,
  @SerialName("premiere_vod_started_at") val premiereVodStartedAt: Long,
  @SerialName("is_time_shift") val isTimeShift: Boolean,
  @SerialName("is_maintenance") val isMaintenance: Boolean,
  @SerialName("no_vod") val noVod: Boolean
)
