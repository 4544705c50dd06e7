package app.calendar5

import app.nintendo.model.AuthError
import kotlinx.coroutines.flow.Flow
import repository.NpfRepository

/**
 * Account and SDK operations. As a DefaultLifecycleObserver, an implementation can be registered
 * with a lifecycle to receive its callbacks. These are the sign-in SDK repository's members
 * (NpfRepository, which NpfAccountManager implements) under the name the application graph hands
 * them out by.
 */
interface AccountService : NpfRepository {

    fun observeAuthErrors(): Flow<AuthError?> = getCurrentUserState()
}
