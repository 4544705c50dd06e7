package app.net.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * How many announcements the user has not read yet.
 */
@Serializable
@SerialName("com.jaldavan.aquavast.data.net.model.GetAnnouncementUnreadCount")
data class GetAnnouncementUnreadCount(
    @SerialName("user_basic_info") val userBasicInfo: UserBasicInfo,
    @SerialName("count") val count: Int,
)
