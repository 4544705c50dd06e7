/*
 * Serializable message, named "showAnnouncementDetail" when encoded as a MethodMessage, carrying a
 * request id with a detail's id and URL.
 */
package announcement.ui2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("showAnnouncementDetail")
data class ShowAnnouncementDetail(
    val requestId: String,
    val announcementDetailId: String,
    val announcementDetailUrl: String
) : MethodMessage()
