/*
 * Builds the magazine viewer screen, with a full-size pager under a hint animation, page
 * indicator, close button, navigation, bottom and overlay content, each shown or hidden by flags
 * in the ui model. MagazineContent owns the pager state and passes it to the caller's
 * pagerContent. That content reports each page's state back into a saved hint state, which
 * PageImage reads. Page changes go out through onChangeMagazineCurrentPage and
 * onNavigationPageReached, and a drag hides the overlay. Page picks made in the overlay go through
 * VibrateOnPageChange, which gives haptic feedback and animates the pager to the chosen page.
 */
package app.contentdetail

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.content.playback.FlowHolder
import app.theme.ColorPalette
import app.ui.components.AutoSizeTextState
import app.ui.components.rememberAutoSizeTextState
import coil3.compose.AsyncImage
import coil3.gif.onAnimationEnd
import coil3.gif.repeatCount
import coil3.request.ImageRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

val SelectedColor = Color(0x80010101)

val ScrimColor = Color(0x030303)

val DividerColor = Color(0xE6000000)

val ZeroIndex = 0

/**
 * Shows the hint animation for the reported page state; the finished flag is saveable, so a hint
 * that has already played stays hidden after recreation such as rotation.
 */
@Composable
fun PageImage(
    state: MagazinePageState,
    animationRes: Int,
    modifier: Modifier,
) {
    // Hides the hint once its animation has played through once
    var isAnimationFinished by rememberSaveable { mutableStateOf(false) }
    val context = LocalContext.current
    // Keyed on animationRes, so the request and its end callback are rebuilt only when the
    // resource changes; repeatCount(0) plays the animation once with no repeats, and the end
    // callback then sets the finished flag.
    val request = remember(animationRes) {
        ImageRequest.Builder(context)
            .data(animationRes)
            .repeatCount(0)
            .onAnimationEnd { isAnimationFinished = true }
            .build()
    }

    // All three conditions must hold, so the hint appears only for a page that has an image and is
    // ready, and only until its single playthrough ends.
    AnimatedVisibility(
        visible = state.hasImage && state.isReady && !isAnimationFinished,
        modifier = modifier,
        enter = FlowHolder.inputFlow,
        exit = FlowHolder.outputFlow,
    ) {
        AsyncImage(model = request, contentDescription = null)
    }
}

@Composable
fun MagazineContent(
    uiModel: MagazineViewerScaffoldUiModel,
    modifier: Modifier,
    onChangeMagazineCurrentPage: (Int) -> Unit,
    onInteractionOccurred: () -> Unit,
    setOverlayInvisible: () -> Unit,
    onNavigationPageReached: () -> Unit,
    pagerContent: @Composable (PagerState, (MagazinePageState) -> Unit) -> Unit,
    navigationContent: @Composable () -> Unit,
    bottomContent: @Composable () -> Unit,
    overlayContent: @Composable (AutoSizeTextState, (Int) -> Unit) -> Unit,
) {
    // Union of cutout and system bar insets, so the padding clears whichever is larger on each
    // side; start padding is taken with Ltr fixed, so it is always the left inset, even in
    // right-to-left layouts.
    val insetsPadding = WindowInsets.displayCutout.union(WindowInsets.systemBars).asPaddingValues()
    val startPadding = insetsPadding.calculateStartPadding(LayoutDirection.Ltr)
    val topPadding = insetsPadding.calculateTopPadding()
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    val title = uiModel.footerUiModel.title
    val titleState = rememberAutoSizeTextState(title, ColorPalette.white)

    // initialPage is used only when the pager state is first created; afterwards the saved pager
    // position wins.
    val pagerState = rememberPagerState(initialPage = uiModel.initialPageOnPager) { uiModel.pageCount }
    // Lets the page-pick callbacks, which run later, read the newest ui model instead of the one
    // captured when they were created.
    val latestUiModel = rememberUpdatedState(uiModel)
    val isDragged by pagerState.interactionSource.collectIsDraggedAsState()
    val hintState = rememberSaveable { mutableStateOf(MagazinePageState()) }

    // Restarts on each drag state change but acts only when a drag starts; nothing is shown again
    // when the drag ends.
    LaunchedEffect(isDragged) {
        if (isDragged) {
            setOverlayInvisible()
        }
    }

    // Runs on first composition and on every settled page change; with pageCount 12, reaching page
    // 11 also reports that the navigation page was reached.
    LaunchedEffect(pagerState.currentPage) {
        onChangeMagazineCurrentPage(pagerState.currentPage)
        if (pagerState.currentPage == uiModel.pageCount - 1) {
            onNavigationPageReached()
        }
    }

    // Children draw in order, so the pager sits at the bottom and each later element is layered
    // above it.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(ColorPalette.opaqueBlack),
    ) {
        // Both keys are the same remembered objects across recompositions, so pagerContent gets a
        // stable lambda; each reported page state replaces the hint state that PageImage reads.
        val onPageStateChanged: (MagazinePageState) -> Unit = remember(latestUiModel, hintState) {
            { pageState -> hintState.value = pageState }
        }
        pagerContent(pagerState, onPageStateChanged)

        // The page indicator follows the same overlay flag as the overlay and bottom content, so
        // they appear and disappear together.
        AnimatedVisibility(
            visible = uiModel.isOverlayVisible,
            modifier = Modifier.align(Alignment.BottomCenter),
            enter = FlowHolder.inputFlow,
            exit = FlowHolder.outputFlow,
        ) {
            MagazinePageIndicator(uiModel = uiModel)
        }

        AnimatedVisibility(
            visible = uiModel.isCloseButtonVisible,
            modifier = Modifier.align(Alignment.TopStart),
            enter = FlowHolder.inputFlow,
            exit = FlowHolder.outputFlow,
        ) {
            // Padded by the left and top insets, so the button clears cutouts and status bars.
            CloseButton(modifier = Modifier.padding(start = startPadding, top = topPadding))
        }

        // Receives whatever page state pagerContent last reported through onPageStateChanged.
        PageImage(
            state = hintState.value,
            animationRes = uiModel.hintAnimationRes,
            modifier = Modifier
                .align(Alignment.Center)
                .size(100.dp),
        )

        // Controls are laid out inside the inset padding, while the pager and hint above ignore
        // insets.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(insetsPadding)
                .align(Alignment.BottomCenter),
        ) {
            // In full-screen layout, navigation and overlay stack in a weighted column on the
            // left, with bottomContent beside them. Otherwise navigation and bottomContent share
            // the upper weighted area, and the overlay sits in a fixed-height footer below.
            if (uiModel.isFullScreenLayout) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter),
                ) {
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .align(Alignment.Bottom),
                    ) {
                        // The end padding of 80dp and width cap of 280dp keep the navigation box
                        // clear of content to its right.
                        Box(
                            modifier = Modifier
                                .align(Alignment.Start)
                                .padding(start = 12.dp, end = 80.dp, bottom = 12.dp)
                                .widthIn(max = 280.dp),
                        ) {
                            AnimatedVisibility(
                                visible = uiModel.isNavigationVisible,
                                enter = FlowHolder.inputFlow,
                                exit = FlowHolder.outputFlow,
                            ) {
                                navigationContent()
                            }
                        }

                        AnimatedVisibility(
                            visible = uiModel.isOverlayVisible,
                            enter = FlowHolder.inputFlow,
                            exit = FlowHolder.outputFlow,
                        ) {
                            // The overlay gets the title text state and a page-pick callback; a
                            // picked page is routed through VibrateOnPageChange with the
                            // composition's scope and latest model.
                            overlayContent(titleState) { page ->
                                VibrateOnPageChange(
                                    onInteractionOccurred = onInteractionOccurred,
                                    pagerState = pagerState,
                                    context = context,
                                    coroutineScope = coroutineScope,
                                    latestUiModel = latestUiModel,
                                    pageIndex = page,
                                )
                            }
                        }
                    }

                    AnimatedVisibility(
                        visible = uiModel.isOverlayVisible,
                        enter = FlowHolder.inputFlow,
                        exit = FlowHolder.outputFlow,
                    ) {
                        bottomContent()
                    }
                }
            } else {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Takes all height left after the footer, so navigation and bottomContent sit
                    // just above it.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        contentAlignment = Alignment.TopCenter,
                    ) {
                        Box(
                            modifier = Modifier
                                .align(Alignment.BottomStart)
                                .padding(start = 12.dp, end = 80.dp, bottom = 12.dp)
                                .widthIn(max = 280.dp),
                        ) {
                            AnimatedVisibility(
                                visible = uiModel.isNavigationVisible,
                                enter = FlowHolder.inputFlow,
                                exit = FlowHolder.outputFlow,
                            ) {
                                navigationContent()
                            }
                        }

                        AnimatedVisibility(
                            visible = uiModel.isOverlayVisible,
                            modifier = Modifier.align(Alignment.BottomEnd),
                            enter = FlowHolder.inputFlow,
                            exit = FlowHolder.outputFlow,
                        ) {
                            bottomContent()
                        }
                    }

                    // Fixed footer height; the space stays reserved even while the overlay inside
                    // is hidden.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(FooterHeight),
                    ) {
                        AnimatedVisibility(
                            visible = uiModel.isOverlayVisible,
                            enter = FlowHolder.inputFlow,
                            exit = FlowHolder.outputFlow,
                        ) {
                            // Same page-pick routing as the full-screen branch, so both layouts
                            // behave alike on a pick.
                            overlayContent(titleState) { page ->
                                VibrateOnPageChange(
                                    onInteractionOccurred = onInteractionOccurred,
                                    pagerState = pagerState,
                                    context = context,
                                    coroutineScope = coroutineScope,
                                    latestUiModel = latestUiModel,
                                    pageIndex = page,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Plain function called from the overlay's callback. It always reports an interaction, then maps
 * the picked index to a pager page. It vibrates and scrolls only when that page differs from the
 * current one. For example, with a prepended item, pick 3 becomes page 4; if the pager is already
 * on page 4, only the interaction is reported.
 */
fun VibrateOnPageChange(
    onInteractionOccurred: () -> Unit,
    pagerState: PagerState,
    context: Context,
    coroutineScope: CoroutineScope,
    latestUiModel: State<MagazineViewerScaffoldUiModel>,
    pageIndex: Int,
) {
    onInteractionOccurred()

    var requestedPage = pageIndex
    // Shift by one when an extra page precedes the magazine pages
    if (latestUiModel.value.footerUiModel.hasPrependItem) {
        requestedPage++
    }
    // Skipping the equal case avoids a vibration and a no-op scroll when the picked page is
    // already showing.
    if (pagerState.currentPage != requestedPage) {
        // Waveform of no delay, then one millisecond at amplitude 64, with repeat index -1 so it
        // plays once.
        context.getSystemService(Vibrator::class.java).vibrate(
            VibrationEffect.createWaveform(longArrayOf(0L, 1L), intArrayOf(0, 64), -1),
        )
        // Scrolling suspends, so it runs in the remembered scope, which is cancelled when
        // MagazineContent leaves composition.
        coroutineScope.launch { pagerState.animateScrollToPage(requestedPage) }
    }
}
