/*
 * Models a user: an id, a favorite_ips list of Long values, and a flag.
 */
package app.net.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails if any key is absent.
 */
@Serializable
@SerialName("com.jaldavan.aquavast.data.net.model.User")
data class User(
    @SerialName("user_id")
    val userId: String,
    @SerialName("favorite_ips")
    val favoriteIps: List<Long>,
    @SerialName("is_selected_favorite_ips")
    val isSelectedFavoriteIps: Boolean
)
