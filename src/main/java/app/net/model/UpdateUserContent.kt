/*
 * Carries a partial update of a user's content state, where every field is nullable and defaults
 * to null, so a caller sets only the fields it changes.
 */
package app.net.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Its fields match the state fields of GetPersonalizedContentsOnboardingContent, without id,
 * content, favoriteAt and browsedAt.
 */
@Serializable
@SerialName("com.jaldavan.aquavast.data.net.model.UpdateUserContent")
data class UpdateUserContent(
    @SerialName("read_status")
    val readStatus: Long?=null,
    @SerialName("include_watch_list")
    val includeWatchList: Boolean?=null,
    @SerialName("is_favorite")
    val isFavorite: Boolean?=null,
    val evaluation: Long?=null,
    @SerialName("is_event_schedule_subscribe")
    val isEventScheduleSubscribe: Boolean?=null,
    @SerialName("is_read_in_news_page")
    val isReadInNewsPage: Boolean? = null
)
