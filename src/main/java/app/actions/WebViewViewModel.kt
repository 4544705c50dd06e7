package app.actions

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.ContentTracker
import app.calendar10.AgeGate
import app.calendar5.AccountService
import app.calendar5.AuthRepository
import app.calendar5.CacheRepository
import app.calendar5.ContentsRepository
import app.calendar5.CouponRightsRepository
import app.calendar5.TokenFetcher
import app.errors.ErrorHandler
import app.errors.ErrorStateManager
import app.errors.ErrorStateManagerFactory
import app.favorite.FavoriteContentManager
import app.favorite.PendingItemState
import app.calendar5.ImageSaver
import app.nintendo.model.NetworkException
import app.nintendo.model.StatusCodeException
import app.session.SessionRepository
import app.tables.SoundRecorderController
import app.tables.SoundStateHolder
import app.ui2.WindowInsetsPaddingPx
import app.webview.CustomUserAgent
import app.webview.Failure
import app.webview.WebViewError
import java.io.IOException
import app.webview.JsBridgeRequestDispatcher
import app.webview2.WebViewUiState
import environment.AndroidLocaleResolver
import environment.Environment
import jsbridge.BraneZaJsBridgeCallback
import jsbridge.JsBridgeItemSource
import jsbridge.JsBridgeRequest
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import timber.log.Timber
import widget.WidgetSource

/**
 * The in-app web view (route nintendo_web_view/{url_to_open}; graph binding 20). The page's JS
 * bridge posts requests (JsBridgeEndpoint → [dispatcher]) under the page's address, [baseUrl]; each
 * is answered by its handler in this package through [commandChannel], whose scripts the screen
 * evaluates on the page ([jsRequests]).
 */
class WebViewViewModel(
    internal val couponRepository: CouponRightsRepository,
    internal val tokenFetcher: TokenFetcher,
    internal val accountRepository: AccountService,
    internal val sessionRepository: SessionRepository,
    internal val authRepository: AuthRepository,
    internal val cacheRepository: CacheRepository,
    internal val appRepository: ContentsRepository,
    internal val ageGate: AgeGate,
    internal val favoriteContentManager: FavoriteContentManager,
    val dispatcher: JsBridgeRequestDispatcher,
    internal val soundCapture: SoundRecorderController,
    internal val soundStateHolder: SoundStateHolder,
    internal val widgetSource: WidgetSource,
    internal val localeProvider: AndroidLocaleResolver,
    internal val application: Application,
    internal val versionProvider: Environment,
    internal val contentTracker: ContentTracker,
    errorStateManagerFactory: ErrorStateManagerFactory,
    internal val imageSaver: ImageSaver,
) : ViewModel(), JsBridgeItemSource<BraneZaJsBridgeCallback<Any>> {

    /** The page's address: the JS bridge's dispatch target for this view. */
    var baseUrl: String = ""

    val errorStateManager: ErrorStateManager = errorStateManagerFactory.create(ErrorHandler.DefaultErrorHandler())

    val uiState = MutableStateFlow(
        WebViewUiState(
            urlToOpen = "",
            userAgent = CustomUserAgent(versionProvider),
            shouldReloadPage = false,
            shouldClose = false,
            shouldPreventScreenshot = null,
            cookieToken = null,
        )
    )

    /** A content the page asked to share, until the share sheet took it. */
    val shareParams = MutableStateFlow<ShareParams?>(null)

    /** The window insets the page is drawn within (see app.webview2.SafeAreaInsetUpdater). */
    val safeAreaInset = MutableStateFlow<WindowInsetsPaddingPx?>(null)

    /** Answers to the page, in the order they were sent; none is lost while the page is busy. */
    internal val commandChannel = MutableSharedFlow<BraneZaJsBridgeCallback<Any>>(extraBufferCapacity = 64)
    val jsRequests: SharedFlow<BraneZaJsBridgeCallback<Any>> = commandChannel.asSharedFlow()

    override fun items(): Flow<BraneZaJsBridgeCallback<Any>> = jsRequests

    data class ShareParams(val playlist: Any?, val shareText: String, val contentId: String)

    /** How a failed bridge request ends: the page gets [failure], or the screen shows the error. */
    sealed interface ErrorResult {
        data class Failed(val failure: Failure) : ErrorResult

        data object Reported : ErrorResult
    }

    /** A runtime permission the page asked for, until the screen has asked the user. */
    val permissionRequest = MutableStateFlow<JsBridgeRequest.RequestRuntimePermission?>(null)

    init {
        viewModelScope.launch {
            dispatcher.getEvents()
                .filter { it.dispatchTarget == baseUrl }
                .collect { event ->
                    val request = runCatching { JsBridgeRequest.parse(event.payload) }
                        .onFailure { Timber.tag("BraneZaJSBridge").w(it, "unknown request: ${event.payload}") }
                        .getOrNull()
                    if (request != null) viewModelScope.launch { handle(request) }
                }
        }
        viewModelScope.launch { ResourceEventCollector(this@WebViewViewModel).collect() }
        // A page's first favourite waits for the about-favourite dialog (FavoriteDialogDismisser answers it).
        viewModelScope.launch {
            favoriteContentManager.stateFlow.filterIsInstance<FavoriteContentManager.FavoriteEvent.UpdateAboutDialogState>()
                .collect { event -> uiState.update { it.copy(dialog = event.state) } }
        }
    }

    private suspend fun handle(request: JsBridgeRequest) {
        when (request) {
            is JsBridgeRequest.GetInitialData -> pageInfoLoadCoroutine(request)
            is JsBridgeRequest.GetSafeAreaInset -> deviceInfoCoroutine(request)
            is JsBridgeRequest.GetAccount -> loadAccount(request)
            is JsBridgeRequest.GetNotificationSettings -> resultDispatchCoroutine(request)
            is JsBridgeRequest.GetPermissionStatuses -> permissionCheckCoroutine(request)
            is JsBridgeRequest.RequestRuntimePermission -> permissionRequest.value = request
            is JsBridgeRequest.RequestAccessToken -> stringRequestCoroutine(request)
            is JsBridgeRequest.RequestOneTimeToken -> requestOneTimeToken(request)
            is JsBridgeRequest.RequestRedeemCouponCode -> redeemCouponCoroutine(request)
            is JsBridgeRequest.GetCouponRights -> GetCouponRights(this, request).run()
            is JsBridgeRequest.RequestConsumeCoupon -> consumeCouponCoroutine(request)
            is JsBridgeRequest.RequestContentShare -> shareRequest(request)
            is JsBridgeRequest.SetFavoriteStatus -> handleStoredFlagCoroutine(request)
            is JsBridgeRequest.SetCanTakeScreenshot -> updateSoundStateCoroutine(request)
            is JsBridgeRequest.StartSoundUDCapture -> startSoundCaptureCoroutine(request)
            is JsBridgeRequest.ReportEvent -> sendRawPayloadCoroutine(request)
        }
    }

    /** The page's permission whose rationale the screen shows before asking again. */
    val permissionRationale = MutableStateFlow<PermissionRationale?>(null)

    data class PermissionRationale(val permission: String, val requestId: String?)

    /** The user's answer to [request]'s permission. */
    fun onPermissionResult(request: JsBridgeRequest.RequestRuntimePermission, isGranted: Boolean) {
        permissionRequest.value = null
        viewModelScope.launch { ShowMessageSuspend(this@WebViewViewModel, request.requestId, isGranted).run() }
    }

    /**
     * A failed request: a network failure or an expired session goes back to the page as its
     * failure; anything else is shown as the screen's error, with reload and close.
     */
    internal suspend fun handleError(throwable: Throwable, tag: String): ErrorResult {
        val code = when {
            throwable is NetworkException -> "NETWORK"
            throwable is StatusCodeException && throwable.statusCode == 401 -> "UNAUTHORIZED"
            else -> null
        }
        if (code != null) return ErrorResult.Failed(Failure(code))
        errorStateManager.reportErrorMessage(tag, throwable, ::requestReloadPage, ::requestClose)
        return ErrorResult.Reported
    }

    internal suspend fun <T : Any> findFirst(flow: Flow<T?>): T = flow.filterNotNull().first()

    fun requestReloadPage() {
        uiState.update { it.copy(shouldReloadPage = true) }
    }

    fun requestClose() {
        uiState.update { it.copy(shouldClose = true) }
    }

    /** Answers a favourite request with the state the content has. */
    internal suspend fun setFavorite(requestId: String, isFavorite: Boolean) {
        commandChannel.emit(
            BraneZaJsBridgeCallback.SetFavoriteStatusResult(
                requestId,
                BraneZaJsBridgeCallback.SetFavoriteStatusResult.Success(isFavorite),
            )
        )
    }

    /** Saves an image the page offered as a download (a data URI) to the gallery; a failure is logged. */
    fun saveImageToStorage(dataUri: String, mimeType: String) {
        viewModelScope.launch {
            try {
                imageSaver.saveImage(dataUri, mimeType)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Timber.tag("BraneZaViewModel").w(e, "saveImageToStorage failed")
            }
        }
    }

    /** A window the page opened (OpenUrlHandler), for the route to open. */
    val openUrlRequests = MutableSharedFlow<String>(extraBufferCapacity = 8)

    /** Back on the page with a navigation result (webViewDestination): a dialog goes, the page reloads. */
    fun reset() {
        uiState.update { it.copy(dialog = null) }
        requestReloadPage()
    }

    /** The page's favourite for content [url], answered under [requestId]. */
    internal fun updateFavorite(url: String, requestId: String, isRegister: Boolean) {
        viewModelScope.launch { updateFavoriteState(url, requestId, isRegister) }
    }

    /** Answers the page's favourite request [requestId] with the state [isFavorite] it keeps. */
    internal suspend fun requestFavoriteUpdate(requestId: String, isFavorite: Boolean) = setFavorite(requestId, isFavorite)

    /** The favourite steps (InitBridge, LoadAndNotify) reach the favourite manager under this name. */
    internal val favoriteManager: FavoriteContentManager get() = favoriteContentManager

    /** Hides the about-favourite dialog; false when none was showing. */
    internal fun dismissFavoriteContentDialog(): Boolean {
        val shown = uiState.value.dialog is PendingItemState.Show
        uiState.update { it.copy(dialog = null) }
        return shown
    }

    /** Applies the page's favourite for [contentId] and answers its request [requestId]. */
    internal suspend fun notifyFavoriteStatus(contentId: String, requestId: String, isFavorite: Boolean) =
        updateFavoriteState(contentId, requestId, isFavorite)

    internal suspend fun updateFavoriteState(contentId: String, requestId: String, isFavorite: Boolean) {
        FetchWithErrorHandling(this, contentId, isFavorite, requestId).run()
    }

    companion object {
        /** How long a page's first requests wait for the view's insets to be laid out. */
        const val INITIAL_DELAY_MILLIS = 300L
    }
}

/** Takes the page's content off the favourites. */
internal suspend fun handleStoredFlagCallback(self: WebViewViewModel, contentId: String, requestID: String) {
    self.updateFavoriteState(contentId, requestID, false)
}

/**
 * Reports a successful permission result carrying the given flag, with message passed back as the
 * request id.
 */
internal class ShowMessageSuspend(
    private val viewModel: WebViewViewModel,
    private val message: String,
    private val enabled: Boolean
) {
    suspend fun run() {
        viewModel.commandChannel.emit(
            BraneZaJsBridgeCallback.RequestRuntimePermissionResult(
                requestId = message,
                success = BraneZaJsBridgeCallback.RequestRuntimePermissionResult.Success(enabled),
                error = null
            )
        )
    }
}

internal class FetchWithErrorHandling(
    private val viewModel: WebViewViewModel,
    private val tag: String,
    private val enabled: Boolean,
    private val url: String
) {
    suspend fun run() {
        try {
            viewModel.favoriteContentManager.updateFavorite(tag, enabled, url, onSuccess = { viewModel.setFavorite(url, enabled) })
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the coroutine is not handled as a failed favorite
            // update.
            throw e
        } catch (e: Throwable) {
            // Only recoverable errors are reported to the page, using url as the request id. Other
            // results send no reply.
            when (val errorResult = viewModel.handleError(e, "BraneZaJSBridge")) {
                is WebViewViewModel.ErrorResult.Failed -> {
                    // リカバリー可能エラーをUIに送信。
                    viewModel.commandChannel.emit(
                        BraneZaJsBridgeCallback.SetFavoriteStatusResult(
                            requestId = url,
                            error = errorResult.failure
                        )
                    )
                }

                else -> Unit
            }
        }
    }
}

/** The about-favourite dialog was seen: later favourites apply at once (LoadAndNotify's first step). */
internal suspend fun FavoriteContentManager.load() = showAboutDialogIfNeeded()

/** An unfavourite left as it was: the confirm dialog goes (InitBridge). */
internal suspend fun FavoriteContentManager.initialize() = hideDeleteConfirmDialog()

/** A window the page opened: the route opens [url] (OpenUrlHandler). */
internal suspend fun WebViewViewModel.OpenUrlCoroutine(title: String, url: String) = openUrlRequests.emit(url)

/** A page that failed to load: kept until the next load starts, and shown with reload and close. */
internal suspend fun WebViewViewModel.ReportWebViewError(webViewError: WebViewError) {
    uiState.update { it.copy(error = webViewError) }
    errorStateManager.reportErrorMessage("BraneZaViewModel", IOException(webViewError.toString()), ::requestReloadPage, ::requestClose)
}
