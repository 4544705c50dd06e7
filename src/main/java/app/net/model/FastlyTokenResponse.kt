/*
 * Bundles five token/URL pairs, one per named section such as inquiry or feedback, plus a separate
 * top-level token string.
 */
package app.net.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails if any of the six keys is absent.
 */
@Serializable
@SerialName("com.jaldavan.aquavast.data.net.model.FastlyTokenResponse")
data class FastlyTokenResponse(
    @SerialName("frequency_question")
    val frequencyQuestion: FastlyToken,
    @SerialName("inquiry")
    val inquiry: FastlyToken,
    @SerialName("feedback")
    val feedback: FastlyToken,
    @SerialName("calendar_notice")
    val calendarNotice: FastlyToken,
    @SerialName("widget_guide")
    val widgetGuide: FastlyToken,
    @SerialName("token")
    val token: String
)
