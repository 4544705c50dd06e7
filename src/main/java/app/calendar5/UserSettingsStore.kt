package app.calendar5

import app.api.SettingApi
import app.api.UsersApi
import environment.AndroidLocaleResolver
import app.nintendo.model.CachedAccount
import app.repository.AppRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal class UserSettingsStore(
    private val usersApi: UsersApi,
    private val settingApi: SettingApi,
    private val languageProvider: AndroidLocaleResolver,
    private val preferencesDataStore: AppRepository,
    private val dispatcher: CoroutineDispatcher,
) : DownloadQueue {

    /**
     * Guarded by mutex: it is only read or cleared inside withLock.
     */
    private var cachedAccount: CachedAccount? = null
    private val mutex = Mutex()

    override suspend fun loadOfflineFlag(loadItem: Boolean) = withContext(dispatcher) {
        itemLoadingFlow(loading = loadItem)
    }

    override suspend fun awaitCompletion() {
        mutex.withLock {
            cachedAccount = null
        }
    }

    /**
     * True only while an account is cached. awaitCompletion sets it back to false.
     */
    override suspend fun refreshToken(): Boolean {
        return mutex.withLock {
            cachedAccount != null
        }
    }

    override suspend fun saveDownloads(items: List<Any>) {
        withContext(dispatcher) {
            syncItemsJob(items = items)
        }
    }

}
