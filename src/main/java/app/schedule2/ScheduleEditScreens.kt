/*
 * Builds the Compose screen for adding or editing a calendar event, with its scrolling editor, a
 * note that links to the calendar app, and a pinned save bar. EventEditRoute is the stateful entry
 * point: it asks the ScheduleViewModel to load the given action, collects its state, and passes
 * that state plus view-model callbacks down to the stateless EventEditContent. Saving runs local
 * validation first. A validation failure opens a dialog. A successful save surfaces as a result in
 * the state, which the route forwards once to onCompleted. Nothing but the top bar renders until
 * the view model reports that initial loading has finished.
 */
package app.schedule2

import com.jaldavan.aquavast.R
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.nintendo.model.UserCalendar
import app.scheduleform.ScheduleDraft
import schedule.ScheduleNotificationSetting
import schedule.UserEventIcon
import app.theme2.AppTheme
import app.theme2.AppThemes
import app.ui.components.ConfirmDialog
import app.ui.components.SecondaryButton
import app.ui.components.TextButton
import app.ui.modifier.dropShadow
import app.ui2.safeClickable
import java.time.LocalDate

/**
 * Groups the screen's composables. Only EventEditRoute touches the view model; the other functions
 * take plain values and callbacks.
 */
object ScheduleEditScreens {

    /**
     * Wires the view model to the UI. Loading, result forwarding and back handling all run here,
     * so EventEditContent can be previewed or reused with any state and callbacks.
     */
    @Composable
    fun EventEditRoute(
        action: EventAction,
        viewModel: ScheduleViewModel = hiltViewModel(),
        onNavigationUp: () -> Unit,
        onCompleted: (ScheduleViewModel.UiState.SaveResult) -> Unit,
        onNavigateOSCalendar: () -> Unit,
    ) {
        val uiState by viewModel.state.collectAsState()
        // Lets the result effect below always call the newest onCompleted lambda without
        // restarting that effect whenever the caller passes a new lambda.
        val stateOnCompleted by rememberUpdatedState(onCompleted)
        val focusManager = LocalFocusManager.current
        // Holds the errors from the last failed validation. An empty list means no dialog. It is
        // saveable, so a pending error dialog survives state restoration.
        val errorState = rememberSaveable { mutableStateOf(emptyList<ScheduleDraft.Error>()) }

        // Keyed on the view model and the action, so load runs again only if either one changes.
        // Recompositions alone do not reload.
        LaunchedEffect(viewModel, action) {
            when (action) {
                is EventAction.Add -> {
                    viewModel.load(action)
                }

                is EventAction.Edit -> {
                    viewModel.load(action)
                }
            }
        }

        val result = uiState.result
        // Restarts only when the result value changes. A null result means no save has finished
        // yet and is ignored.
        LaunchedEffect(result) {
            if (result != null) {
                stateOnCompleted(result)
            }
        }

        // System back goes straight to onNavigationUp. Unlike the on-screen back action, it does
        // not clear focus first.
        BackHandler(onBack = onNavigationUp)

        // Rebuilt whenever uiState changes, so validate always checks the schedule currently on
        // screen rather than a stale copy.
        val onSave = remember(focusManager, uiState, viewModel, errorState) {
            fun() {
                // Focus is cleared before validating so that any open text field gives up focus
                // before the checks run.
                focusManager.clearFocus()
                val errors = uiState.schedule.validate()
                if (errors.isNotEmpty()) {
                    errorState.value = errors
                } else {
                    // Only reached when validation returns no errors. Completion then arrives
                    // through uiState.result and the effect above.
                    viewModel.saveSchedule()
                }
            }
        }

        EventEditContent(
            uiState = uiState,
            action = action,
            onBackClick = {
                focusManager.clearFocus()
                onNavigationUp()
            },
            onSave = onSave,
            onEditedIsAllDay = viewModel::onEditedIsAllDay,
            onEditedStartedAt = viewModel::onEditedStartedAt,
            onEditedStartedAtTime = viewModel::setStartTime,
            onEditedEndedAt = viewModel::onEditedEndedAt,
            onEditedEndedAtTime = viewModel::setEndTime,
            onEditedCalendar = viewModel::onEditedCalendar,
            onEditedScheduleNotificationSetting = viewModel::onEditedScheduleNotificationSetting,
            onEditedIcon = viewModel::onEditedIcon,
            openCalendarClick = onNavigateOSCalendar,
        )

        // Both confirming and dismissing reset the list to empty, which removes the dialog on the
        // next recomposition.
        if (errorState.value.isNotEmpty()) {
            ConfirmDialog(
                title = stringResource(R.string.dialog_title_failed_to_save_event),
                confirmText = "OK", onConfirm = { errorState.value = emptyList() }, isEnabled = true,
                onDismiss = { errorState.value = emptyList() },
                subtitle = "予定を保存できません",
                message = errorState.value.let { errors ->
                    when {
                        // Builds one line per error, all with the same fixed text. For example,
                        // two errors produce that sentence twice, joined by a newline.
                        errors.size > 1 -> {
                            val text = "予定の終了日時は開始日時より後にする必要があります"
                            errors.joinToString("\n") { text }
                        }
                        else -> "予定の終了日時は開始日時より後にする必要があります"
                    }
                }
            )
        }
    }

    /**
     * Stateless layout. Every edit is reported through a callback, and what it shows depends only
     * on uiState and action.
     */
    @Composable
    fun EventEditContent(
        uiState: ScheduleViewModel.UiState,
        action: EventAction,
        onBackClick: () -> Unit,
        onSave: () -> Unit,
        onEditedIsAllDay: (Boolean) -> Unit,
        onEditedStartedAt: (date: LocalDate) -> Unit,
        onEditedStartedAtTime: (hour: Int, minute: Int) -> Unit,
        onEditedEndedAt: (date: LocalDate) -> Unit,
        onEditedEndedAtTime: (hour: Int, minute: Int) -> Unit,
        onEditedCalendar: (UserCalendar) -> Unit,
        onEditedScheduleNotificationSetting: (ScheduleNotificationSetting) -> Unit,
        onEditedIcon: (UserEventIcon) -> Unit,
        openCalendarClick: () -> Unit,
    ) = Scaffold(
        topBar = {
            Surface(color = AppThemes.themeLocal.current.calendarDetail.commonBg) {
                // The top bar gets the action and the back handler, and its surface shares the
                // screen background colour.
                EventDialogContent(action, onBackClick)
            }
        },
        containerColor = AppThemes.themeLocal.current.calendarDetail.commonBg,
        contentWindowInsets = WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Top),
    ) { paddings ->
        if (!uiState.isInitialLoadingFinished) return@Scaffold

        // Reached only after the early return above lets loading-finished state through. Until
        // then, only the top bar is shown.
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // weight(1f) makes this scroll area fill the height left over after SubmitButton,
            // which keeps the button fixed at the bottom. The Scaffold padding is applied inside
            // the scroll, so it scrolls with the content.
            Column(
                modifier = Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(paddings),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                val schedule = uiState.schedule
                val startedAt = schedule.startedAt
                val endedAt = schedule.endedAt
                // True when the end comes before the start. This only flags the end field in the
                // editor; it does not block saving.
                val isEndDateOverStartDate = endedAt.isBefore(startedAt)

                // The map copy keeps the iteration order of calendarsByName for the account
                // groups. When the schedule has no icon, the default for its character type is
                // shown.
                EventEditor(
                    title = schedule.title,
                    memo = schedule.description,
                    startedAt = startedAt,
                    endedAt = endedAt,
                    isEndedAtError = isEndDateOverStartDate,
                    isAllDay = schedule.isAllDay,
                    selectedCalendar = uiState.selectedCalendar,
                    calendarsGroupedByAccount = LinkedHashMap(uiState.calendarsByName),
                    scheduleNotificationSetting = schedule.notification,
                    icon = schedule.icon ?: UserEventIcon.findDefault(schedule.characterType),
                    isIconEnabled = uiState.isIconEditable,
                    ip = schedule.characterType,
                    onEditedIsAllDay = onEditedIsAllDay,
                    onEditedStartedAt = onEditedStartedAt,
                    onEditedStartedAtTime = onEditedStartedAtTime,
                    onEditedEndedAt = onEditedEndedAt,
                    onEditedEndedAtTime = onEditedEndedAtTime,
                    onEditedCalendar = onEditedCalendar,
                    onEditedScheduleNotificationSetting = onEditedScheduleNotificationSetting,
                    onEditedIcon = onEditedIcon,
                )

                OtherSettingsNotice(
                    onClick = openCalendarClick,
                    modifier = Modifier.padding(vertical = 8.dp)
                )
            }

            // The Scaffold insets exclude the bottom edge, so this bar adds the bottom and side
            // insets itself.
            SubmitButton(
                action = action,
                onSubmit = onSave,
                onClick = onBackClick,
                modifier = with(Modifier.dropShadow(color = AppThemes.themeLocal.current.common.boxShadow, blurRadius = 4.dp, offsetY = -1.dp)) {
                    val color = AppThemes.themeLocal.current.calendarDetail.commonBg
                    background(color = color)
                }.windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Bottom))
            )
        }
    }

    /**
     * Centred note with a button. onClick is the caller's route to the device calendar app.
     */
    @Composable
    fun OtherSettingsNotice(
        onClick: () -> Unit,
        modifier: Modifier,
    ) = Column(
        modifier = modifier.padding(horizontal = 32.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val style = AppTheme.typography.paragraph.reg.ex13
        val color = AppTheme.colors.calendarDetail.commonTextBodyDeactive
        Text(
            text = "他の設定は、「Google カレンダー」など\nこのスマートフォンでお使いの\nカレンダーアプリから行えます。",
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 7.dp),
            style = style,
            color = color,
            textAlign = TextAlign.Center,
        )
        SecondaryButton(
            text = "カレンダーへ",
            onClick = onClick,
            modifier = Modifier,
        )
    }

    /**
     * Bottom bar holding the primary submit button and a text link that runs the back action.
     */
    @Composable
    fun SubmitButton(
        action: EventAction,
        onSubmit: () -> Unit,
        onClick: () -> Unit,
        modifier: Modifier,
    ) = Column(
        modifier = modifier.padding(horizontal = 32.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(18.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The when covers both EventAction cases with no else branch. A new action type would
        // therefore need its own label here before this compiles.
        val buttonLabel = when (action) {
            is EventAction.Edit -> "完了"
            is EventAction.Add -> "追加"
        }
        TextButton(
            text = buttonLabel,
            onClick = onSubmit,
            modifier = Modifier.fillMaxWidth(),
            enabled = true,
        )
        // Works as a back link. In EventEditContent, onClick is onBackClick, which clears focus
        // before navigating up.
        Text(
            text = stringResource(R.string.schedule_add_preview_back),
            modifier = Modifier
                .safeClickable(onClick = onClick)
                .height(20.dp),
            style = AppTheme.typography.paragraph.bold.md,
            color = AppThemes.themeLocal.current.calendarNotification.commonTextBody,
        )
    }
}
