package app.net.model

import java.net.URI
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * @property bannerImageUrl   The URL of the banner image.
 * @property bannerImageWidth  The width of the banner image.
 * @property bannerImageHeight The height of the banner image.
 * @property userContent User-specific content of the banner.
 */
@Serializable
data class GetPersonalizedContentsBannerContent(
    @SerialName("banner_image_url")
    @Contextual
    val bannerImageUrl: URI,

    @SerialName("banner_image_width")
    val bannerImageWidth: Long,

    @SerialName("banner_image_height")
    val bannerImageHeight: Long,

    @SerialName("user_content")
    val userContent: BannerContentUserContent,
)
