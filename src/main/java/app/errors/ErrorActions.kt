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

    /**
     * Asks the activity to close: the flow of [onCloseApp] emits, and MainActivity finishes on it.
     */
    suspend fun finishActivity()

    /** The flow of [onCloseApp]; every emission finishes the activity that collects it. */
    val stateFlow: Flow<Unit> get() = onCloseApp()

}
