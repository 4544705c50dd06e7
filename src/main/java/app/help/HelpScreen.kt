/*
 * Help screens keyed by a CalendarWidgets section. HelpSection maps the section to its analytics
 * ScreenName and passes it to observeFeedback. HelpScreen reads two flows from the view model, its
 * UI state and an error holder, and asks it once to load the section. It shows a title bar and,
 * after the fetch, an AuthWebView with the returned URL and token. An error state that requires
 * closing navigates up, and a non-empty error list shows an ErrorScreen.
 */
package app.help

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import analytics.ScreenName
import app.analytics.observeFeedback
import app.theme.ColorPalette
import app.ui.components.ErrorScreens.ErrorScreen
import app.ui.components.HeaderComponents.TitleBar
import app.support.rememberSystemBarsController as rememberAppRootActionManager
import androidx.compose.foundation.layout.statusBarsPadding
import com.jaldavan.aquavast.R
import com.jaldavan.aquavast.feature.settings.webview.TokenRequiredWebViewViewModel as HelpViewModel

@Composable
fun HelpSection(section: CalendarWidgets) {
    // The when has no else, so it must cover every CalendarWidgets value. A new value will not
    // compile until it is mapped here and in the title below.
    val screenName = when (section) {
        CalendarWidgets.FAQ ->
            ScreenName.FAQ

        CalendarWidgets.INQUIRY ->
            ScreenName.OPINIONS

        CalendarWidgets.SCHEDULE ->
            ScreenName.CALENDAR_NOTICE

        CalendarWidgets.WIDGET_GUIDE ->
            ScreenName.SETTINGS_WIDGET

    }
    observeFeedback(screenName)
}

@Composable
fun HelpScreen(
    viewModel: HelpViewModel = hiltViewModel(),
    section: CalendarWidgets,
    onNavigationUp: () -> Unit,
) {
    val feedbackInfo by viewModel.uiStateFlow.collectAsStateWithLifecycle()
    val errorMessage by viewModel.errorStateHolder.state.collectAsStateWithLifecycle()
    // The close effect below calls the latest onNavigationUp through this state, without
    // restarting when the caller passes a new lambda.
    val currentOnNavigationUp by rememberUpdatedState(onNavigationUp)

    HelpSection(section)

    val appRootActionManager = rememberAppRootActionManager()

    // Keyed on Unit, this runs once when HelpScreen first enters composition.
    LaunchedEffect(Unit) {
        appRootActionManager.setSystemBarsVisible(true)
    }
    // Keyed on viewModel, load runs once per view-model instance, not on every recomposition.
    LaunchedEffect(viewModel) {
        viewModel.load(section)
    }
    // This restarts whenever the flag changes and navigates up only when it becomes true.
    LaunchedEffect(feedbackInfo.closeRequiredOnError) {
        if (feedbackInfo.closeRequiredOnError) {
            currentOnNavigationUp()
        }
    }
    Scaffold(
        topBar = {
            val title = stringResource(id = when (section) {
                CalendarWidgets.FAQ ->
                    R.string.faq_header_title
                CalendarWidgets.SCHEDULE ->
                    R.string.calendar_notice
                CalendarWidgets.INQUIRY ->
                    R.string.opinions
                CalendarWidgets.WIDGET_GUIDE ->
                    R.string.settings_widget
            })

            TitleBar(
                titleText = title,
                modifier = Modifier.statusBarsPadding(),
                onNavigationClick = onNavigationUp,
            )
        },
        containerColor = ColorPalette.white,
        contentWindowInsets = WindowInsets(0.dp, 0.dp, 0.dp, 0.dp),
        content = { innerPadding ->
            Box(
                modifier = Modifier
                    .background(ColorPalette.white)
                    .padding(innerPadding)
                    .navigationBarsPadding()
                    .fillMaxSize(),
                contentAlignment = Alignment.TopStart,
            ) {
                // The web view needs hasFetched to imply that url is set. The !! below throws if
                // url is still null while hasFetched is true.
                if (feedbackInfo.hasFetched) {
                    AuthWebView(
                        modifier = Modifier.fillMaxSize().imePadding(),
                        linkHandler = section,
                        url = feedbackInfo.url!!.url,
                        token = feedbackInfo.url!!.token,
                    )
                }
            }
        }
    )

    // Only the first queued error is shown at a time.
    if (errorMessage.errors.isNotEmpty()) {
        ErrorScreen(
            errorMessage.errors.first(),
            viewModel.errorStateHolder,
            null,
        )
    }
}
