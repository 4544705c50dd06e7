/*
 * Wraps a native SDK's authentication event streams as an AccountService: the update stream is
 * shared eagerly with one replayed user, the error stream lazily, and the user and account flows
 * given to callers are built from the update stream. initSdk is the entry point; under a mutex it
 * either runs the first init, waiting for whichever stream fires first, or reruns the retry
 * routine on the injected dispatcher. Failures are recorded and mapped to AuthError, and
 * bindLifecycle pushes them into authErrorChannel for getCurrentUserState collectors. The enabled
 * flag is shared state: it turns true on the first event after init and decides which branch
 * initSdk takes.
 */
package app.calendar5

import android.app.Activity
import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.crashlytics.Crashlytics
import app.mapper2.toUser
import app.nintendo.model.AuthError
import app.nintendo.model.AuthResult
import app.nintendo.model.AuthResult.AuthFailure
import app.nintendo.model.AuthResult.AuthSuccess
import app.nintendo.model.BaasUserData
import app.nintendo.model.NintendoAccount2
import com.jaldavan.npf.sdk.NPFError
import com.jaldavan.npf.sdk.NPFException
import com.jaldavan.npf.sdk.NPFSDKNative
import com.jaldavan.npf.sdk.user.BaaSUser
import com.jaldavan.npf.sdk.user.NintendoAccount
import javax.inject.Provider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import repository.NpfRepository

class NpfAccountManager(
    private val context: CoroutineDispatcher,
    private val crashlytics: Crashlytics,
    private val applicationProvider: Provider<Application>,
    applicationScope: CoroutineScope

) : AccountService {

    /**
     * Has no replay, so an error emitted while nobody collects getCurrentUserState is lost.
     */
    private val authErrorChannel: MutableSharedFlow<AuthError>
    private val authErrorFlow: Flow<AuthError>
    private val authUpdateState: SharedFlow<BaaSUser>
    private val currentBaasUser: BaaSUserFlow
    private val currentNintendoAccount: Flow<NintendoAccount2>
    private val authErrorState: SharedFlow<NPFError>

    /**
     * Set to true by initializeAndLoadUser on the first auth event, whether user or error; nothing
     * shown here sets it back to false.
     */
    var enabled: Boolean = false
    private val mutex = Mutex()

    init {
        // Shared lazily with no replay: upstream starts only at the first collector, and errors
        // raised before that are not seen.
        authErrorState = NPFSDKNative.getEventHandler().baasAuthErrorStream
            .shareIn(applicationScope, SharingStarted.Lazily, replay = 0)

        authErrorChannel = MutableSharedFlow()

        // Each collector gets a one-slot buffer, so a slow collector sees only the newest pending
        // error.
        authErrorFlow = authErrorChannel
            .asSharedFlow()
            .buffer(
                capacity = 1,
                onBufferOverflow = BufferOverflow.DROP_OLDEST
            )

        // Started eagerly with replay 1, so the latest user is kept even before anyone collects,
        // and a later first() can return it at once.
        authUpdateState = NPFSDKNative.getEventHandler().baasAuthUpdateStream
            .shareIn(applicationScope, SharingStarted.Eagerly, replay = 1)

        currentBaasUser = BaaSUserFlow(authUpdateState)

        currentNintendoAccount = NintendoAccountFlow(currentBaasUser).filterNotNull()
    }

    override fun initialize(activity: Activity) {
        NintendoAccount.openMiiStudio(activity, null)
    }

    override fun getCurrentUserState(): Flow<AuthError> = authErrorFlow

    override fun getCurrentBaasUser(): Flow<BaasUserData> = currentBaasUser

    override fun getCurrentNintendoAccount(): Flow<NintendoAccount2> = currentNintendoAccount

    override fun bindLifecycle(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycleScope.launch {

            // Skips the work until the first init has run; once enabled, initSdk always takes its
            // retry branch.
            if (!enabled) return@launch

            val result = initSdk(applicationProvider.get())

            if (result is AuthFailure) {
                authErrorChannel.emit(result.error)
            }
        }
    }

    override suspend fun initSdk(
        application: Application
    ): AuthResult {

        return mutex.withLock {

            try {

                // Only the call made while enabled is false runs the full SDK init; later calls go
                // straight to the retry routine.
                val newUser = if (!enabled) {
                    initializeAndLoadUser(application)
                } else {
                    withContext(context) { retryBaasAuthCoroutine() }
                }

                AuthSuccess(newUser)

            } catch (e: CancellationException) {

                // Rethrown so that cancellation still reaches the caller; without this clause the
                // Throwable clause below would turn it into AuthFailure.
                throw e

            } catch (e: NPFException) {

                // Known SDK errors keep their type through toAuthError; any other throwable
                // becomes AuthError.ERROR.
                crashlytics.recordException(e)

                AuthFailure(
                    error = e.errorType.toAuthError()
                )

            } catch (e: Throwable) {

                crashlytics.recordException(e)

                AuthFailure(
                    error = AuthError.ERROR
                )

            }
        }
    }

    suspend fun initializeAndLoadUser(
        application: Application
    ): BaasUserData {

        // Throws if init already ran; initSdk checks the flag under the mutex before calling, so
        // this trips only for direct callers.
        require(!enabled)

        NPFSDKNative.init(application)

        // Waits for whichever stream emits first after init, and onEach marks the manager enabled
        // even when that event is an error. The merged flow's element type is a common supertype,
        // hence the else branch.
        val data = when (val result = merge(authUpdateState, authErrorState)
            .onEach { enabled = true }
            .first()) {

            is BaaSUser -> result

            is NPFError -> throw NPFException(result)

            else -> throw NPFException(NPFError(
                NPFError.ErrorType.NPF_ERROR,
                0,
                null)
            )
        }

        val user = data.toUser()

        // The user counts as valid only when both ids are non-blank; a userId of "" or a missing
        // nintendoAccount sends the call to the retry routine instead of returning user.
        val invalidBaasUserId =
            data.userId.isBlank()

        val naId = data.nintendoAccount?.nintendoAccountId

        val invalidNaId =
            naId == null || naId.isBlank()

        val valid =
            !invalidBaasUserId && !invalidNaId

        if (valid) return user

        return withContext(context) { retryBaasAuthCoroutine() }
    }

    override suspend fun fetchFeed() {

        withContext(context) { retryBaasAuthCoroutine() }
    }

    override fun getLanguage(): String = NPFSDKNative.getNintendoAccountFAQURL()

    override suspend fun sync() {

        withContext(context) { BaasUserSwitchAction()() }
    }

    private fun NPFError.ErrorType.toAuthError(): AuthError {

        // Four SDK error types have their own AuthError; every other type maps to AuthError.ERROR.
        val asStatus = when (this) {
            NPFError.ErrorType.INVALID_NA_USER -> AuthError.INVALID_NA_USER
            NPFError.ErrorType.NA_EULA_UPDATE -> AuthError.EULA_UPDATED
            NPFError.ErrorType.INVALID_NA_TOKEN -> AuthError.NPF_UNLINKED
            NPFError.ErrorType.NETWORK_ERROR -> AuthError.NETWORK
            else -> AuthError.ERROR
        }

        return asStatus
    }

    private class BaaSUserFlow(
        private val source: SharedFlow<BaaSUser>

    ) : Flow<BaasUserData> {

        /**
         * Collection never completes on its own because source is a SharedFlow; each collector
         * maps users through toUser separately.
         */
        override suspend fun collect(
            collector: FlowCollector<BaasUserData>
        ) {

            source.collect { user ->

                collector.emit(user.toUser())
            }
        }
    }

    private class NintendoAccountFlow(
        private val source: Flow<BaasUserData>

    ) : Flow<NintendoAccount2?> {

        override suspend fun collect(
            collector: FlowCollector<NintendoAccount2?>
        ) {

            // Emits null for a user with no linked account; the constructor wraps this flow in
            // filterNotNull.
            source.collect { data ->

                collector.emit(data.nintendoAccount)
            }
        }
    }
}
