/*
 * Hosts the calendar settings screen. The stateful entry point collects the view model's UI state
 * and error state, starts the load once, and passes the state and callbacks to a stateless content
 * composable. The content shows a header with back navigation. Below it, the body shows a spinner
 * while loading, or a lazy list of setting items once a setting is present; if neither holds, the
 * body stays empty. Errors appear as an overlay showing the first queued error, and a state flag
 * can force navigation back.
 */
package app.calendar4

import com.jaldavan.aquavast.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.theme2.AppTheme
import app.ui.components.Divider as AppDivider
import app.ui.components.ErrorScreens.ErrorScreen
import app.ui.components.HeaderComponents.HeaderBar
import app.ui.components.LoadingSpinner
import app.content2.CalendarSetting.InGameCalendarSetting
import com.jaldavan.aquavast.feature.settings.ui.calendar.InGameEventCalendarSettingViewModel

@Composable
fun CalendarSettingsScreen(
    viewModel: InGameEventCalendarSettingViewModel = hiltViewModel(),
    onNavigationUp: () -> Unit,
) {
    // Lifecycle-aware collection pauses updates while the screen is below STARTED, and the value
    // is read through .value on each recomposition.
    val uiState = viewModel.state.collectAsStateWithLifecycle()
    val errorState = viewModel.errorState.state.collectAsStateWithLifecycle()
    // This wrapper lets the long-lived effect below always call the latest callback, without
    // restarting when the caller passes a new lambda.
    val currentOnNavigationUp by rememberUpdatedState(onNavigationUp)

    // The effect is keyed on the view model, so load runs once per view model instance rather than
    // on every recomposition; a new instance triggers a fresh load.
    LaunchedEffect(viewModel) {
        viewModel.load()
    }

    // The effect restarts whenever the flag changes and navigates up only when it becomes true; a
    // change back to false does nothing.
    LaunchedEffect(uiState.value.closeRequiredOnError) {
        if (uiState.value.closeRequiredOnError) {
            currentOnNavigationUp()
        }
    }

    CalendarSettingsContent(state = uiState.value,
        onToggle = viewModel::setInGameEnabled,
        onItemClick = viewModel::updateGameTitle,
        onNavigationUp = onNavigationUp,)

    // Only the first error in the list is displayed at a time, together with the error state
    // holder it came from.
    if (errorState.value.errors.isNotEmpty()) {
        ErrorScreen(errorState.value.errors.first(), viewModel.errorState)
    }
}

@Composable
fun CalendarSettingsContent(
    state: InGameEventCalendarSettingViewModel.UiState,
    onToggle: (Boolean) -> Unit,
    onItemClick: (InGameCalendarSetting.GameTitleCalendarSetting) -> Unit,
    onNavigationUp: () -> Unit,
) {

    Scaffold(
        topBar = {
            Column {
                HeaderBar(
                    title = stringResource(R.string.calendar_settings),
                    onNavigationClick = onNavigationUp,
                    modifier = Modifier.statusBarsPadding(),
                )
                AppDivider(
                    color = AppTheme.colors.setting.commonSeparater,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        },
        containerColor = AppTheme.colors.setting.commonBg,
    ) { padding ->
        when {
            // Loading takes priority, so the spinner stays up while isLoading is true even if a
            // setting is already present.
            state.isLoading -> LoadingSpinner()
            state.inGameCalendarSetting != null -> {
                // Applying the Scaffold's inner padding keeps the list clear of the header bar.
                LazyColumn(
                    Modifier
                    .background(AppTheme.colors.setting.commonBg)
                    .padding(padding)
                    .fillMaxSize()) {
                    calendarSettingItems(state, onToggle, onItemClick)
                }
            }
        }
    }
}
