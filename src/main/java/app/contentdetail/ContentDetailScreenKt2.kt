/*
 * Renders the magazine content detail viewer by keeping local UI state (information panel
 * visibility, last interaction time, system bar and bottom section visibility) and passing it,
 * together with the caller's callbacks, into MagazineViewerScaffold and its slot composables.
 * Effects keyed on content id, page, session, error flag and interaction time clear favorite
 * loading, send the read log, track page views, close on error and auto-hide overlays. The back,
 * close, next-content and error exits all call resetToPortrait before leaving.
 */
package app.contentdetail

import A4.H
import E1.X_2
import android.content.pm.ActivityInfo
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import app.analytics.LocalAnalyticsEventTracker
import app.content.playback.PageSelection
import app.content.playback.WebPanel
import app.contentdetail.ContentUiModel.MagazineSectionUiModel
import app.ui.LocalIsTablet
import java.time.Instant

@Composable
fun ContentDetailScreen(
    uiModel: MagazineSectionUiModel,
    session: ContentAccessSession?,
    needReloadInformationPanel: Boolean,
    needReloadRatingImage: Boolean,
    magazinePageReloadRequest: PageSelection,
    hasError: Boolean,
    deviceOrientationState: MutableState<Int>,
    onClose: () -> Unit,
    onCloseOnError: () -> Unit,
    onRatingImageLoadError: (Boolean) -> Unit,
    onMagazinePageLoadError: (Int, Boolean) -> Unit,
    onChangeMagazineCurrentPage: (Int) -> Unit,
    onClickFavoriteToggle: (Boolean) -> Unit,
    onClickShareButton: () -> Unit,
    sendContentReadLogIfNeeded: (Int) -> Unit,
    modifier: Modifier,
    goNextContent: () -> Unit,
    goNextEpisode: () -> Unit,
    goPrevEpisode: () -> Unit,
    addJavascriptInterface: (JSBridgeInterface) -> Unit,
    removeJavascriptInterface: (JSBridgeInterface) -> Unit,
    observeJSBridgeCallbackEvent: (JSBridge, String, () -> Unit, (Int, Boolean) -> Unit) -> Unit,
    stopJsBridgeEventCollection: () -> Unit,
    onRetrieveSafeAreaInset: (EdgeInsets) -> Unit,
    startJsBridgeEventCollection: () -> Unit,
    startRatingCountDown: (Int) -> Unit,
    consumeNeedReloadInformationPanel: () -> Unit,
    consumeNeedReloadRatingImage: () -> Unit,
    consumeMagazinePageReloadRequest: () -> Unit,
    onChangeSystemBarsVisibility: (Boolean) -> Unit,
    onReceivedInformationPanelError: (String, Boolean) -> Unit,
    changeRequestedOrientation: (Int, Boolean) -> Unit,
    changeAllOverlaySectionVisibility: (Boolean) -> Unit,
    setFavoriteLoading: StateSetter,
    onRequestOpenWeb: (String) -> Unit,
) {
    val tracker = LocalAnalyticsEventTracker.current
    // Set to true by the floating button section; set back to false when WebPanel dismisses or
    // when the JS bridge callback completes.
    val isInformationPanelVisible = remember { mutableStateOf(false) }
    // Starts at epoch millis 0 and is rewritten on each interaction; every new value restarts the
    // overlay auto-hide effect below.
    val lastInteractionTime = remember { mutableLongStateOf(Instant.EPOCH.toEpochMilli()) }
    // Wrapped with rememberUpdatedState so lambdas and effects that call readBoolean see the
    // current tablet flag without being recreated.
    val isTablet = rememberUpdatedState(LocalIsTablet.current)

    // Runs once per content id; on phones it clears favorite loading, and on tablets it leaves it
    // as is.
    LaunchedEffect(uiModel.contentId) {
        if (!readBoolean(isTablet)) {
            setFavoriteLoading(false)
        }
    }

    val isSystemBarsVisible = remember { mutableStateOf(false) }
    val isBottomSectionVisible = remember { mutableStateOf(true) }

    // Read once per composition so the scaffold model and the copied header model carry the same
    // tablet flag.
    val tablet = readBoolean(isTablet)
    val scaffoldUiModel = MagazineViewerScaffoldUiModel(
        uiModel.isFavorite,
        uiModel.isFullScreen,
        tablet,
        uiModel.isShareable,
        uiModel.headerUiModel.copy(isTablet = tablet),
        uiModel.ratingCountDown,
        uiModel.isRatingVisible,
        uiModel.pageCount,
        uiModel.favoriteCount,
        uiModel.hasRatingPage,
        uiModel.hasNextContent
    )
    val controller: X_2? = H()
    // Gives PagerContent a state that always holds the latest uiModel, even from callbacks created
    // in an earlier composition.
    val currentUiModel = rememberUpdatedState(uiModel)

    // Favorite loading is cleared and portrait is requested before onClose runs.
    BackHandler {
        resetToPortrait(setFavoriteLoading, changeRequestedOrientation, readBoolean(isTablet))
        onClose()
    }

    LaunchedEffect(Unit) {
        controller?.a(false)
    }

    // Restarts whenever the user interacts or the overlay mode changes
    LaunchedEffect(lastInteractionTime.value, ContentUiModel.isOverlayAutoHideEnabled(uiModel)) {
        // When auto-hide is enabled, each restart hides all overlay sections; when it is disabled,
        // the effect does nothing.
        if (ContentUiModel.isOverlayAutoHideEnabled(uiModel)) {
            changeAllOverlaySectionVisibility(false)
        }
    }

    val currentPage = uiModel.currentPage
    // The rating page, when present, does not count as a magazine page
    val isLastPage =
        (if (uiModel.hasRatingPage) currentPage - 1 else currentPage) == uiModel.pages.lastIndex
    // Restarts when the session changes or isLastPage flips. For example, with 5 pages (lastIndex
    // 4) and a rating page, currentPage 5 gives 4 == 4, which is the last page, while currentPage
    // 4 gives 3, which is not; the callback decides whether to log.
    LaunchedEffect(session, isLastPage) {
        sendContentReadLogIfNeeded(uiModel.currentPage)
    }

    // Tracks one page view per distinct pair of content id and current page.
    LaunchedEffect(uiModel.contentId, currentPage) {
        tracker.trackPageView(uiModel.contentId, uiModel.currentPage)
    }

    // Restarts on every change of hasError but acts only when it becomes true.
    LaunchedEffect(hasError) {
        if (hasError) {
            resetToPortrait(setFavoriteLoading, changeRequestedOrientation, readBoolean(isTablet))
            onCloseOnError()
        }
    }

    // WebPanel stays in composition only while the flag is true, so hiding it removes the panel
    // entirely.
    if (isInformationPanelVisible.value) {
        WebPanel(
            { isInformationPanelVisible.value = false },
            Modifier.fillMaxWidth(1.0f),
            uiModel.information,
            needReloadInformationPanel,
            addJavascriptInterface,
            removeJavascriptInterface,
            { bridge: JSBridge, payload: String ->
                observeJSBridgeCallbackEvent(
                    bridge,
                    payload,
                    {
                        // Completion of a JS bridge callback clears favorite loading and closes
                        // the panel; orientation requests from the bridge go straight to
                        // changeRequestedOrientation.
                        setFavoriteLoading(false)
                        isInformationPanelVisible.value = false
                    },
                    changeRequestedOrientation
                )
            },
            stopJsBridgeEventCollection,
            startJsBridgeEventCollection,
            onRetrieveSafeAreaInset,
            onReceivedInformationPanelError,
            consumeNeedReloadInformationPanel,
            onRequestOpenWeb
        )
    }

    // System bars show only when requested and not on a full-screen tablet; for example, a tablet
    // in full screen gets false even when isSystemBarsVisible is true, while a phone in full
    // screen follows the state.
    LaunchedEffect(isSystemBarsVisible.value, readBoolean(isTablet), uiModel.isFullScreen) {
        onChangeSystemBarsVisibility(
            isSystemBarsVisible.value && !(readBoolean(isTablet) && uiModel.isFullScreen)
        )
    }

    // Stamps wall-clock millis, which changes lastInteractionTime and so restarts the auto-hide
    // effect.
    fun markInteraction() {
        lastInteractionTime.longValue = Instant.now().toEpochMilli()
    }

    // Remembered without keys, so one reference survives recompositions; it only touches the
    // remembered lastInteractionTime.
    val onInteraction = remember { ::markInteraction }
    // Rebuilt when the visibility callback changes; it stamps the interaction time first,
    // restarting auto-hide, and then shows every overlay section.
    val onShowOverlay = remember(changeAllOverlaySectionVisibility) {
        {
            lastInteractionTime.longValue = Instant.now().toEpochMilli()
            changeAllOverlaySectionVisibility(true)
        }
    }
    // Hides overlays without touching the interaction time, so the auto-hide effect does not
    // restart.
    val onHideOverlay = remember(changeAllOverlaySectionVisibility) {
        { changeAllOverlaySectionVisibility(false) }
    }

    // After the callbacks, four slot lambdas follow positionally: pager, rating image, top bar and
    // floating button section.
    MagazineViewerScaffold(
        scaffoldUiModel,
        modifier,
        onChangeMagazineCurrentPage,
        onInteraction,
        onShowOverlay,
        onHideOverlay,
        {
            // Receives the shared bottom-section, interaction-time and system-bar states, so its
            // writes feed back into the effects above.
            PagerContent(
                uiModel,
                magazinePageReloadRequest,
                consumeMagazinePageReloadRequest,
                onMagazinePageLoadError,
                currentUiModel,
                changeAllOverlaySectionVisibility,
                isBottomSectionVisible,
                tracker,
                goPrevEpisode,
                lastInteractionTime,
                goNextEpisode,
                isSystemBarsVisible
            )
        },
        {
            RatingImageContent(
                uiModel,
                needReloadRatingImage,
                consumeNeedReloadRatingImage,
                startRatingCountDown,
                onRatingImageLoadError
            )
        },
        {
            // The close action repeats the back-handler sequence; the favorite action sends the
            // negation of the current isFavorite.
            MagazineTopBar(
                uiModel,
                {
                    resetToPortrait(setFavoriteLoading, changeRequestedOrientation, readBoolean(isTablet))
                    onClose()
                },
                { onClickFavoriteToggle(!uiModel.isFavorite) },
                onClickShareButton
            )
        },
        {
            FloatingButtonSection3(
                uiModel,
                isBottomSectionVisible,
                { isInformationPanelVisible.value = true },
                {
                    // Next content also clears favorite loading and requests portrait before
                    // navigating.
                    resetToPortrait(setFavoriteLoading, changeRequestedOrientation, readBoolean(isTablet))
                    goNextContent()
                }
            )
        }
    )
}

/**
 * Called on every exit path from the screen; it clears favorite loading before requesting
 * SCREEN_ORIENTATION_USER_PORTRAIT and forwards the tablet flag unchanged.
 */
fun resetToPortrait(
    setFavoriteLoading: StateSetter,
    changeRequestedOrientation: (Int, Boolean) -> Unit,
    isTablet: Boolean
) {
    setFavoriteLoading.invoke(false)
    changeRequestedOrientation.invoke(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT, isTablet)
}

/**
 * With a rememberUpdatedState source, this returns the latest LocalIsTablet value at the moment it
 * is called.
 */
fun readBoolean(state: State<Boolean>): Boolean = state.value
