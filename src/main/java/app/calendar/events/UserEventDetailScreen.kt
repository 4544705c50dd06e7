/*
 * Renders the detail view of a user-created calendar event: its icon, schedule text and optional
 * description, plus delete, edit and reminder controls for editable events. The only state the
 * function keeps itself is a saveable flag that decides whether a delete confirmation is on
 * screen. Everything else comes in through parameters, and every user action leaves through a
 * callback. Deleting takes two steps: the delete button logs an analytics event and raises the
 * flag, then the dialog's confirm clears the flag before calling the matching callback. Recurring
 * events get a scope-choosing dialog instead of the plain one, so the caller learns which
 * DeleteScope to apply.
 */
package app.calendar.events

import analytics.ScreenName
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jaldavan.aquavast.R
import app.analytics.LocalAnalyticsEventTracker
import app.analytics.observeFeedback
import app.dialogs.DeleteUserEventDialog
import app.analytics.AnalyticsEventType
import app.ui.components.ConfirmDialog
import app.theme.ColorPalette
import app.model.DeleteScope
import app.schedule.ScheduleIcon
import app.theme2.AppTheme
import app.ui.components.ButtonContainer
import app.ui.components.ToggleIcon
import app.ui.components.TintedContainer
import java.time.ZoneId
import java.util.Locale
import schedule.Schedule

/**
 * This function never deletes, edits or changes settings itself. The caller decides
 * showNotificationSetting and showErrorBanner and must act on the callbacks.
 */
@Composable
fun UserEventDetailContent(
    schedule: Schedule.UserCalendarEvent,
    zone: ZoneId,
    locale: Locale,
    showNotificationSetting: Boolean,
    showErrorBanner: Boolean,
    modifier: Modifier,
    onConfirmDeleteDialog: () -> Unit,
    onConfirmDeleteRecurrenceUserEventDialog: (DeleteScope) -> Unit,
    onDeleteClicked: (() -> Unit)? = null,
    onEditClicked: () -> Unit,
    onCloseDisableUserIconChangeDialog: () -> Unit,
    onClickNotificationSetting: () -> Unit,
) {

    // Read here so the delete and edit click handlers below can log their analytics events.
    val tracker = LocalAnalyticsEventTracker.current
    observeFeedback(ScreenName.USER_EVENT_DETAIL)

    // Visibility of the delete confirmation dialog, kept across configuration changes
    val showDeleteDialog = rememberSaveable { mutableStateOf(false) }
    // The dialog is composed outside the Column, so the layout below does not affect it. Both
    // confirm and dismiss clear the flag, which is what closes the dialog. Because the flag is
    // saveable, leaving it set would bring the dialog back after a configuration change.
    if (showDeleteDialog.value) {
        // Recurring events need a scope, so they get a selection dialog whose confirm passes the
        // chosen DeleteScope to onConfirmDeleteRecurrenceUserEventDialog. onConfirmDeleteDialog is
        // never called for such an event.
        if (schedule.isRecurrence) {
            showSelectionListDialog(
                onConfirm = { deleteScope ->
                    showDeleteDialog.value = false
                    onConfirmDeleteRecurrenceUserEventDialog(deleteScope)
                },
                onDismiss = { showDeleteDialog.value = false },
            )
        } else {
            // Single events only need a yes or no, so the plain dialog's confirm calls
            // onConfirmDeleteDialog with no argument.
            DeleteUserEventDialog(
                onConfirm = {
                    showDeleteDialog.value = false
                    onConfirmDeleteDialog()
                },
                onDismiss = { showDeleteDialog.value = false },
            )
        }
    }

    // The caller's modifier comes first, so its size and placement wrap the 32dp side padding and
    // 16dp top padding applied here.
    Column(
        modifier = modifier
            .padding(start = 32.dp, top = 16.dp, end = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The dialog stays composed while showErrorBanner is true. Its OK button and its dismissal
        // both call onCloseDisableUserIconChangeDialog, so the caller must reset showErrorBanner
        // for the dialog to go away.
        if (showErrorBanner) {
            ConfirmDialog(confirmText = stringResource(R.string.dialog_ok), isEnabled = true,
                title = stringResource(R.string.rate_limited_message),
                onConfirm = onCloseDisableUserIconChangeDialog,
                modifier = Modifier,
                message = stringResource(R.string.user_icon_change_limited),
                onDismiss = onCloseDisableUserIconChangeDialog,
            )
        }

        // A Box lets the notification badge overlap the schedule icon instead of being laid out
        // beside it.
        Box(Modifier) {
            ScheduleIcon(
                schedule,
                size = 94.dp,
                tint = ColorPalette.gray,
                onClick = { onDeleteClicked?.invoke() },
            )

            if (showNotificationSetting) {
                // The 24dp badge is aligned to the icon's bottom end, then shifted 22dp right and
                // 3dp up, so it sits partly outside the 94dp icon.
                TintedContainer(
                    icon = R.drawable.ic_add_notification_24px,
                    onClick = { onDeleteClicked?.invoke() },
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.BottomEnd)
                        .offset(x = 22.dp, y = -3.dp),
                    tint = AppTheme.colors.calendarDetail.btnIconBellOn,
                )
            }
        }

        Spacer(Modifier.height(18.dp))
        Column(
            modifier = Modifier,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // zone and locale are only forwarded here; nothing else in this function uses them.
            DisplaySchedule(schedule, zone, locale)

            // A blank or whitespace-only description skips both the text and its 24dp spacer, so
            // no empty gap is left.
            if (schedule.description.isNotBlank()) {
                Spacer(Modifier.height(24.dp))
                Text(
                    schedule.description,
                    Modifier.fillMaxWidth(),
                    color = AppTheme.colors.calendarDetail.commonTextBody,
                    style = AppTheme.typography.paragraph.reg.md,
                )
            }

            Spacer(Modifier.height(24.dp))
            // Non-editable events show only the icon, schedule and description. The delete, edit
            // and reminder rows exist only when isEditable is true.
            if (schedule.isEditable) {
                Column(Modifier.padding(bottom = 24.dp)) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 24.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Tapping delete does not delete anything: it logs USER_EVENT_DELETE and
                        // sets the saved flag that opens the confirmation dialog above. clip comes
                        // before background, so the 34dp background is drawn as a circle.
                        TintedContainer(
                            icon = R.drawable.ic_delete,
                            onClick = {
                                tracker.logEvent(AnalyticsEventType.USER_EVENT_DELETE)
                                showDeleteDialog.value = true
                            },
                            modifier = Modifier
                                .clip(CircleShape)
                                .size(34.dp)
                                .background(AppTheme.colors.calendarDetail.modalBtnBg),
                            iconModifier = Modifier.size(26.dp),
                            tint = AppTheme.colors.calendarDetail.commonTextBody,
                        )
                        Spacer(Modifier.width(28.dp))
                        // The edit event is logged before onEditClicked runs, so the log happens
                        // before the caller acts on the tap.
                        ButtonContainer(
                            onClick = {
                                tracker.logEvent(AnalyticsEventType.USER_EVENT_EDIT)
                                onEditClicked()
                            },
                            containerColor = Color.Transparent,
                            contentColor = AppTheme.colors.calendarDetail.commonTextBody,
                            borderColor = AppTheme.colors.calendarDetail.modalBtnSmallOutline,
                            borderWidth = 1.dp,
                            contentPadding = PaddingValues(horizontal = 22.dp),
                            modifier = Modifier.height(34.dp),
                            enabled = true,
                        ) {
                            Text(stringResource(R.string.edit))
                        }
                    }
                    // The divider separates the delete and edit row from the reminder row.
                    HorizontalDivider(thickness = 1.dp, color = AppTheme.colors.calendarDetail.modalSeparater)
                    Spacer(Modifier.height(6.dp))
                    // heightIn keeps the reminder row at least 44dp tall even when its icon, label
                    // and toggle are smaller.
                    Row(
                        modifier = Modifier
                            .heightIn(min = 44.dp)
                            .padding(top = 6.dp, end = 8.dp, bottom = 6.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(
                            painterResource(R.drawable.ic_notification_24px),
                            contentDescription = null,
                            modifier = Modifier.size(32.dp),
                            tint = AppTheme.colors.calendarDetail.btnIconBellOn,
                        )
                        Spacer(Modifier.width(6.dp))
                        // weight(1f) gives the label all the width left over, which pushes the
                        // toggle to the end of the row.
                        Text(
                            stringResource(R.string.reminder),
                            Modifier.weight(1f),
                            color = AppTheme.colors.calendarDetail.commonTextBody,
                            style = AppTheme.typography.paragraph.bold.sm,
                        )
                        Spacer(Modifier.width(14.dp))
                        // The toggle only reflects enableNotification. Tapping it calls
                        // onClickNotificationSetting and changes nothing here, so its look updates
                        // only when the caller supplies a new schedule.
                        val notificationSetting = schedule.notificationSetting
                        ToggleIcon(
                            enabled = notificationSetting.enableNotification,
                            tint = 0L,
                            onClick = { onClickNotificationSetting() },
                        )
                    }
                }
            }
        }
    }
}
