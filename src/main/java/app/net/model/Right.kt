/*
 * Describes one right decoded from JSON: its id, display name and group id, plus two Long values
 * read from available_from and expires_at.
 */
package app.net.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is required; the class-level SerialName only names the serial descriptor and does
 * not change any JSON key.
 */
@Serializable
@SerialName("com.jaldavan.aquavast.data.net.model.Right")
data class Right(
    @SerialName(value = "id") val id: kotlin.String,
    @SerialName(value = "display_name") val displayName: kotlin.String,
    @SerialName(value = "right_group_id") val rightGroupId: kotlin.String,
    @SerialName(value = "available_from") val availableFrom: kotlin.Long,
    @SerialName(value = "expires_at") val expiresAt: kotlin.Long
)
