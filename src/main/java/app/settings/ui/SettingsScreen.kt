/*
 * Renders the settings screen. SettingsRoute gets the view model, collects its UI and error state,
 * starts the first load, and hands state plus view-model method references down to
 * SettingsContent. SettingsContent lays out a top bar and a lazy list of sections whose checkbox
 * and clickable rows call back through those lambdas. Two dialogs can sit on top: the
 * reset-activity-history dialog follows a flag in the view model's state, while the auto-play-off
 * confirmation is kept in local saveable state. ResetActivityHistoryDialog shows a scrollable
 * message with a hand-drawn scroll indicator.
 */
package app.settings.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.jaldavan.aquavast.R
import analytics.ScreenName
import app.analytics.observeFeedback as TrackScreenView
import app.theme.ColorPalette.gray as ScrollIndicatorColor
import app.ui.components.Divider as AppDivider
import app.ui.components.HeaderComponents.HeaderBar as AppTopBar
import app.ui.components.ConfirmDialog
import app.ui.components.AppDialog as DialogContainer
import app.ui.components.DialogTextStyled as DialogMessage
import app.ui.components.ErrorScreens.ErrorScreen as ErrorDialog
import app.ui.modifier.headerBarModifier as topAppBarModifier
import app.ui.lambdas.checkboxRow as CheckBoxInputRow
import app.ui.lambdas.clickableLabelItem as ClickableSettingItem
import app.ui.lambdas.titledContainer as SettingSection
import app.theme2.LocalAppColors
import app.theme2.LocalPageSpacing as LocalAppTypography
import androidx.compose.ui.res.stringResource
import com.jaldavan.aquavast.feature.settings.home.HomeSettingViewModel as SettingsViewModel

/**
 * Composable function responsible for rendering the content of the Settings screen.
 * This includes a top bar with navigation and a list of settings options.
 * It also handles displaying dialogs for confirmation and other interactions.
 *
 * @param uiState The current state of the UI, containing settings values and dialog visibility.
 * @param onOpenFavoriteIpSetting Lambda function to be invoked when the user wants to open the favorite IP settings screen.
 * @param onChangeDorveRenPlayEnabled Lambda function to be invoked when the daily animation play setting changes.
 * @param onChangeContentPanelMoviePlayEnabled Lambda function to be invoked when the content panel movie play setting changes.
 * @param onClickResetActivityHistory Lambda function to be invoked when the user clicks the reset activity history button.
 * @param onSubmitResetActivityHistory Lambda function to be invoked to confirm the reset of activity history.
 * @param onCancelResetActivityHistory Lambda function to be invoked to cancel the reset of activity history.
 * @param onChangeMovieContentAutoPlayEnabled Lambda function to be invoked to enable or disable movie content auto-play.
 * @param onNavigationUp Lambda function to be invoked when the user navigates back from the settings screen.
 */
@Composable
internal fun SettingsContent(
    uiState: SettingsViewModel.UiState,
    onOpenFavoriteIpSetting: () -> Unit,
    onChangeDorveRenPlayEnabled: (Boolean) -> Unit,
    onChangeContentPanelMoviePlayEnabled: (Boolean) -> Unit,
    onClickResetActivityHistory: () -> Unit,
    onSubmitResetActivityHistory: () -> Unit,
    onCancelResetActivityHistory: () -> Unit,
    onChangeMovieContentAutoPlayEnabled: (Boolean) -> Unit,
    onNavigationUp: () -> Unit,
) {
    // Only this dialog's visibility lives here instead of in the view model; rememberSaveable
    // keeps it open across configuration changes and saved-state restoration.
    var isShowDialogMovieContentPanelAutoPlay by rememberSaveable {
        mutableStateOf(value = false)
    }

    // Both dialog buttons clear the flag, so the dialog closes whether or not auto-play is turned
    // off; only confirming reports false upward.
    if (isShowDialogMovieContentPanelAutoPlay) {
        ConfirmDialog(
            message = stringResource(id = R.string.setting_message_movie_content_panel_auto_play),
            confirmText = stringResource(id = R.string.setting_button_movie_content_panel_auto_play_off), isEnabled = true,
            onConfirm = {
                onChangeMovieContentAutoPlayEnabled(false)
                isShowDialogMovieContentPanelAutoPlay = false
            },
            onDismiss = {
                isShowDialogMovieContentPanelAutoPlay = false
            }
        )
    }

    // The view model owns this flag, so the dialog opens and closes only through
    // onClickResetActivityHistory, onSubmitResetActivityHistory and onCancelResetActivityHistory
    // updating uiState.
    if (uiState.shouldShowResetActivityHistoryDialog) {
        ResetActivityHistoryDialog(
            onClickReset = onSubmitResetActivityHistory,
            onCancel = onCancelResetActivityHistory,
        )
    }

    // The divider sits in the top bar slot, so it stays fixed while the list scrolls and is part
    // of the padding the Scaffold passes as contentPadding.
    Scaffold(
        topBar = {
            Column {
                AppTopBar(
                    title = stringResource(id = R.string.settings_title),
                    onNavigationClick = onNavigationUp,
                    modifier = topAppBarModifier(),
                )
                AppDivider(
                    color = LocalAppColors.current.setting.commonSeparater,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        },
    ) { contentPadding ->
        LazyColumn(
            modifier = Modifier
                .background(color = LocalAppColors.current.setting.commonBg)
                .padding(contentPadding)
                .fillMaxSize(),
            contentPadding = PaddingValues(vertical = 15.dp),
            verticalArrangement = Arrangement.spacedBy(32.dp),
        ) {
            // Each item wraps one SettingSection, so the 32.dp spacedBy gap separates sections
            // rather than individual rows.
            item {
                SettingSection {
                    SettingsSectionBody(
                        uiState = uiState,
                        onChangeEnabled = onChangeDorveRenPlayEnabled,
                    )
                }
            }
            item {
                SettingSection {
                    CheckBoxInputRow(
                        stringResource(id = R.string.setting_content_panel_movie_play),
                        uiState.contentPanelMoviePlayEnabled,
                        onChangeContentPanelMoviePlayEnabled,
                    )
                    // Turning auto-play off asks for confirmation first
                    CheckBoxInputRow(
                        stringResource(id = R.string.setting_movie_content_auto_play),
                        uiState.movieContentAutoPlayEnabled,
                        { isChecked ->
                            if (isChecked) {
                                // Turning auto-play on is reported at once, with no confirmation.
                                onChangeMovieContentAutoPlayEnabled(true)
                            } else {
                                // Unchecking only opens the confirmation; the checkbox keeps
                                // showing uiState.movieContentAutoPlayEnabled until the dialog's
                                // confirm callback reports false and the state changes.
                                isShowDialogMovieContentPanelAutoPlay = true
                            }
                        },
                    )
                }
            }
            // Opening the favorite setting is a navigation callback supplied by the caller, not a
            // view-model call.
            item {
                SettingSection {
                    ClickableSettingItem(
                        label = stringResource(id = R.string.setting_favorite_ip),
                        onClick = onOpenFavoriteIpSetting,
                    )
                }
            }
            // Clicking here does not reset anything; it asks the view model to raise the dialog
            // flag checked above.
            item {
                SettingSection {
                    ClickableSettingItem(
                        label = stringResource(id = R.string.setting_reset_activity_history),
                        onClick = onClickResetActivityHistory,
                    )
                }
            }
        }
    }
}

/**
 * Lays out a title, a scrollable message between two dividers, and the confirm/cancel buttons; it
 * holds no state of its own beyond the scroll position, and the caller decides when to show or
 * hide it.
 */
@Composable
fun ResetActivityHistoryDialog(
    onClickReset: () -> Unit,
    onCancel: () -> Unit,
) {
    // Dismissing the container, for example by tapping outside since it is cancelable, runs the
    // same onCancel as the cancel button.
    DialogContainer(
        onDismiss = onCancel, isCancelable = true,
    ) {
        Column(
            modifier = Modifier.background(LocalAppColors.current.setting.commonBg, RoundedCornerShape(12.dp)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(id = R.string.setting_dialog_title_activity_history),
                modifier = Modifier.padding(start = 34.dp, top = 24.dp, end = 34.dp, bottom = 20.dp),
                color = LocalAppColors.current.setting.commonText,
                textAlign = TextAlign.Center,
                style = LocalAppTypography.current.headline.bold.md,
            )
            AppDivider(
                color = LocalAppColors.current.setting.commonSeparater,
            )
            // The same scrollState drives both verticalScroll and the indicator drawn below, so
            // the thumb follows the scroll offset.
            val scrollState = rememberScrollState()
            Column(
                modifier = Modifier
                    .weight(weight = 1f)
                    .verticalScroll(scrollState)
                    .padding(vertical = 16.dp)
                    // Scroll position indicator
                    .composed {
                        drawWithContent {
                            drawContent()
                            // maxValue is zero when the message fits, so no indicator is drawn and
                            // the divisions by maxValue below never see zero.
                            if (scrollState.maxValue > 0) {
                                // The drawn area covers the whole scrolled content, so subtracting
                                // the scrollable range leaves the visible height; for example
                                // size.height 1000 with maxValue 400 gives a viewport of 600.
                                val viewportHeight = size.height - scrollState.maxValue
                                // The thumb takes the visible fraction of the viewport: 600 * 600
                                // / 1000 = 360.
                                val thumbHeight = viewportHeight * viewportHeight / size.height
                                // scrollState.value moves the thumb down with the content so it
                                // stays inside the viewport, and the second term spreads the free
                                // track over the scroll range: at value 200, 200 + (600 - 360) *
                                // 200 / 400 = 320.
                                val thumbTop = scrollState.value +
                                    (viewportHeight - thumbHeight) * scrollState.value / scrollState.maxValue
                                drawRect(
                                    color = ScrollIndicatorColor,
                                    topLeft = Offset(x = size.width - 2.dp.toPx(), y = thumbTop),
                                    size = Size(width = 2.dp.toPx(), height = thumbHeight),
                                )
                            }
                        }
                    }
                    .padding(horizontal = 34.dp),
            ) {
                // The title and the note are passed as separate slots so DialogMessage can lay
                // them out on its own.
                DialogMessage(
                    title = {
                        Text(text = stringResource(id = R.string.setting_dialog_message_activity_history))
                    },
                    text = {
                        Text(text = stringResource(id = R.string.setting_dialog_note_activity_history))
                    },
                )
            }
            AppDivider(
                color = LocalAppColors.current.setting.commonSeparater,
            )
            // onConfirm submits the reset and the second action cancels it; both paths go through
            // view-model callbacks, so the dialog only closes once uiState changes.
            ConfirmDialog(
                confirmText = stringResource(id = R.string.setting_dialog_reset_activity_history), enabled = true,
                label = stringResource(id = R.string.setting_dialog_cancel_activity_history),
                onConfirm = onClickReset,
                onLongClick = onCancel,
                modifier = Modifier
                    .width(220.dp)
                    .padding(vertical = 20.dp),
            )
        }
    }
}

/**
 * The view model defaults to a Hilt-provided instance scoped to the current navigation entry; a
 * test or preview can pass its own.
 */
@Composable
internal fun SettingsRoute(
    viewModel: SettingsViewModel = hiltViewModel(),
    onOpenFavoriteIpSetting: () -> Unit,
    onNavigationUp: () -> Unit,
) {
    // Collecting with the lifecycle stops collection while the screen is below the STARTED state,
    // so state changes then are not rendered until it resumes.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val errorStateManager = viewModel.errorStateHolder
    // Errors come from a separate holder on the view model, collected apart from the main UI
    // state.
    val errorUiState by errorStateManager.scope.collectAsStateWithLifecycle()

    // Records the settings-home screen for analytics each time this route is composed into the
    // screen.
    TrackScreenView(ScreenName.SETTINGS_HOME)

    // Keyed on the view model, load runs once per view-model instance rather than on every
    // recomposition, and runs again only if a different instance is supplied.
    LaunchedEffect(key1 = viewModel) {
        viewModel.load()
    }

    // Only the first queued error is shown; the error holder is passed along so ErrorDialog can
    // act on it, and the next error appears once the list changes.
    if (errorUiState.errors.isNotEmpty()) {
        ErrorDialog(
            errorUiState.errors.first(),
            errorStateManager,
            null,
        )
    }

    // View-model methods are passed as function references, so SettingsContent stays free of the
    // view model and can be driven by plain state and lambdas.
    SettingsContent(
        uiState = uiState,
        onOpenFavoriteIpSetting = onOpenFavoriteIpSetting,
        onChangeDorveRenPlayEnabled = viewModel::changeDorveRenPlayEnabled,
        onChangeContentPanelMoviePlayEnabled = viewModel::changeContentPanelMoviePlayEnabled,
        onClickResetActivityHistory = viewModel::onSelectResetActivityHistory,
        onSubmitResetActivityHistory = viewModel::onSubmitResetActivityHistory,
        onCancelResetActivityHistory = viewModel::onCancelResetActivityHistory,
        onChangeMovieContentAutoPlayEnabled = viewModel::onChangeMovieContentAutoPlayEnabled,
        onNavigationUp = onNavigationUp,
    )
}
