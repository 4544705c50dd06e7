package bridgeresponse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JS bridge's answer to a page asking for its insets: the page's safe-area insets in pixels.
 */
@Serializable
data class InsetsResponse(
    @SerialName("left") val left: Int,
    @SerialName("top") val top: Int,
    @SerialName("bottom") val bottom: Int,
    @SerialName("right") val right: Int,
)
