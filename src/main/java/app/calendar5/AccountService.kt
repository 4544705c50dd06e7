package app.calendar5

import android.app.Activity
import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import app.nintendo.model.AuthError
import app.nintendo.model.BaasUserData
import app.model.UserAccount
import kotlinx.coroutines.flow.Flow

/**
 * Account and SDK operations. As a DefaultLifecycleObserver, an implementation can be registered
 * with a lifecycle to receive its callbacks.
 */
interface AccountService : DefaultLifecycleObserver {
    suspend fun initSdk(context: Application)

    fun getCurrentNintendoAccount(): Flow<UserAccount?>

    fun getCurrentBaasUser(): Flow<BaasUserData?>

    suspend fun fetchFeed()

    suspend fun sync()

    fun initialize(activity: Activity)

    fun getLanguage(): String

    fun observeAuthErrors(): Flow<AuthError?>
}
