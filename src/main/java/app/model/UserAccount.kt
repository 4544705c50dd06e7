package app.model

import app.nintendo.model.FavoriteIp

/**
 * The signed-in user as the backend's user endpoint gives it: the chosen favourite IPs, whether
 * the user has chosen them yet, and the server time of the answer in epoch milliseconds.
 */
data class UserAccount(
    val userId: String,
    val favoriteIps: List<FavoriteIp>,
    val isSelectedFavoriteIps: Boolean,
    val expiredTime: Long,
)
