/*
 * Returns the content item for cacheKey, reading the shared pendingItems map first unless
 * forceRefresh is set. On a miss it fetches the item in the current language, maps it with
 * PanelMapper, stores it under the same key and returns it with fromCache false. Reads and writes
 * of pendingItems happen under repository.mutex, but the lock is released during the network call.
 */
package app.calendar5

import timber.log.Timber
import app.mapper2.PanelMapper
import app.net.response.unwrap
import app.net.model.GetContent
import kotlinx.coroutines.sync.withLock
import environment.getLanguage

// Checks the local pending item cache first unless a refresh is forced;
// on miss, fetches from API and caches the result.
class CachedPageLoader(
    private val repository: ContentRepository2,
    private val cacheKey: String,
    private val forceRefresh: Boolean,
) {

    suspend fun load(): ContentFetchResult {
        if (!forceRefresh) {
        repository.mutex.withLock {
                repository.pendingItems[cacheKey]?.let { cached ->
                    Timber.d("CACHE HIT: $cacheKey")
                    // withLock is inline, so this return leaves load directly and the mutex is
                    // released on the way out.
                    return ContentFetchResult(
                        content = cached,
                        fromCache = true
                    )
                }
            }
        }

            val lang = repository.languageProvider.getLanguage()
            val response = repository.contentsApi.getContent(
                lang,
                cacheKey,
                null,
                null,
                null,
                null,
                null,
                null,
                null
            )
            // The cast throws ClassCastException if unwrap yields anything other than GetContent.
            val entry = (unwrap(response) as GetContent).userContent
            // A null mapping fails here with IllegalArgumentException, so nothing is cached for
            // that key.
            val item = requireNotNull(PanelMapper.toPanelFromEntry(entry)) {
                "Unknown ContentType included: ${entry.content}"
            }

            repository.mutex.withLock {
                repository.pendingItems[cacheKey] = item
            }
            return ContentFetchResult(item, false)
    }
}
