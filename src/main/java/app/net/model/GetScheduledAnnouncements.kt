package app.net.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The announcements published on a given play date, newest first.
 */
@Serializable
@SerialName("com.jaldavan.aquavast.data.net.model.GetScheduledAnnouncements")
data class GetScheduledAnnouncements(
    @SerialName("user_basic_info") val userBasicInfo: UserBasicInfo,
    @SerialName("current_announcements") val currentAnnouncements: List<UserAnnouncement>,
    @SerialName("exist_next_page") val existNextPage: Boolean = false,
)
