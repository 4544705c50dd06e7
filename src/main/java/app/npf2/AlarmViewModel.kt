package app.npf2

import android.app.Activity
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.calendar10.SignInCoroutine
import app.calendar10.SignInHelper
import app.calendar10.SignInResult
import app.calendar5.AuthRepository
import app.calendar5.LoginFlow
import app.errors.ErrorHandler
import app.errors.ErrorStateManager
import app.errors.ErrorStateManagerFactory
import environment.TimeSource
import java.lang.ref.WeakReference
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.NpfRepository

/**
 * The intro (`intro` route, loginScreen): the logo phase, then login with a Nintendo Account
 * through the sign-in SDK, then the backend login that stores the app's tokens.
 */
class AlarmViewModel(
    private val npfRepository: NpfRepository,
    private val authRepository: AuthRepository,
    private val dispatcher: CoroutineDispatcher,
    timeSource: TimeSource,
    errorStateHolderFactory: ErrorStateManagerFactory,
) : ViewModel() {

    /** The intro's logo phase: shown until it finishes, [started] once its animation runs. */
    data class UiState(
        val isLogoVisible: Boolean = true,
        val started: Boolean = false,
    )

    data class LoginUiState(
        val introState: UiState,
        val today: LocalDate,
        val zoneId: ZoneId,
        val isLoading: Boolean,
        val isLoginCompleted: Boolean,
    )

    private val state = MutableStateFlow(
        LoginUiState(
            introState = UiState(),
            today = timeSource.today(),
            zoneId = timeSource.zoneId,
            isLoading = false,
            isLoginCompleted = false,
        ),
    )

    val uiState: StateFlow<LoginUiState> = state.asStateFlow()

    val errorState: ErrorStateManager = errorStateHolderFactory.create(ErrorHandler.DefaultErrorHandler())

    fun onLogoStarted() {
        state.update { it.copy(introState = it.introState.copy(started = true)) }
    }

    fun onLogoFinished() {
        state.update { it.copy(introState = it.introState.copy(isLogoVisible = false)) }
    }

    /** The login button: the account's sign-in page. */
    fun login(context: Context) = signIn(context, ageGate = false)

    /** "Create an account" in the help overlay: the sign-in page opened at its age gate. */
    fun openAccountCreation(context: Context) = signIn(context, ageGate = true)

    private fun signIn(context: Context, ageGate: Boolean) {
        // One login at a time, and none after it completed.
        if (state.value.isLoading || state.value.isLoginCompleted) return
        viewModelScope.launch {
            state.update { it.copy(isLoading = true) }
            try {
                val helper = SignInHelper(dispatcher, npfRepository)
                when (val result = SignInCoroutine(helper, context as Activity, ageGate).run()) {
                    is SignInResult.Success -> {
                        withContext(dispatcher) { LoginFlow(authRepository, result.authResult) }
                        state.update { it.copy(isLoading = false, isLoginCompleted = true) }
                    }
                    // The user closed the sign-in page: back to the intro, no error.
                    SignInResult.Cancel -> state.update { it.copy(isLoading = false) }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                state.update { it.copy(isLoading = false) }
                val contextRef = WeakReference(context)
                errorState.reportErrorMessage("Login", e, onRetry = {
                    contextRef.get()
                        ?.takeUnless { it is Activity && (it.isFinishing || it.isDestroyed) }
                        ?.let { signIn(it, ageGate) }
                })
            }
        }
    }
}
