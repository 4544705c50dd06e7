package app.repository

import androidx.datastore.preferences.core.MutablePreferences

/** Removes every stored preference. */
fun clearCache(cache: MutablePreferences) {
    // Empties the whole store, not one key.
    cache.clear()
}
