/*
 * Renders the player screen in one of two layouts. In picture-in-picture mode only the player
 * content is shown on a plain background, with no gestures. Otherwise one Box stacks the player,
 * the controller, the top and bottom overlays and an optional rating badge, and its modifier chain
 * carries a vertical-swipe detector followed by a tap, double-tap and press detector. The gesture
 * blocks restart only when their keys change, so they read the latest state and callbacks through
 * rememberUpdatedState. A swipe sets a flag that the next tap clears instead of reporting a click.
 * RatingImage loads the rating icon with Coil, reports success or error, and can restart the load
 * on request; RatingBadge sizes the icon, with or without descriptor text, from the model's icon
 * dimensions.
 */
package app.contentdetail

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsIgnoringVisibility
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.image.applyCacheKeys
import app.playerui.RatingWithDescriptorsLayout
import app.playerui.SwipeGestureSettings
import app.theme2.AppThemes
import app.ui.components.LoadingSpinner
import app.ui.modifier.thenIf
import coil3.compose.AsyncImagePainter
import coil3.compose.rememberAsyncImagePainter
import coil3.request.ImageRequest
import kotlinx.coroutines.launch

val zeroIndex = 0

val TransparentScrimColor = Color(0x030303)

val HalfScrimColor = Color(0x80010101)

val DarkScrimColor = Color(0xE6000000)

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun PipControls(
    uiState: PlayerUiState,
    pipModifier: Modifier,
    modifier: Modifier = Modifier,
    onClickOtherArea: (Offset, IntSize) -> Unit,
    onDoubleClickOtherArea: (Offset, IntSize) -> Unit,
    onLayoutStateChange: (PlayerUiState) -> Unit,
    onRatingImageLoadError: (AsyncImagePainter.State.Error) -> Unit,
    needReloadRatingImage: Boolean,
    consumeNeedReloadRatingImage: () -> Unit,
    startRatingCountDown: (RatingUiModel) -> Unit,
    onToggleMuteButton: (Boolean) -> Unit,
    onClickEnterPiPButton: () -> Unit,
    onPressStart: () -> Unit,
    onPressEnd: () -> Unit,
    onSwipeUp: () -> Unit,
    onSwipeDown: () -> Unit,
    playerContent: @Composable BoxScope.(Modifier, Modifier, () -> Unit, Boolean) -> Unit,
    controllerContent: @Composable BoxScope.(PaddingValues, (Boolean) -> Unit) -> Unit,
    topOverlay: @Composable BoxScope.() -> Unit,
    bottomOverlay: @Composable BoxScope.() -> Unit,
) {
    // In PiP mode both modifier arguments are pipModifier, the enter-PiP callback is a no-op and
    // the fullscreen flag is false.
    if (uiState.isInPipMode) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(AppThemes.theme.common.background),
        ) {
            playerContent(
                pipModifier.fillMaxSize(),
                pipModifier.fillMaxSize(),
                {},
                false,
            )
        }
    } else {
        // Safe-drawing padding is applied to the container only outside fullscreen. In fullscreen
        // the container fills edge to edge, and the cutout and navigation insets go to the
        // controller and rating badge instead.
        val safeDrawingPadding = WindowInsets.safeDrawing.asPaddingValues()
        val isFullscreen = uiState.isFullscreen
        // In fullscreen the player only avoids the display cutout and the navigation bar area.
        val playerPadding = if (isFullscreen) {
            WindowInsets.displayCutout.union(WindowInsets.navigationBarsIgnoringVisibility).asPaddingValues()
        } else {
            PaddingValues(0.dp)
        }
        // Start and end are resolved with a fixed left-to-right direction, so they hold the
        // physical left and right insets.
        val startPadding = playerPadding.calculateStartPadding(LayoutDirection.Ltr)
        val endPadding = playerPadding.calculateEndPadding(LayoutDirection.Ltr)
        val topPadding = playerPadding.calculateTopPadding()
        val bottomPadding = playerPadding.calculateBottomPadding()

        // Reports the whole state once on first composition and again whenever fullscreen or
        // landscape changes; other uiState changes are not keys and do not retrigger it.
        LaunchedEffect(isFullscreen, uiState.isLandscape) {
            onLayoutStateChange(uiState)
        }

        // Set when a swipe is dispatched and cleared by the next tap, so that tap is swallowed
        // rather than forwarded as a click.
        var isSwiping by remember { mutableStateOf(false) }
        val currentOnClickOtherArea by rememberUpdatedState(onClickOtherArea)
        val currentOnDoubleClickOtherArea by rememberUpdatedState(onDoubleClickOtherArea)
        val currentOnPressStart by rememberUpdatedState(onPressStart)
        val currentOnPressEnd by rememberUpdatedState(onPressEnd)
        // Updated by onSizeChanged on the container and passed along with tap offsets. For
        // example, a tap at x=540 in a width of 1080 lies at the horizontal middle.
        var playerSize by remember { mutableStateOf(IntSize.Zero) }

        // Swiping is disabled while a rating is shown, even if the state allows vertical swipes.
        val isSwipeEnabled = uiState.isVerticalSwipeEnabled && uiState.rating == null
        val swipeSettings = remember(isFullscreen, isSwipeEnabled) {
            SwipeGestureSettings(isFullscreen, isSwipeEnabled)
        }
        val coroutineScope = rememberCoroutineScope()
        val swipeUpAction = rememberUpdatedState(onSwipeUp)
        val swipeDownAction = rememberUpdatedState(onSwipeDown)
        // These holders let long-lived gesture coroutines read current values without restarting;
        // the lambdas below wrap them.
        val latestUiState = rememberUpdatedState(uiState)
        val latestSwipeSettings = rememberUpdatedState(swipeSettings)
        // Converts the pixel drag total to dp. For example, -60px at density 3 gives -20dp, and
        // only its sign and whether it is zero are used.
        val densityScale = LocalDensity.current.density

        // The tap gesture is re-keyed on controller visibility only while no swipe is in progress.
        var tapGestureKey by remember { mutableStateOf(uiState.isControllerVisible) }
        // While a swipe is pending the key is frozen, so controller visibility changes do not
        // restart the tap detector. Once isSwiping turns false the effect reruns and the key
        // catches up with the current visibility.
        LaunchedEffect(uiState.isControllerVisible, isSwiping) {
            if (!isSwiping) {
                tapGestureKey = uiState.isControllerVisible
            }
        }

        // The size is recorded before any padding, so playerSize is the full container size. The
        // caller's modifier and the safe-drawing padding are added only outside fullscreen.
        val containerModifier = Modifier
            .fillMaxSize()
            .onSizeChanged { playerSize = it }
            .background(AppThemes.theme.common.background)
            .thenIf(!isFullscreen, modifier.padding(safeDrawingPadding))
        val currentUiState = { latestUiState.value }
        val currentSwipeSettings = { latestSwipeSettings.value }
        val markSwiping = { isSwiping = true }
        val swipeUp = { swipeUpAction.value() }
        val swipeDown = { swipeDownAction.value() }

        // Keyed on isSwipeEnabled. When swiping is disabled the block returns at once and no drag
        // detector runs; enabling it restarts the block.
        val swipeModifier = containerModifier.pointerInput(isSwipeEnabled) {
            if (!isSwipeEnabled) return@pointerInput
            // Accumulates the signed vertical movement of one gesture and is reset at each drag
            // start.
            var totalDrag = 0f
            detectVerticalDragGestures(
                onDragStart = { totalDrag = 0f },
                onDragEnd = {
                    val distance = totalDrag / densityScale
                    if (distance != 0f && currentSwipeSettings().isSwipeEnabled && currentUiState().rating == null) {
                        // Enablement and rating are rechecked at drag end against the latest
                        // values, because a rating may appear mid-drag. A net drag of zero
                        // dispatches nothing.
                        markSwiping()
                        coroutineScope.launch {
                            // A negative distance means the finger moved up the screen and calls
                            // onSwipeUp; a positive one calls onSwipeDown.
                            if (distance < 0f) swipeUp() else swipeDown()
                        }
                    }
                },
                onVerticalDrag = { change, dragAmount ->
                    change.consume()
                    totalDrag += dragAmount
                },
            )
        }

        // Keyed on tapGestureKey, so it restarts when controller visibility changes outside a
        // swipe.
        val gestureModifier = swipeModifier.pointerInput(tapGestureKey) {
            detectTapGestures(
                onDoubleTap = { offset ->
                    if (currentUiState().rating == null) {
                        // Double taps are ignored while a rating is shown; single taps and presses
                        // are not filtered by rating.
                        currentOnDoubleClickOtherArea(offset, playerSize)
                    }
                },
                onPress = {
                    currentOnPressStart()
                    tryAwaitRelease()
                    currentOnPressEnd()
                },
                onTap = { offset ->
                    if (isSwiping) {
                        // onPress brackets every press, including ones that become taps, with
                        // start and end callbacks. onTap then either consumes the pending swipe
                        // flag here or reports a click with the offset and size.
                        isSwiping = false
                    } else {
                        currentOnClickOtherArea(offset, playerSize)
                    }
                },
            )
        }

        Box(
            modifier = gestureModifier,
            contentAlignment = Alignment.Center,
        ) {
            // Outside PiP the player gets pipModifier first and a plain fill second, the real
            // enter-PiP callback, and the fullscreen flag from swipeSettings.
            playerContent(
                pipModifier.fillMaxSize(),
                Modifier.fillMaxSize(),
                onClickEnterPiPButton,
                swipeSettings.isFullscreen,
            )
            // Receives the fullscreen inset padding, which is zero outside fullscreen.
            controllerContent(
                PaddingValues(start = startPadding, top = topPadding, end = endPadding, bottom = bottomPadding),
                onToggleMuteButton,
            )
            // Box draws children in order, so later overlays sit above the player and controller.
            topOverlay()
            bottomOverlay()
            // The rating is drawn last, on top, aligned top-start below the top inset. It is sized
            // against the full screen from the configuration, not against the container.
            uiState.rating?.let { rating ->
                val configuration = LocalConfiguration.current
                // enabled follows fullscreen and selects the large descriptor text style in
                // RatingBadge.
                RatingImage(
                    settings = rating,
                    size = DpSize(configuration.screenWidthDp.dp, configuration.screenHeightDp.dp),
                    enabled = uiState.isFullscreen,
                    horizontalPadding = startPadding,
                    onLoadError = onRatingImageLoadError,
                    needReloadImage = needReloadRatingImage,
                    consumeNeedReloadImage = consumeNeedReloadRatingImage,
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(top = topPadding),
                    onImageLoaded = startRatingCountDown,
                )
            }
        }
    }
}

/**
 * Shows nothing while the icon loads, a spinner on error and the badge on success. Its loaded
 * callback drives the rating countdown.
 */
@Composable
private fun RatingImage(
    settings: RatingUiModel,
    size: DpSize,
    enabled: Boolean,
    horizontalPadding: Dp,
    onLoadError: (AsyncImagePainter.State.Error) -> Unit,
    needReloadImage: Boolean,
    consumeNeedReloadImage: () -> Unit,
    modifier: Modifier,
    onImageLoaded: (RatingUiModel) -> Unit,
) {
    // Horizontal inset padding is added only when there are content descriptors to lay out beside
    // the icon.
    Box(
        modifier = modifier
            .background(AppThemes.theme.common.background)
            .thenIf(
                settings.contentDescriptors.isNotEmpty(),
                Modifier.padding(horizontal = horizontalPadding),
            ),
        contentAlignment = Alignment.Center,
    ) {
        // The icon URL serves both as the request data and as the input for the cache keys.
        val requestBuilder = ImageRequest.Builder(LocalContext.current)
        requestBuilder.data(settings.iconUrl)
        requestBuilder.applyCacheKeys(settings.iconUrl)
        val request = requestBuilder.build()
        // A successful load forwards the settings to start the countdown; a failed load forwards
        // the error state upward.
        val painter = rememberAsyncImagePainter(
            model = request,
            onSuccess = { onImageLoaded(settings) },
            onError = { onLoadError(it) },
            contentScale = ContentScale.Fit,
        )

        // Restarts the load when asked, then calls the consumer so the flag can return to false
        // and a later true is seen as a new key.
        LaunchedEffect(needReloadImage) {
            if (needReloadImage) {
                painter.restart()
                consumeNeedReloadImage()
            }
        }

        val imageState by painter.state.collectAsStateWithLifecycle()
        // The badge height is heightRatio times the screen height; for example, 0.1 × 800dp gives
        // 80dp.
        when (imageState) {
            AsyncImagePainter.State.Empty, is AsyncImagePainter.State.Loading -> Unit
            is AsyncImagePainter.State.Error -> LoadingSpinner()
            is AsyncImagePainter.State.Success -> RatingBadge(
                uiModel = settings,
                enabled = enabled,
                size = settings.heightRatio * size.height,
                painter = painter,
            )
        }
    }
}

/**
 * Draws the loaded icon at a given height. When the model has a descriptors width it uses
 * RatingWithDescriptorsLayout with optional descriptor text; otherwise it draws the icon alone.
 */
@Composable
internal fun RatingBadge(
    uiModel: RatingUiModel,
    enabled: Boolean,
    size: Dp,
    painter: AsyncImagePainter,
) {
    // The icon's width-to-height ratio; for example, a 120×60 icon gives 2.0.
    val aspectRatio = uiModel.iconWidth.toFloat() / uiModel.iconHeight
    val descriptorsWidth = uiModel.descriptorsWidth
    if (descriptorsWidth != null) {
        val textStyle = if (enabled) RatingDescriptorStyle.LARGE else RatingDescriptorStyle.SMALL
        val fontSize = textStyle.fontSize
        // Descriptors are joined one per line. When the list is empty the content is null, so the
        // layout gets no text slot.
        val descriptorsContent: (@Composable () -> Unit)? = if (uiModel.contentDescriptors.isNotEmpty()) {
            {
                BasicText(
                    text = uiModel.contentDescriptors.joinToString("\n"),
                    style = TextStyle(fontSize = fontSize, lineHeight = textStyle.lineHeight),
                )
            }
        } else {
            null
        }
        RatingWithDescriptorsLayout(
            uiModel.iconHeight,
            descriptorsWidth,
            {
                Image(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier.aspectRatio(aspectRatio),
                )
            },
            Modifier.height(size),
            descriptorsContent,
        )
    } else {
        // Height is fixed first and width is derived from it; for example, 80dp at ratio 2.0 gives
        // 160dp wide.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .height(size)
                .aspectRatio(aspectRatio, matchHeightConstraintsFirst = true),
        )
    }
}
