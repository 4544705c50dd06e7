package app.net.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A spot as the user holds it after checking in: where it leads (the spot's page, a web page or
 * nowhere), the address for a web page (empty otherwise) and the spot itself.
 */
@Serializable
@SerialName("com.jaldavan.aquavast.data.net.model.UserSpot")
data class AppDto(
    @SerialName("id") val id: Long,
    @SerialName("name") val name: String,
    @SerialName("navigation_type") val navigationType: NavigationType,
    @SerialName("url") val url: String,
    @SerialName("spot") val detail: AppDtoDetail,
) {
    @Serializable
    @SerialName("com.jaldavan.aquavast.data.net.model.UserSpot.NavigationType")
    enum class NavigationType {
        @SerialName("spot") NAVIGATION_SPOT,
        @SerialName("url") NAVIGATION_LINK,
        @SerialName("none") NONE,
    }
}
