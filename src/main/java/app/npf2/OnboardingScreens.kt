/*
 * Builds the onboarding login flow in Compose. loginScreen collects AlarmViewModel's UI and error
 * state and passes plain values and callbacks down to scaffoldScreen, which overlays the
 * logoScreen splash on the sliding introScreen. The logo animation reports its start and end back
 * to the view model through onLogoStarted and onLogoFinished, and the view model's UiState in turn
 * hides the logo image. The intro's start button calls viewModel.login, and a completed login is
 * reported upward through onLoginProcessCompleted(true). A help overlay and an error dialog are
 * drawn on top when their state calls for them.
 */
package app.npf2

import android.content.Context
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import java.time.LocalDate
import java.time.ZoneId
import java.util.Locale
import app.ui.components.AccentButton
import app.ui.components.IconTextButton
import app.ui.components.CustomTitleBar
import app.ui.components.ErrorScreens.ErrorScreen as ShowModalWithDismissMessages
import app.theme2.LocalAppColors
import app.theme2.AppTheme
import app.notification.format.DateFormatUtils
import app.lottie.LoadingSpinner
import app.analytics.observeFeedback as ScreenViewEffect
import analytics.ScreenName
import environment.LocalLocaleResolver as LocalLocaleProvider
import app.support.rememberSystemBarsController
import onboarding.DatePickerDay
import com.jaldavan.aquavast.R

/**
 * Shows the logo image over a full-screen animation. The image alpha follows state.isLogoVisible.
 * The end callback can fire when the animation finishes, and again when the state turns the logo
 * off after the animation has started.
 */
@Composable
fun logoScreen(
  state: AlarmViewModel.UiState,
  onPrimaryAction: () -> Unit,
  onSecondaryAction: () -> Unit
) {
  val isTextVisible = remember { mutableStateOf(true) }
  // Holds the start time that the spinner passes to onStart. A value of 0 means the animation has
  // not started, which stops the first effect from ending the logo phase before the animation has
  // run.
  val handler = remember { mutableLongStateOf(0L) }
  // Wrapped so that the effects and onFinished call the latest lambda passed in, even though the
  // effects only restart when state changes.
  val currentOnSecondaryAction = rememberUpdatedState(onSecondaryAction)

  // Reruns for every new state. A state with isLogoVisible false that arrives after onStart stored
  // a nonzero time calls the end callback. The same state arriving before onStart does nothing.
  LaunchedEffect(state) {
    if (!state.isLogoVisible && handler.longValue != 0L) {
      currentOnSecondaryAction.value()
    }
  }
  // Keeps the local flag in step with the view model, so the image is drawn transparent (alpha 0)
  // rather than removed, and it keeps its layout space.
  LaunchedEffect(state) {
    isTextVisible.value = state.isLogoVisible
  }

  Box(
    modifier = Modifier.fillMaxSize()
  ) {
    // logo image, hidden once the logo phase ends
    Image(
      painter = painterResource(R.drawable.intro_logo),
      contentDescription = "Example Brand",
      modifier = Modifier
        .align(Alignment.Center)
        .alpha(if (isTextVisible.value) 1.0f else 0.0f)
    )

    // onStart records the start time before notifying the caller, so any state update that
    // onPrimaryAction triggers already sees a nonzero handler value.
    LoadingSpinner(
      R.raw.intro_logo_animation,
      modifier = Modifier.fillMaxSize(),
      onStart = { startedAt: Long ->
        handler.longValue = startedAt
        onPrimaryAction()
      },
      onFinished = currentOnSecondaryAction.value
    )
  }
}

/**
 * Lays out the date card, weekday header, body text and two buttons in a column that slides in
 * from the right on first composition. Top and bottom padding come from the scaffold's insets.
 */
@Composable
fun introScreen(
  today: LocalDate, locale: Locale, id: ZoneId,
  layoutInfo: PaddingValues,
  visible: Boolean,
  onPrimaryAction: () -> Unit,
  onSecondaryAction: () -> Unit
) {
  // Screen width in dp sets the slide start. A 360dp-wide screen starts the content 460dp right and
  // animates it to 0. In previews it starts at 0, so nothing moves.
  val density = LocalConfiguration.current.screenWidthDp
  val isInspection = LocalInspectionMode.current
  // start off-screen to the right, except in previews
  val pxDensity = LocalDensity.current
  // Remembered once, so recompositions and later width changes do not restart the slide. The start
  // value is in pixels because IntOffset takes pixels.
  val yPosition = remember {
    mutableIntStateOf(if (isInspection) 0 else with(pxDensity) { (density + 100).dp.roundToPx() })
  }

  // Runs after the first composition, so animateIntAsState first sees the start value and then
  // animates to 0 over 500 ms instead of jumping there.
  LaunchedEffect(Unit) {
    yPosition.intValue = 0
  }
  val value = yPosition.intValue
  val slideOffset = animateIntAsState(
    value,
    tween(durationMillis = 500, easing = FastOutSlowInEasing),
    label = "onboarding intro main slideIn animation"
  )

  Column(
    modifier = Modifier
      .offset { IntOffset(slideOffset.value, 0) }
      .fillMaxWidth()
      .background(LocalAppColors.current.common.bgWhite)
  ) {
    // colored header with day of week
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .weight(1f)
        .background(LocalAppColors.current.common.tabBg)
        .padding(top = layoutInfo.calculateTopPadding() + 24.dp, bottom = 24.dp),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      // weight with fill = false lets the date card take at most the space left after the text
      // below it, capped at 409dp, without being stretched to fill that space.
      Box(
        modifier = Modifier
          .weight(1f, fill = false)
          .heightIn(max = 409.dp),
        contentAlignment = Alignment.Center
      ) {
        // maxHeight is the height this box actually grants, so DatePickerDay can size itself down
        // on short screens.
        BoxWithConstraints {
          DatePickerDay(today, maxHeight)
        }
      }

      val headerFormat = stringResource(R.string.intro_header_format)
      val pattern = stringResource(R.string.intro_date_pattern)
      val context = LocalContext.current
      val dayText = formatWeekday(pattern, today, id, context, locale)
      // headerFormat holds the placeholder for the weekday. If formatWeekday fails, the
      // placeholder gets an empty string and the rest of the header text still shows.
      Text(
        text = String.format(headerFormat, dayText),
        modifier = Modifier.width(312.dp),
        color = AppTheme.colors.common.black,
        textAlign = TextAlign.Start,
        style = AppTheme.typography.headline.bold.lg.copy(lineHeight = 24.sp)
      )
      Spacer(modifier = Modifier.height(16.dp))
      HorizontalDivider(
        modifier = Modifier.width(304.dp),
        color = AppTheme.colors.common.rowLine
      )
      Spacer(modifier = Modifier.height(16.dp))
      Text(
        text = stringResource(R.string.intro_body),
        modifier = Modifier.width(312.dp),
        color = AppTheme.colors.common.black,
        textAlign = TextAlign.Center,
        style = AppTheme.typography.paragraph.reg.md
      )
      Spacer(modifier = Modifier.height(24.dp))
    }

    Column(
      modifier = Modifier
        .padding(bottom = layoutInfo.calculateBottomPadding() + 16.dp)
        .fillMaxWidth()
        .padding(top = 28.dp),
      verticalArrangement = Arrangement.spacedBy(16.dp),
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      // visible carries the loading flag from loginScreen (loading or login completed), so the
      // button keeps its loading look after a successful login until the screen is left.
      AccentButton(
        text = stringResource(R.string.intro_start),
        onClick = { onPrimaryAction() },
        modifier = Modifier.width(274.dp),
        isLoading = visible
      )
      IconTextButton(
        text = stringResource(R.string.intro_learn_more),
        textColor = AppTheme.colors.common.tabNavi,
        icon = R.drawable.ic_intro_link,
        iconTint = AppTheme.colors.common.icon,
        pressedColor = AppTheme.colors.common.textGray,
        onClick = onSecondaryAction
      )
    }
  }
}

/**
 * Puts both screens in the scaffold body. logoScreen is emitted second, so it is drawn over
 * introScreen, and only introScreen receives the scaffold padding to clear the system bars.
 */
@Composable
fun scaffoldScreen(
  state: AlarmViewModel.UiState,
  today: LocalDate, zone: ZoneId, locale: Locale,
  visible: Boolean,
  onPrimaryAction: () -> Unit,
  onSecondaryAction: () -> Unit,
  onLogoStarted: () -> Unit,
  onLogoFinished: () -> Unit
) {
  Scaffold(
    containerColor = LocalAppColors.current.common.tabBg,
    content = { padding ->
      introScreen(today, locale, zone, padding, visible, onPrimaryAction, onSecondaryAction)
      logoScreen(state, onLogoStarted, onLogoFinished)
    }
  )
}

@Composable
fun loginScreen(
  viewModel: AlarmViewModel = hiltViewModel(),
  onLoginProcessCompleted: (Boolean) -> Unit
) {
  val loginState = viewModel.uiState.collectAsStateWithLifecycle()
  val errorState = viewModel.errorState
  val errors = errorState.state.collectAsStateWithLifecycle()
  // Lets the completion effect call the newest callback without restarting when the caller passes
  // a new lambda.
  val currentOnLoginProcessCompleted = rememberUpdatedState(onLoginProcessCompleted)
  val context = LocalContext.current
  val locale = LocalLocaleProvider.current.appLocale
  val isHelpOverlayVisible = remember { mutableStateOf(false) }

  val systemBarsController = rememberSystemBarsController()
  // Keyed on Unit, so the default system bar colors are applied once, when the screen enters
  // composition.
  LaunchedEffect(Unit) {
    systemBarsController.applyDefaultColors()
  }

  ScreenViewEffect(ScreenName.LOGIN)

  // Keyed on the flag, so it runs whenever isLoginCompleted changes but calls back only when the
  // flag is true. A change to false never calls the callback, and a switch from false back to true
  // calls it again.
  LaunchedEffect(loginState.value.isLoginCompleted) {
    if (loginState.value.isLoginCompleted) {
      currentOnLoginProcessCompleted.value(true)
    }
  }

  scaffoldScreen(
    loginState.value.introState,
    loginState.value.today,
    loginState.value.zoneId,
    locale,
    loginState.value.isLoading || loginState.value.isLoginCompleted,
    onPrimaryAction = { viewModel.login(context) },
    onSecondaryAction = {
      if (!loginState.value.isLoading) {
        // The help overlay opens only while no login is in progress, so taps during loading are
        // ignored.
        isHelpOverlayVisible.value = true
      }
    },
    onLogoStarted = { viewModel.onLogoStarted() },
    onLogoFinished = { viewModel.onLogoFinished() }
  )

  // overlay explaining how to create an account
  if (isHelpOverlayVisible.value) {
    // Called only while the overlay is in composition, so the help screen is recorded as viewed
    // each time it opens.
    ScreenViewEffect(ScreenName.HOW_TO_MAKE_NA)
    val bottomPadding = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
    // Remembered so the same dismiss lambda is passed on every recomposition. Both this lambda and
    // onClose clear the same flag.
    val onDismiss = remember { { isHelpOverlayVisible.value = false } }
    CustomTitleBar(
      onDismissRequest = onDismiss,
      content = {
        HowToMakeAccountContent(
          bottomPadding = bottomPadding,
          onCreateAccount = { viewModel.openAccountCreation(context) },
          onClose = { isHelpOverlayVisible.value = false }
        )
      }
    )
  }

  // error dialog driven by ErrorStateManager
  val err = errors.value.errors
  // Only the first error in the list is shown at a time, together with errorState. Any further
  // errors stay in the list behind it.
  if (err.isNotEmpty()) {
    ShowModalWithDismissMessages(err.first(), errorState)
  }
}

/** Formats [date] with [pattern]; returns an empty string when formatting fails. */
private fun formatWeekday(
  pattern: String,
  date: LocalDate,
  zonedId: ZoneId,
  context: Context,
  locale: Locale
): String {
  // Catches Throwable, so errors as well as exceptions from the formatter fall back to the empty
  // string. The day of week is taken from date and passed alongside it.
  return try {
    val dayOfWeek = date.dayOfWeek
    DateFormatUtils.formatWithWeekday(pattern, date, dayOfWeek, context, zonedId, locale)
  } catch (e: Throwable) {
    ""
  }
}
