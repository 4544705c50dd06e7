/*
 * Describes one onboarding item of a personalized contents response, giving the user's state for a
 * Content (read status, watch list, favorite, evaluation, schedule subscription) under snake_case
 * JSON keys.
 */
package app.net.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * browsedAt is the only field with a default, so JSON without browsed_at still decodes and yields
 * null.
 */
@Serializable
@SerialName("com.jaldavan.aquavast.data.net.model.GetPersonalizedContentsOnboardingContent")
data class GetPersonalizedContentsOnboardingContent(
    val id: String,
    @SerialName("read_status")
    val readStatus: Long,
    @SerialName("include_watch_list")
    val includeWatchList: Boolean,
    @SerialName("is_favorite")
    val isFavorite: Boolean,
    @SerialName("favorite_at")
    val favoriteAt: Long,
    val evaluation: Long,
    @SerialName("is_event_schedule_subscribe")
    val isEventScheduleSubscribe: Boolean,
    val content: Content,
    @SerialName("is_read_in_news_page")
    val isReadInNewsPage: Boolean,
    @SerialName("browsed_at")
    val browsedAt: Long? = null
)
