package app.errors

import kotlinx.coroutines.flow.Flow

/**
 * Interface for error handling actions
 */
interface ErrorActions {
    /**
     * Only logout and maintenance suspend, so calling them needs a coroutine.
     */
    suspend fun onLogout()
    fun onForceUpdate()
    suspend fun onMaintenance()
    fun onCloseApp(): Flow<Unit>

}
