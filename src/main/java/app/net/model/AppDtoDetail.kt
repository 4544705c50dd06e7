package app.net.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A spot: a place or event the user checks in to, with its notice period and the images shown
 * for it. display_mode tells whether its page opens without a link, normally or full screen.
 */
@Serializable
@SerialName("com.jaldavan.aquavast.data.net.model.Spot")
data class AppDtoDetail(
    @SerialName("id") val id: String,
    @SerialName("title") val title: String,
    @SerialName("thumbnail_url") val thumbnailUrl: String,
    @SerialName("icon_url") val iconUrl: String,
    @SerialName("banner_url") val bannerUrl: String,
    @SerialName("screenshot_url") val screenshotUrl: String,
    @SerialName("extra_info") val extraInfo: String,
    @SerialName("start_at") val startEpochSeconds: Long,
    @SerialName("end_at") val endEpochSeconds: Long,
    @SerialName("updated_at") val updatedEpochSeconds: Long,
    @SerialName("webview_mode") val displayMode: DisplayMode,
) {
    @Serializable
    @SerialName("com.jaldavan.aquavast.data.net.model.Spot.WebviewMode")
    enum class DisplayMode {
        @SerialName("none") NO_LINK,
        @SerialName("normal") NORMAL,
        @SerialName("fullscreen") FULLSCREEN,
    }
}
