/*
 * Maps JSON keys user_basic_info and announcements onto a user-info object and a list of
 * UserAnnouncement items.
 */
package app.net.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jaldavan.aquavast.data.net.model.GetHomeAnnouncements")
data class GetHomeAnnouncements constructor(
    @SerialName("user_basic_info") val userBasicInfo: UserBasicInfo,
    @SerialName("announcements") val announcements: List<UserAnnouncement>
)
