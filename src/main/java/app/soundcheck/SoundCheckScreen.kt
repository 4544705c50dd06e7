/*
 * Shows the sound check screen for one spot and decides what its bottom action does.
 * SoundCheckRoute collects the view model's UI state and error state and hands both to
 * SoundCheckScreen, along with two view model callbacks that set and clear the microphone
 * rationale flag. SoundCheckScreen stacks the scrollable SoundCheckBody, a close button and a
 * bottom button in one Box. The bottom button's measured size is written into shared state, which
 * SoundCheckBody reads to reserve room under its content. Each composable checks separately
 * whether the spot's check-in period holds the current instant, and that choice picks which
 * section and which bottom control appear.
 */
package app.soundcheck

import com.jaldavan.aquavast.R
import android.Manifest
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.window.layout.WindowMetricsCalculator
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import app.spot.SoundCheckInput
import java.net.URI
import analytics.ScreenName
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.ui.platform.LocalConfiguration
import app.about.AboutScreen
import app.about.ActionButton
import app.about.CloseButton
import app.about.HelpAboutSection
import app.about.InfoText
import app.analytics.AnalyticsEventType
import app.analytics.LocalAnalyticsEventTracker
import app.analytics.observeFeedback
import app.theme2.AppTheme
import app.ui.components.ErrorScreens
import app.ui.components.PermissionDialog
import app.ui.components.RemoteImage
import java.time.Instant

/** Whether the spot's check-in period holds [now]: from its start up to (not including) its end. */
private fun SoundCheckInput.isWithin(now: Instant): Boolean = !now.isBefore(noticeStart) && now.isBefore(noticeEnd)

/**
 * Base height in dp reserved for the bottom control before the inset is added; it is the floor
 * until the control's measured height is larger.
 */
private const val defaultHeight = 80f

/**
 * Lays out the spot image with a section overlaid below it, padded so the section fills the height
 * left between the image area and the bottom control.
 */
@Composable
fun SoundCheckBody(
    input: SoundCheckInput,
    showSection: Boolean,
    buttonSize: DpSize,
    onNavigateCheckInHelp: () -> Unit,
    onLink: (String) -> Unit
) {
    val insets = WindowInsets.safeDrawing.asPaddingValues()
    val topInset = insets.calculateTopPadding()
    val bottomInset = insets.calculateBottomPadding()
    // Read from the current configuration, so the image-area height follows width changes such as
    // rotation.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp

    // Height of the largest window the app can occupy, in dp
    val density = LocalDensity.current
    // Uses the maximum window bounds, not the current ones, so this height does not shrink when
    // the window is resized, for example in split screen.
    val heightDpSize = with(density) {
        WindowMetricsCalculator.getOrCreate().computeMaximumWindowMetrics(LocalContext.current).bounds.height().toDp()
    }
    val spotInfoHeight = screenWidth / 1.054054f
    // Example: with a bottom inset of 24dp and a measured button height of 56dp, max(80+24, 56) +
    // 8 gives 112dp. Before the first measurement buttonSize is zero, so 80dp plus the inset is
    // used.
    val micButtonHeight = maxOf(defaultHeight.dp + bottomInset, buttonSize.height) + 8.dp
    // Space left for the section between the image area and the mic button
    val titleHeight = (heightDpSize - topInset - spotInfoHeight - micButtonHeight)

    // The whole body scrolls, so a section taller than titleHeight stays reachable.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The inner Column is drawn over the image rather than after it, so the section's position
        // comes only from the spacer below.
        Box(modifier = Modifier.fillMaxWidth()) {
            RemoteImage(
                imageUrl = input.thumbnailUrl,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(0.75f),
                loading = ColorPainter(AppTheme.colors.setting.userUnusedIconBg),
                placeholderRes = R.drawable.spot_image_placeholder,
                contentScale = ContentScale.Crop
            )
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Pushes the section down by topInset + spotInfoHeight. At 360dp wide that is
                // about 341.5dp, while the 0.75 aspect image is 480dp tall, so the section
                // overlaps the lower part of the image.
                Spacer(modifier = Modifier.padding(top = topInset).height(spotInfoHeight))

                // Instant.now() is read during composition, so this branch changes only when
                // something else triggers recomposition.
                when (input.isWithin(Instant.now())) {
                    true -> {
                        val modifier = Modifier
                            .padding(horizontal = 20.dp)
                            .heightIn(min = titleHeight)
                        // Keyed on onLink and input so the lambda is rebuilt only when the link
                        // target or the callback changes.
                        val onClick = remember(onLink, input) {
                            { onLink(input.navigationUrl.toString()) }
                        }
                        HelpAboutSection(
                            showSection,
                            onNavigateCheckInHelp,
                            onClick,
                            modifier
                        )
                    }
                    else -> {
                        val modifier = Modifier
                            .padding(horizontal = 20.dp)
                            .heightIn(min = titleHeight)
                        val onClick = remember(onLink, input) {
                            { onLink(input.navigationUrl.toString()) }
                        }
                        AboutScreen(
                            onClick,
                            modifier
                        )
                    }
                }

                // Matches the space the bottom control covers, so the end of the scrolled content
                // is not hidden beneath it.
                Spacer(
                    modifier = Modifier
                        .height(micButtonHeight)
                )
            }
        }
    }
}

/**
 * Wires the microphone permission and its rationale dialog to the bottom button, and feeds the
 * button's measured size back into SoundCheckBody.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
internal fun SoundCheckScreen(
    uiState: SpotDetailViewModel.UiState,
    onNavigationUp: () -> Unit,
    onNavigateSoundCheckIn: () -> Unit,
    onNavigateCheckInHelp: () -> Unit,
    onNavigateAboutEvent: (String) -> Unit,
    onNavigateBraneZa: (URI, SoundCheckInput.SoundCheckLink) -> Unit,
    onShowRationaleDialog: () -> Unit,
    consumeRationaleDialog: () -> Unit
) {
    val context = LocalContext.current
    val topInset = WindowInsets.safeDrawing.asPaddingValues().calculateTopPadding()
    val analyticsEventTracker = LocalAnalyticsEventTracker.current
    // A denied result does nothing. Navigation happens only when the system request returns
    // granted.
    val onPermissionResult = remember(onNavigateSoundCheckIn) {
        { granted: Boolean -> if (granted) onNavigateSoundCheckIn() }
    }
    val micPermissionState = rememberPermissionState(
        Manifest.permission.RECORD_AUDIO,
        onPermissionResult
    )

    // This flag is set through onShowRationaleDialog and cleared by consumeRationaleDialog, so the
    // dialog stays up until one of them runs.
    if (uiState.shouldShowMicPermissionRationaleDialog) {
        val title = stringResource(id = R.string.mic_permission_title)
        // Also keyed on context, so the settings intent is always started from the current
        // context.
        val onClickAllow = remember(context, consumeRationaleDialog) {
            {
                // This app's page of the system settings.
                context.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
                // Clears the flag after opening settings, so the dialog is gone when the user
                // comes back.
                consumeRationaleDialog()
            }
        }
        PermissionDialog(
            iconRes = R.drawable.ic_mic,
            title = title,
            onLaunchAppSettings = onClickAllow,
            onClose = consumeRationaleDialog,
            message = stringResource(id = R.string.mic_permission_message)
        )
    }

    // Later children draw on top of earlier ones, so the close button and the bottom control
    // overlay the scrolling body.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.setting.commonBg, RectangleShape)
    ) {
        val density = LocalDensity.current
        // Measured size of the bottom button, used to reserve space below the scrollable content
        val buttonSize = remember { mutableStateOf(DpSize.Zero) }

        // The body is passed the latest measured button size. Each new measurement recomposes it
        // with an updated bottom spacing.
        SoundCheckBody(
            uiState.spot,
            uiState.hasDescription,
            buttonSize.value,
            onNavigateCheckInHelp,
            onNavigateAboutEvent
        )
        // Offset slightly left and up from the top inset. Because it is not inside the scroll, it
        // stays fixed while the body scrolls.
        CloseButton(
            onNavigationUp,
            Modifier
                .padding(top = topInset)
                .offset(x = (-2).dp, y = (-8).dp)
        )

        // Evaluated separately from the same check in SoundCheckBody. Both read the clock in the
        // same composition pass.
        when (uiState.spot.isWithin(Instant.now())) {
            true -> {
                val buttonColor = AppTheme.colors.setting.commonBg
                // hasDescription chooses the label here and also chooses the click behaviour
                // below.
                val title = if (uiState.hasDescription) {
                    stringResource(id = R.string.sound_check_checked)
                } else {
                    stringResource(id = R.string.sound_check_unchecked)
                }

                // Keyed on density, so the pixel-to-dp conversion stays correct if density
                // changes.
                val onButtonSizeChanged = remember(density) {
                    { size: IntSize -> buttonSize.value = with(density) { size.toSize().toDpSize() } }
                }
                val buttonModifier = Modifier
                    .onSizeChanged(onButtonSizeChanged)
                    .align(Alignment.BottomCenter)

                // Keyed on uiState and the permission state, so the click always acts on the
                // current description flag and permission status.
                val onClick = remember(
                    uiState,
                    onNavigateBraneZa,
                    analyticsEventTracker,
                    micPermissionState,
                    onNavigateSoundCheckIn,
                    onShowRationaleDialog
                ) {
                    {
                        // A spot already checked in (it has a description) opens its page, with no
                        // tracking or permission check; its address must be there. Otherwise the
                        // tap is tracked first, then a granted permission navigates directly, a
                        // rationale-worthy state shows the app's own dialog, and only the remaining
                        // case launches the system request.
                        if (uiState.hasDescription) {
                            val linkUri = requireNotNull(uiState.spot.navigationUrl)
                            onNavigateBraneZa(linkUri, uiState.spot.soundCheckLink)
                        } else {
                            // Logged before the permission branch, so every tap on an unchecked
                            // spot is counted, whatever the permission outcome.
                            analyticsEventTracker.logEvent(AnalyticsEventType.USER_SPECIAL_CONTENT_TAP)
                            when {
                                micPermissionState.status.isGranted -> onNavigateSoundCheckIn()
                                micPermissionState.status.shouldShowRationale -> onShowRationaleDialog()
                                else -> micPermissionState.launchPermissionRequest()
                            }
                        }
                    }
                }

                // Its size change updates buttonSize, which feeds micButtonHeight in
                // SoundCheckBody.
                ActionButton(
                    text = title,
                    backgroundColor = buttonColor,
                    onClickButton = onClick,
                    modifier = buttonModifier
                )
            }
            else -> {
                // Outside the check-in period there is no action: a text block takes the button's
                // place and still reports its size for spacing.
                val buttonColor = AppTheme.colors.setting.commonBg
                val title = stringResource(id = R.string.sound_check_other)

                val onButtonSizeChanged = remember(density) {
                    { size: IntSize -> buttonSize.value = with(density) { size.toSize().toDpSize() } }
                }

                InfoText(
                    text = title,
                    backgroundColor = buttonColor,
                    modifier = Modifier
                        .onSizeChanged(onButtonSizeChanged)
                        .align(Alignment.BottomCenter)
                )
            }
        }
    }
}

/**
 * Route entry point that gets the view model from Hilt, collects its flows with lifecycle
 * awareness and adapts them to SoundCheckScreen.
 */
@Composable
fun SoundCheckRoute(
    viewModel: SpotDetailViewModel = hiltViewModel(),
    onNavigationUp: () -> Unit,
    onNavigateSoundCheckIn: () -> Unit,
    onNavigateCheckInHelp: () -> Unit,
    onNavigateBraneZa: (URI, SoundCheckInput.SoundCheckLink) -> Unit,
    onNavigateAboutEvent: (String) -> Unit
) {
    val uiState by viewModel.state.collectAsStateWithLifecycle()
    val errorStateHolder = viewModel.errorStateHolder
    // Kept separate from uiState, so errors can appear without changing the screen state.
    val errorState by errorStateHolder.state.collectAsStateWithLifecycle()

    // Only the first queued error is shown. It is composed in addition to SoundCheckScreen, not in
    // place of it.
    if (errorState.errors.isNotEmpty()) {
        ErrorScreens.ErrorScreen(errorState.errors.first(), errorStateHolder)
    }

    observeFeedback(ScreenName.SPOT_DETAIL)

    // The view model's methods are passed as references, so the screen changes the rationale flag
    // only through these two callbacks.
    SoundCheckScreen(
        uiState,
        onNavigationUp,
        onNavigateSoundCheckIn,
        onNavigateCheckInHelp,
        onNavigateAboutEvent,
        onNavigateBraneZa,
        viewModel::onShowMicPermissionRationaleDialog,
        viewModel::consumeMicPermissionRationaleDialog
    )
}
