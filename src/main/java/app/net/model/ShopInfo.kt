/*
 * Describes a shop entry decoded from JSON: its URL, name and icon URL, an isDiscount flag and an
 * application ID string.
 */
package app.net.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All five keys must be present when decoding because none has a default, and data-class equality
 * compares every field.
 */
@Serializable
@SerialName("com.jaldavan.aquavast.data.net.model.ShopInfo")
data class ShopInfo(
    @SerialName(value = "url") val url: kotlin.String,
    @SerialName(value = "name") val name: kotlin.String,
    @SerialName(value = "icon_url") val iconUrl: kotlin.String,
    @SerialName(value = "is_discount") val isDiscount: kotlin.Boolean,
    @SerialName(value = "application_id") val applicationId: kotlin.String
)
