/*
 * Returns the cached account, reloading it under the store's mutex on the store's dispatcher when
 * forced or absent. Concurrent callers therefore run one load at a time.
 */
package app.calendar5

import app.model.UserAccount as Account
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal suspend fun MutexedFetch(
    store: UserSettingsStore,
    forceRefresh: Boolean,
): Account {
    store.mutex.withLock {
        if (forceRefresh || store.cachedAccount == null) {
            withContext(store.dispatcher) {
                loadItemsJob(store)
            }
        }
        // If loadItemsJob leaves cachedAccount null, this throws NullPointerException.
        return store.cachedAccount!!
    }
}
