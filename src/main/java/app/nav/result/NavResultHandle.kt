/*
 * save stores a result under key in the previous back stack entry's saved state. consume reads and
 * removes the value from the current entry, so each saved value is returned once. When there is no
 * entry or no value, consume returns null.
 */
package app.nav.result

import androidx.annotation.MainThread
import androidx.navigation.NavController

/**
 * Handle to read/write navigation result data from the back stack entry.
 */
class NavResultHandle<T : Any>(
    private val navController: NavController,
    private val key: String,
) {

    @MainThread
    fun consume(): T? {
        return navController.currentBackStackEntry
            ?.savedStateHandle
            ?.takeIf { it.contains(key) }
            ?.remove<T>(key)
    }

    @MainThread
    fun save(result: T) {
        navController.previousBackStackEntry
            ?.savedStateHandle
            ?.set(key, result)
    }

}
