/*
 * Holds one cached user account behind a mutex and starts helper jobs that use the APIs and the
 * dispatcher kept on this store. awaitCompletion clears the cache and refreshToken reports whether
 * it is filled, both under the lock.
 */
package app.calendar5

import app.api.SettingApi
import app.api.UsersApi
import environment.AndroidLocaleResolver
import app.model.UserAccount as CachedAccount
import app.nintendo.model.FavoriteIp
import app.repository.AppRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal class UserSettingsStore(
    val usersApi: UsersApi,
    val settingApi: SettingApi,
    val languageProvider: AndroidLocaleResolver,
    private val preferencesDataStore: AppRepository,
    val dispatcher: CoroutineDispatcher,
) : DownloadQueue {

    /**
     * Read and written under mutex in both methods below.
     */
    var cachedAccount: CachedAccount? = null
    val mutex = Mutex()

    override suspend fun loadOfflineFlag(loadItem: Boolean) = withContext(dispatcher) {
        // forceRefresh takes the caller's flag unchanged.
        MutexedFetch(this@UserSettingsStore, forceRefresh = loadItem)
    }

    override suspend fun awaitCompletion() {
        mutex.withLock {
            cachedAccount = null
        }
    }

    override suspend fun refreshToken(): Boolean {
        return mutex.withLock {
            // Reports only whether an account is cached; it does not contact any service.
            cachedAccount != null
        }
    }

    override suspend fun saveDownloads(items: List<Any>) {
        withContext(dispatcher) {
            // Items that are not FavoriteIp are dropped before the job runs, so a list with none
            // of them passes an empty list.
            SyncItemsJob(this@UserSettingsStore, items.filterIsInstance<FavoriteIp>()).invoke()
        }
    }

}
