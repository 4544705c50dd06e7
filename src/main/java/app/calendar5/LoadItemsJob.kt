package app.calendar5

import app.mapper2.unwrap
import app.model.UserAccount
import app.net.model.GetUser
import app.nintendo.model.FavoriteIp
import environment.getLanguage

/**
 * Fetches the user from the backend and caches it on the store. Called with the store's mutex
 * held (see MutexedFetch); unknown favourite ids become FavoriteIp.UNKNOWN, as in SyncItemsJob.
 */
internal suspend fun loadItemsJob(store: UserSettingsStore) {
    val response = store.usersApi.getUser(store.languageProvider.getLanguage(), null, null, null)
    val data: GetUser = response.unwrap()
    store.cachedAccount = UserAccount(
        userId = data.user.userId,
        favoriteIps = data.user.favoriteIps.map { id ->
            FavoriteIp.entries.find { it.id == id } ?: FavoriteIp.UNKNOWN
        },
        isSelectedFavoriteIps = data.user.isSelectedFavoriteIps,
        expiredTime = data.userBasicInfo.serverTime * 1000,
    )
}
