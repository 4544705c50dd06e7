package app.net.model

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The user's favourite IPs, by id. favorite_ips is always sent, even when the list is empty.
 */
@Serializable
@SerialName("com.jaldavan.aquavast.data.net.model.PutSettingFavoriteIpsRequest")
data class PutFavoriteIpsRequest(
    @Required
    @SerialName("favorite_ips")
    val favoriteIds: List<Long>,
)
