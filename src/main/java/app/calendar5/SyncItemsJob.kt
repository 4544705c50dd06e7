/*
 * Pushes the given favourite ids, then refreshes owner.cachedAccount from the user endpoint. Both
 * calls use the current language. The refresh runs only after the put succeeds, and it happens
 * while owner.mutex is held and on owner.dispatcher.
 */
package app.calendar5

import app.mapper2.checkSuccess
import app.net.response.unwrap
import app.nintendo.model.FavoriteIp
import app.model.UserAccount
import app.net.model.GetUser
import app.net.model.PutFavoriteIpsRequest
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import environment.getLanguage

// Sends the new favourites list to the server, then re-fetches the user account while holding the mutex.
internal class SyncItemsJob(
    private val owner: UserSettingsStore,
    private val items: List<FavoriteIp>,
) {
    suspend fun invoke() {
            val lang = owner.languageProvider.getLanguage()
            val favIds = items.map { it.id }
            val response = owner.settingApi.putFavoriteIps(
                lang, null, null, null, null, null, null,
                PutFavoriteIpsRequest(favoriteIds = favIds)
            )
            // A failed put stops here, leaving cachedAccount unchanged.
            response.checkSuccess()
            owner.mutex.withLock {
                // The lock stays held across the dispatcher switch, so the account read and write
                // are not interleaved with other holders of the mutex.
                withContext(owner.dispatcher) {
                    require(owner.mutex.isLocked)
                    val lang = owner.languageProvider.getLanguage()
                    val userResponse = owner.usersApi.getUser(lang, null, null, null)
                    val data = unwrap(userResponse) as GetUser
                    // Ids with no matching FavoriteIp entry become UNKNOWN, and serverTime is
                    // scaled by 1000, so 5 becomes 5000.
                    owner.cachedAccount = UserAccount(
                        userId = data.user.userId,
                        favoriteIps = data.user.favoriteIps.map { id ->
                            FavoriteIp.entries.find { it.id == id } ?: FavoriteIp.UNKNOWN
                        },
                        isSelectedFavoriteIps = data.user.isSelectedFavoriteIps,
                        expiredTime = data.userBasicInfo.serverTime * 1000
                    )
                }
            }

    }
}
