package app.net.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The address to open for a limited page and whether it opens full screen or embedded.
 */
@Serializable
@SerialName("com.jaldavan.aquavast.data.net.model.ResolveLimitedUrlResponse")
data class ResolveLimitedUrlResponse(
    @SerialName("type") val type: Type,
    @SerialName("url") val url: String,
) {
    @Serializable
    enum class Type {
        @SerialName("fullscreen") FULLSCREEN,
        @SerialName("embed") EMBED,
    }
}
