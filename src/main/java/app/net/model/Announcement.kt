package app.net.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An announcement as the server publishes it. Which link is used depends on open_type.
 */
@Serializable
@SerialName("com.jaldavan.aquavast.data.net.model.Announcement")
data class Announcement(
    @SerialName("id") val id: String,
    @SerialName("title") val title: String,
    @SerialName("open_type") val openType: AnnouncementOpenType,
    @SerialName("url") val url: String,
    @SerialName("web_view_url") val webViewUrl: String,
    @SerialName("image_url") val imageUrl: String? = null,
    @SerialName("published_at") val publishedAt: Long,
)
