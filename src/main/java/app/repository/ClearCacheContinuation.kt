package app.repository

import androidx.datastore.preferences.core.MutablePreferences

/** Removes every stored preference. */
fun clearCache(cache: MutablePreferences) {
    // Empties the whole store, not one key.
    cache.clear()
}

/** [clearCache] as the edit that AquavastPreferencesDataStore.loadData hands to the store. */
class ClearCacheContinuation : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(cache: MutablePreferences) = clearCache(cache)
}
