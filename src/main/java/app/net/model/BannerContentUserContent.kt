/*
 * Holds one user's state for a banner item, decoded by kotlinx.serialization, with each property
 * tied to its snake_case JSON key through @SerialName.
 */
package app.net.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only browsedAt has a default, so its key may be missing and it then stays null; any other
 * missing key makes decoding fail.
 */
@Serializable
data class BannerContentUserContent(
    @SerialName("id") val id: String,
    @SerialName("read_status") val readStatus: Long,
    @SerialName("include_watch_list") val includeWatchList: Boolean,
    @SerialName("is_favorite") val isFavorite: Boolean,
    @SerialName("favorite_at") val favoriteAt: Long,
    @SerialName("evaluation") val evaluation: Long,
    @SerialName("is_event_schedule_subscribe") val isEventScheduleSubscribe: Boolean,
    @SerialName("content") val content: Content,
    @SerialName("is_read_in_news_page") val isReadInNewsPage: Boolean,
    @SerialName("browsed_at") val browsedAt: Long? = null,
)
