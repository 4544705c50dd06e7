package app.net.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A limited (signed, short-lived) page address to resolve.
 */
@Serializable
@SerialName("com.jaldavan.aquavast.data.net.model.ResolveLimitedUrlRequest")
data class ResolveLimitedUrlRequest(
    @SerialName("url") val url: String,
)
