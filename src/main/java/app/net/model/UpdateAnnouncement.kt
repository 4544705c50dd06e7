package app.net.model

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * @property isRead  Whether the announcement is read
 */
@Serializable
data class UpdateAnnouncement(
    @Required
    @SerialName("is_read")
    val isRead: Boolean = true,
)
