/*
 * Serializable record of one announcement for a user, with its read state, read time and
 * unread-lamp flag.
 */
package app.net.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field is nullable or has a default, so a missing key or null value fails decoding.
 */
@Serializable
data class UserAnnouncement (

    @SerialName("id"           ) val id     : String,
    @SerialName("is_read"      ) val isRead           : Boolean,
    @SerialName("read_at"      ) val readAt           : Long,
    @SerialName("announcement" ) val announcement     : Announcement,
    @SerialName("show_unread_lamp" ) val showUnreadLamp     : Boolean

)
