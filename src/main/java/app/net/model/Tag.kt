package app.net.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * @property id                Tag ID
 * @property name              Tag name
 * @property tagType           Type of the tag
 * @property iconUrl           URL of tag icon image
 * @property platform          Platform codes where the tag is available
 * @property searchHeaderImageUrl    URL of the header image on the tag search screen
 * @property searchViewTagColor      Color of the tag on the search screen
 * @property platformText            Platform text of the tag
 */
@Serializable
data class Tag(
    val id: String,

    val name: String,

    @SerialName("tag_type")
    val tagType: Long,

    @SerialName("icon_url")
    val iconUrl: String,

    val platform: List<String>,

    @SerialName("search_header_image_url")
    val searchHeaderImageUrl: String,

    @SerialName("search_view_tag_color")
    val searchViewTagColor: String,

    @SerialName("platform_text")
    val platformText: String,
)
