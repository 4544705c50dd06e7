/*
 * Drives the app launch. launchApp starts the account SDK, turns its result into a start route or
 * an error, and only then moves the UI state from Loading to Success with the stored IP. Two
 * collectors started in init patch an existing Success: one swaps in a newly selected IP, the
 * other switches the route to UnavailableRoute. Errors go through errorStateHolder, whose
 * ErrorStateHandler maps some of them to the intro route, finishing the activity or logging out.
 * Retries dismiss the error and call launchApp again.
 */
package com.jaldavan.aquavast

import android.app.Application
import analytics.EventLogger
import app.analytics.ContentTracker
import app.calendar10.ZoneUpdater
import app.calendar5.AccountService
import app.calendar5.AuthRepository
import app.calendar5.DataStoreApi
import app.calendar5.UserSessionHelper
import app.crashlytics.Crashlytics
import app.di.ContentPlaybackSync
import app.di.ServiceDependencies
import app.error2.ErrorState
import app.errors.ErrorHandler.DefaultErrorHandler
import app.errors.ErrorActions
import app.errors.ErrorHandler
import app.errors.ErrorStateManager
import app.errors.ErrorStateManagerFactory
import app.nav.result.KeyedNavResult
import app.navigation.IntroRoute
import app.navigation.UnavailableRoute
import app.nintendo.model.AuthError
import app.nintendo.model.AuthResult
import app.nintendo.model.CharacterType
import app.playback.PlaybackRequest
import app.session.SessionRepository
import environment.Country
import analytics.ScreenName
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import tracking.EventSource

internal class MainActivityViewModel(
    val npfRepository: AccountService,
    val ipSkinRepository: DataStoreApi,
    val deviceInfoProvider: AuthRepository,
    val localeProvider: SessionRepository,
    @param:Suppress("unused")
    val networkStatusProvider: UserSessionHelper,
    val firstLaunchRepository: ZoneUpdater,
    val analyticsEventTracker: ContentTracker,
    val crashlytics: Crashlytics,
    val firstAppLaunchTask: ServiceDependencies,
    val applicationScope: CoroutineScope,
    val userSettingsProvider: PlaybackRequest,
    val preferenceStore: PlaybackRequest,
    errorStateHolderFactory: ErrorStateManagerFactory,
) : ViewModel() {
    /**
     * Built once per view model and shared with the UI, which collects its scope. The handler's
     * reload action is bound to makeOnboardingRouteIntro, so an EULA-update error ends in a
     * Success that starts at IntroRoute.
     */
    internal val errorStateHolder: ErrorStateManager =
        errorStateHolderFactory.create(
            errorHandler = ErrorStateHandler(
                reloadMovie = ::makeOnboardingRouteIntro,
            ),
        )

    /**
     * Starts as Loading. Every update below writes a Success, so once launched the state never
     * returns to Loading.
     */
    private val uiState: MutableStateFlow<MainActivityUiState> =
        MutableStateFlow(MainActivityUiState.Loading)

    /**
     * Set from outside the view model. While it is null, the retry action of a general launch
     * error does nothing.
     */
    var appSettings: EventLogger? = null

    /**
     * Where this launch came from (a deep link or the launch intent's route); MainActivity tracks
     * it once on resume and then clears it.
     */
    var deepLinkEventSource: EventSource? = null

    /**
     * A read-only view of uiState, so only this class changes the launch state.
     */
    val uiStateFlow: StateFlow<MainActivityUiState> = uiState

    /** MainActivity records the launch source through it on resume. */
    val launchTracker = LaunchTracker(analyticsEventTracker)

    /** The splash screen stays up until the launch has decided where the app starts. */
    val isSplashScreenVisible: Boolean
        get() = uiState.value is MainActivityUiState.Loading

    /**
     * Both collectors run for the life of viewModelScope. Each ignores emissions while the state
     * is Loading, so values seen before launch finishes are not kept; launchApp reads the current
     * IP itself.
     */
    init {
        // 앱의 현재 IP 갱신
        viewModelScope.launch {
            ipSkinRepository.observeSettings()
                .onEach { selected ->
                    when (uiState.value) {
                        is MainActivityUiState.Success -> {
                            // NONE never replaces a chosen IP, so a Success keeps its last real
                            // selection.
                            if (selected != CharacterType.NONE) {
                                uiState.update {
                                    (uiState.value as MainActivityUiState.Success).copy(selectedIp = selected)
                                }
                            }
                        }
                        else -> {}
                    }
                }
                .collect()
        }

        viewModelScope.launch {
            // On INVALID_NA_USER after launch, the start route becomes UnavailableRoute. Before
            // the first Success this state is dropped.
            npfRepository.getCurrentUserState().collect { state ->
                if (state == AuthError.INVALID_NA_USER) {
                    when (uiState.value) {
                        is MainActivityUiState.Success -> uiState.update {
                            (uiState.value as MainActivityUiState.Success).copy(onboardingStartRoute = UnavailableRoute)
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    internal fun launchApp(application: Application) {
        // Stops a second launch once the app has started. Retry actions re-enter here, and the
        // guard passes for them because the state is still Loading.
        if (uiState.value is MainActivityUiState.Success) {
            Timber.tag("MainActivityViewModel")
            Timber.d("launchApp: uiState is already Success. Ignored.")
            return
        }
        viewModelScope.launch {
            // Of the failures, only NETWORK and EULA_UPDATED stop here. Every other AuthFailure
            // error goes on to route selection like a success.
            val onboardingDetermination = npfRepository.initSdk(application)
            if (onboardingDetermination is AuthResult.AuthFailure) {
                when (onboardingDetermination.error) {
                    AuthError.NETWORK -> {
                        // The retry clears the shown error first, so the relaunch does not stack a
                        // second error on top of it.
                        errorStateHolder.handleError(
                            ErrorState.Network(screenName = "LaunchApp"),
                            {
                                errorStateHolder.dismiss()
                                launchApp(application)
                            },
                        )
                        return@launch
                    }
                    AuthError.EULA_UPDATED -> {
                        // No retry is given. ErrorStateHandler reacts to this state by routing to
                        // the intro.
                        errorStateHolder.handleError(ErrorState.OnboardingAuthEulaUpdated(), null)
                        return@launch
                    }
                    AuthError.INVALID_NA_USER,
                    AuthError.NPF_UNLINKED,
                    AuthError.INVALID_TA_USER,
                    AuthError.ERROR,
                    -> {}
                }
            }
            // coroutineScope makes the route lookup and any children it starts finish or fail
            // here, so their exceptions reach the catch below.
            val startRoute: KeyedNavResult? = try {
                coroutineScope {
                    onboardingDetermination.determineOnboardingStartRoute(viewModel = this@MainActivityViewModel)
                }
            } catch (e: Throwable) {
                // Cancellation (for example when viewModelScope is cleared) is rethrown rather
                // than shown as a launch error.
                if (e is CancellationException) throw e
                val unexpectedException = e
                // If the mapping asks for a restart, it produces RestartRequiredUnexpected, which
                // ErrorStateHandler answers by finishing the activity.
                val errorState = ErrorState.ErrorMapper.mapToErrorState(
                    throwable = unexpectedException,
                    screenName = "LaunchApp",
                    isLoadStreamFailure = false,
                    restartRequiredStateFactory = { ErrorState.RestartRequiredUnexpected(it.loc) },
                )
                errorStateHolder.handleError(
                    errorState = errorState,
                    reloadMovie = {
                        errorStateHolder.dismiss()
                        launchApp(application)
                    },
                    originalException = unexpectedException,
                )
                return@launch
            }
            // Runs only after a route was decided without throwing, and before the UI leaves
            // Loading.
            firstLaunchRepository.updateZone()
            // Takes the IP's current value once. Later changes arrive through the init collector.
            val selected = ipSkinRepository.observeSettings().first()
            // startRoute may be null after an error shown by determineOnboardingStartRoute or for
            // a logged-in returning user. Launch still completes with a null route.
            uiState.update { MainActivityUiState.Success(selectedIp = selected, onboardingStartRoute = startRoute) }
        }
    }

    /**
     * Replaces the whole state whatever it was, so even a Loading launch that stopped on the EULA
     * error reaches Success at IntroRoute.
     */
    private fun makeOnboardingRouteIntro() {
        viewModelScope.launch {
            val selected = ipSkinRepository.observeSettings().first()
            uiState.update {
                MainActivityUiState.Success(
                    selectedIp = selected,
                    onboardingStartRoute = IntroRoute,
                )
            }
        }
    }

    /**
     * The app was opened for the content [contentId] (null: for no content); a background playback
     * of another content stops (ContentPlaybackSync).
     */
    suspend fun updateContentId(contentId: String?) {
        ContentPlaybackSync(this, contentId).sync()
    }

    fun sendScreenTransitionEvent(screenName: ScreenName) {
        // Sending is launched in viewModelScope, so callers from composition do not wait on it.
        viewModelScope.launch { analyticsEventTracker.sendBatch(screenName) }
    }

    /**
     * Handles three launch-specific error states itself and passes every other state, and every
     * onError call, to DefaultErrorHandler.
     */
    private class ErrorStateHandler(
        // When AuthResultEulaUpdated
        private val reloadMovie: () -> Unit,
    ) : ErrorHandler {
        private val delegate = DefaultErrorHandler()

        override fun onError(errorState: ErrorState, reloadMovie: (() -> Unit)?) {
            delegate.onError(errorState, reloadMovie)
        }

        override suspend fun handleError(
            errorState: ErrorState,
            actions: ErrorActions,
            reloadMovie: (() -> Unit)?,
        ) {
            when (errorState) {
                is ErrorState.OnboardingAuthEulaUpdated -> {
                    // Calls the constructor's action (makeOnboardingRouteIntro), not the
                    // reloadMovie parameter passed with the error.
                    this.reloadMovie()
                }

                is ErrorState.RestartRequiredUnexpected -> {
                    actions.finishActivity()
                }

                // The session could not be restored: the log-out path (the app starts again, to sign in).
                is ErrorState.ReloginRequired -> {
                    actions.onLogout()
                }

                else -> {
                    delegate.handleError(errorState, actions, reloadMovie)
                }
            }
        }
    }

    /**
     * Success and failure results fall through to route selection. The three error results report
     * their error and return null, which launchApp still turns into a Success with no route.
     */
    suspend fun AuthResult.determineOnboardingStartRoute(viewModel: MainActivityViewModel): KeyedNavResult? {
        when (this) {
            is AuthResult.AuthSuccess -> Unit
            is AuthResult.AuthFailure -> Unit
            AuthResult.AuthError -> {
                // Its retry asks appSettings to record app settings rather than relaunching.
                viewModel.errorStateHolder.handleError(
                    ErrorState.General("LaunchApp"),
                    { viewModel.appSettings?.recordAppSettings() },
                )
                return null
            }

            AuthResult.AuthForegroundRestricted -> {
                viewModel.errorStateHolder.handleError(ErrorState.RestartRequiredNpfFgRestricted(), null)
                return null
            }

            AuthResult.AuthSignInRequired -> {
                viewModel.errorStateHolder.handleError(ErrorState.RestartRequiredNpfLinkRequired(), null)
                return null
            }
        }

        // Stops with no route when requireFirstAppLaunchTask returns false.
        // A user whose backend session was dropped (a relogin was requested) signs in again at the intro.
        if (viewModel.localeProvider.isLoggedIn() && !requireFirstAppLaunchTask(dependencies = viewModel.firstAppLaunchTask)) {
            // A returning user's account is loaded first; it sets the server time the screens' dates read.
            viewModel.networkStatusProvider.runUserTask()
            return null
        }

        // The route depends only on the device locale. For example, a locale whose country
        // isAvailable() rejects leads to UnavailableRoute instead of the intro.
        val onboardingStartRoute: KeyedNavResult = if (Country.fromLocale(viewModel.localeProvider.getLocale()).isAvailable()) {
            IntroRoute
        } else {
            UnavailableRoute
        }
        return onboardingStartRoute
    }
}
