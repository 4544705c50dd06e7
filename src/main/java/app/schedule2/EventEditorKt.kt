/*
 * Builds the event-editing form as a stateless Compose column: every value comes in as a
 * parameter, and every edit goes back out through a callback. The form has a title field, an
 * all-day switch, start and end date-time rows, and calendar, notification and icon pickers, with
 * a memo field at the end and dividers between them. The title and memo `TextFieldState`s are
 * owned by the caller and edited in place. Every other row opens a dialog, which is driven by a
 * saveable boolean flag, and hands the chosen value to its callback. The caller must pass the
 * updated value back in before the row shows it.
 */
package app.schedule2

import app.calendar.events.showIpSelectionDialog as ScheduleSettingDialog
import app.nintendo.model.CharacterType
import app.nintendo.model.UserCalendar
import schedule.ScheduleNotificationSetting
import app.schedule.ScheduleSettingDialog as ScheduleNotificationSettingDialog
import schedule.UserEventIcon
import app.schedule.showCalendarPicker
import app.theme2.AppThemes
import com.jaldavan.aquavast.R
import app.ui.components.Divider
import app.ui.components.showDatePicker
import app.ui2.safeClickable
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.LinkedHashMap

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.TextFieldDecorator
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.schedule.timeOptionLabel

/**
 * Minimum height of each section row, applied by SectionContainer.
 */
val ROW_MIN_HEIGHT = 44.dp
/**
 * Base minimum height of a text field at font scale 1; LabeledTextField multiplies it by the
 * current font scale.
 */
val TEXT_FIELD_MIN_HEIGHT = 24.dp

/**
 * Stacks the sections in a fixed order and forwards each callback unchanged. Both date rows use
 * the same zone `id`, which defaults to the device zone. `isEndedAtError` colours only the end
 * row. `isAllDay` is passed to both rows so that they hide their time buttons together.
 */
@Composable
fun EventEditor(
    title: TextFieldState,
    memo: TextFieldState,
    startedAt: Instant,
    endedAt: Instant,
    isEndedAtError: Boolean,
    isAllDay: Boolean,
    selectedCalendar: UserCalendar,
    calendarsGroupedByAccount: LinkedHashMap<String, List<UserCalendar>>,
    scheduleNotificationSetting: ScheduleNotificationSetting,
    icon: UserEventIcon,
    isIconEnabled: Boolean,
    ip: CharacterType,
    modifier: Modifier = Modifier,
    id: ZoneId = ZoneId.systemDefault(),
    onEditedIsAllDay: (Boolean) -> Unit,
    onEditedStartedAt: (LocalDate) -> Unit,
    onEditedStartedAtTime: (Int, Int) -> Unit,
    onEditedEndedAt: (LocalDate) -> Unit,
    onEditedEndedAtTime: (Int, Int) -> Unit,
    onEditedCalendar: (UserCalendar) -> Unit,
    onEditedScheduleNotificationSetting: (ScheduleNotificationSetting) -> Unit,
    onEditedIcon: (UserEventIcon) -> Unit,
) {
    Column(modifier = modifier) {

        // Title field, limited to a single line; the memo field further down may wrap.
        LabeledTextField(
            state = title,
            modifier = Modifier.fillMaxWidth(),
            lineLimits = TextFieldLineLimits.SingleLine,
            label = "タイトルを追加",
        )

        // The 30dp horizontal inset matches the horizontal padding that SectionContainer gives
        // each row, so dividers line up with row content.
        Divider(modifier = Modifier.padding(horizontal = 30.dp), color = AppThemes.colors.calendarDetail.modalSeparater)

        SectionContainer {
            LabeledValueRow(
                label = "終日",
                value = {
                    Switch(
                        checked = isAllDay,
                        onCheckedChange = onEditedIsAllDay,
                    )
                },
            )
        }

        Divider(modifier = Modifier.padding(horizontal = 30.dp), color = AppThemes.colors.calendarDetail.modalSeparater)

        // Start row; it reports a picked date as a LocalDate and a picked time as an hour and
        // minute, leaving the caller to merge them into `startedAt`.
        DateTimeRow(
            label = "開始",
            instant = startedAt,
            zone = id,
            isAllDay = isAllDay,
            onDateChange = onEditedStartedAt,
            onTimeChange = onEditedStartedAtTime,
        )

        Divider(modifier = Modifier.padding(horizontal = 30.dp), color = AppThemes.colors.calendarDetail.modalSeparater)

        // End row; only this row receives the error flag.
        DateTimeRow(
            label = "終了",
            instant = endedAt,
            zone = id,
            isAllDay = isAllDay,
            onDateChange = onEditedEndedAt,
            onTimeChange = onEditedEndedAtTime,
            isError = isEndedAtError,
        )

        Divider(modifier = Modifier.padding(horizontal = 30.dp), color = AppThemes.colors.calendarDetail.modalSeparater)

        CalendarSection(
            userCalendar = selectedCalendar,
            calendarsGroupedByAccount = calendarsGroupedByAccount,
            onCalendarChange = onEditedCalendar,
        )

        Divider(modifier = Modifier.padding(horizontal = 30.dp), color = AppThemes.colors.calendarDetail.modalSeparater)

        NotificationSection(
            setting = scheduleNotificationSetting,
            onSettingChange = onEditedScheduleNotificationSetting,
        )

        Divider(modifier = Modifier.padding(horizontal = 30.dp), color = AppThemes.colors.calendarDetail.modalSeparater)

        IconSection(
            icon = icon,
            ip = ip,
            onIconChange = onEditedIcon,
            isEnabled = isIconEnabled,
        )

        Divider(modifier = Modifier.padding(horizontal = 30.dp), color = AppThemes.colors.calendarDetail.modalSeparater)

        LabeledTextField(
            state = memo,
            modifier = Modifier.fillMaxWidth(),
            label = "メモを追加",
        )

        Divider(modifier = Modifier.padding(horizontal = 30.dp), color = AppThemes.colors.calendarDetail.modalSeparater)
    }
}

/**
 * Shows one instant as a date button and, unless the event is all-day, a time button. Each button
 * opens its own picker. A selection is forwarded to the caller and then closes the picker; a
 * cancel only closes it.
 */
@Composable
fun DateTimeRow(
    label: String,
    instant: Instant,
    zone: ZoneId,
    isAllDay: Boolean,
    onDateChange: (LocalDate) -> Unit,
    onTimeChange: (Int, Int) -> Unit,
    modifier: Modifier = Modifier,
    isError: Boolean = false,
) {
    // Used to clear focus before a picker opens, so the title or memo field gives up focus first.
    val focusManager = LocalFocusManager.current

    // rememberSaveable keeps an open picker open across configuration changes; the two flags are
    // independent.
    var showDateDialog by rememberSaveable { mutableStateOf(false) }
    var showTimeDialog by rememberSaveable { mutableStateOf(false) }

    // Cached per instant/zone pair so the pickers start from the currently shown date, hour and
    // minute.
    val date = remember(instant, zone) { instant.atZone(zone) }

    // Only composed while the flag is true, so the picker leaves composition as soon as either
    // callback resets the flag.
    if (showDateDialog) {
        showDatePicker(
            time = date,
            onSelected = {
                onDateChange(it)
                showDateDialog = false
            },
            onCancel = { showDateDialog = false },
        )
    }
    // The picker opens at the event's current local time, e.g. 14 and 30 for an instant that falls
    // at 14:30 in `zone`.
    if (showTimeDialog) {
        showTimePicker(
            hour = date.hour,
            minute = date.minute,
            onHourAndMinuteSelect = { hour, minute ->
                onTimeChange(hour, minute)
                showTimeDialog = false
            },
            onDismiss = { showTimeDialog = false },
        )
    }

    SectionContainer(modifier) {
        LabeledValueRow(
            label = label,
            value = {
                val zoned = instant.atZone(zone)
                val textColor = if (isError) MaterialTheme.colorScheme.error else Color.Unspecified
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Tapping the date opens the date picker; isError turns both texts to the
                    // theme's error colour, otherwise the colour is unspecified.
                    ColoredCard(
                        onClick = {
                            focusManager.clearFocus()
                            showDateDialog = true
                        },
                    ) {
                        Text(text = zoned.format(DateFormatter.yMMMMd_E), color = textColor)
                    }
                    // All-day events show only the date, so no time picker can be opened from this
                    // row.
                    if (!isAllDay) {
                        ColoredCard(
                            onClick = {
                                focusManager.clearFocus()
                                showTimeDialog = true
                            },
                        ) {
                            Text(text = zoned.format(DateFormatter.Hm), color = textColor)
                        }
                    }
                }
            },
        )
    }
}

/**
 * Shows the selected calendar's name and opens the calendar picker when tapped anywhere in the
 * section. The LinkedHashMap keeps accounts in insertion order for the picker.
 */
@Composable
fun CalendarSection (
    userCalendar: UserCalendar,
    calendarsGroupedByAccount: LinkedHashMap<String, List<UserCalendar>>,
    onCalendarChange: (UserCalendar)-> Unit,
    modifier: Modifier = Modifier,
) {
    val focusManager = LocalFocusManager.current
    var showPicker by rememberSaveable { mutableStateOf(false) }

    // A chosen calendar is reported and closes the picker; dismissing only closes it.
    if (showPicker) {
        showCalendarPicker(
            calendarsGroupedByAccount = calendarsGroupedByAccount,
            initialCalendar = userCalendar,
            onCalendarClick = {
                onCalendarChange(it)
                showPicker = false
            },
            onDismiss = { showPicker = false }
        )
    }

    // The whole section, not just the value, is the tap target.
    SectionContainer(
        modifier.safeClickable(
            onClick = {
                focusManager.clearFocus()
                showPicker = true
            },
        )
    ) {
        LabeledValueRow(
            label = "アカウント",
            value = {
                IconTitleRow {
                    Text(text = userCalendar.name)
                }
            },
        )
    }
}

/**
 * Shows the current notification setting as a label and opens the notification dialog on a tap. A
 * confirmed setting is reported to the caller and closes the dialog.
 */
@Composable
fun NotificationSection(
    setting: ScheduleNotificationSetting,
    onSettingChange: (ScheduleNotificationSetting) -> Unit,
    modifier: Modifier = Modifier,
) {
    val focusManager = LocalFocusManager.current
    var showDialog by rememberSaveable { mutableStateOf(false) }

    if (showDialog) {
        // Arguments are positional; the second is the current setting and the third receives the
        // confirmed one.
        ScheduleNotificationSettingDialog(
            true,
            setting,
            {
                onSettingChange(it)
                showDialog = false
            },
            { showDialog = false },
        )
    }

    SectionContainer(
        modifier.safeClickable(
            onClick = {
                focusManager.clearFocus()
                showDialog = true
            },
        )
    ) {
        LabeledValueRow(
            label = "通知",
            value = {
                IconTitleRow {
                    // The label is derived from the setting through timeOptionLabel.
                    Text(text = setting.timeOptionLabel())
                }
            },
        )
    }
}

/**
 * Shows the event's icon and opens the icon picker for `ip` when tapped. `isEnabled` is passed to
 * safeClickable's `enabled` and also greys the icon. Because it defaults to false, callers must
 * opt in to get an active row.
 */
@Composable
fun IconSection(
    icon: UserEventIcon,
    ip: CharacterType,
    onIconChange: (UserEventIcon) -> Unit,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = false
) {
    val focusManager = LocalFocusManager.current
    var showIconPicker by rememberSaveable { mutableStateOf(false) }

    if (showIconPicker) {
        // A selected icon is reported and closes the picker; dismissing only closes it.
        ScheduleSettingDialog(
            ip = ip,
            onSelected = {
                onIconChange(it)
                showIconPicker = false
            },
            onDismiss = { showIconPicker = false }
        )
    }

    SectionContainer(
        modifier.safeClickable(
            enabled = isEnabled,
            onClick = {
                focusManager.clearFocus()
                showIconPicker = true
            },
        )
    ) {
        LabeledValueRow(
            label = "アイコン",
            value = {
                IconTitleRow {
                    // Drawn at 24dp, with its own colours when enabled and tinted gray when
                    // disabled.
                    Icon(
                        painter = painterResource(icon.drawable),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = if (isEnabled) Color.Unspecified else Color.Gray,
                    )
                }
            },
        )
    }
}

/**
 * Wraps a row with 30dp horizontal and 8dp vertical padding and a 44dp minimum height, with
 * content centred vertically at the start.
 */
@Composable
fun SectionContainer(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    Box(
        modifier = modifier
            .padding(horizontal = 30.dp, vertical = 8.dp)
            .heightIn(min = ROW_MIN_HEIGHT),
        contentAlignment = Alignment.CenterStart,
    ) {
        content()
    }
}

/**
 * Lays out a label Text and an arbitrary value slot with a custom measure policy so the value can
 * take whatever width the label leaves.
 */
@Composable
fun LabeledValueRow(
    label: String,
    value: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Places the label at the start and the value at the end, both vertically centred
    val measurePolicy = remember {
        // Remembered without keys because the policy reads nothing from this function's
        // parameters.
        MeasurePolicy { measurables, constraints ->
            val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)
            // Children are found by layoutId, so the ids here must match those set in the Layout
            // content, or `first` throws.
            val labelPlaceable = measurables.first { it.layoutId == "label" }.measure(looseConstraints)
            // With a bounded width of 300px and an 80px label, the value may use at most 220px; a
            // label wider than the row leaves the value 0px.
            val valueMaxWidth = if (constraints.hasBoundedWidth) {
                (constraints.maxWidth - labelPlaceable.width).coerceAtLeast(0)
            } else {
                // With unbounded width the value is measured without a width limit.
                constraints.maxWidth
            }
            val valuePlaceable = measurables.first { it.layoutId == "value" }
                .measure(looseConstraints.copy(maxWidth = valueMaxWidth))
            // Bounded rows fill the full width so the value sits at the far end; unbounded rows
            // are exactly as wide as both children.
            val width = if (constraints.hasBoundedWidth) {
                constraints.maxWidth
            } else {
                labelPlaceable.width + valuePlaceable.width
            }
            // The row is as tall as its taller child, or the incoming minimum height if that is
            // larger.
            val height = maxOf(labelPlaceable.height, valuePlaceable.height, constraints.minHeight)
            layout(width, height) {
                // With a row 40px high and a 20px label, the label is placed at y = 10;
                // placeRelative mirrors positions in right-to-left layouts.
                labelPlaceable.placeRelative(0, (height - labelPlaceable.height) / 2)
                // A 150px value in a 300px row is placed at x = 150, so its end edge meets the
                // row's end.
                valuePlaceable.placeRelative(width - valuePlaceable.width, (height - valuePlaceable.height) / 2)
            }
        }
    }

    Layout(
        content = {
            Text(
                text = label,
                modifier = Modifier.layoutId("label"),
                style = AppThemes.typography.paragraph.reg.md,
                color = AppThemes.colors.calendarDetail.commonTextBody,
            )
            Box(modifier = Modifier.layoutId("value")) {
                value()
            }
        },
        modifier = modifier,
        measurePolicy = measurePolicy,
    )
}

/**
 * Draws a BasicTextField with no border. A text label is shown behind the text while the field is
 * empty, and the field keeps a minimum height that scales with the font size.
 */
@Composable
fun LabeledTextField(
    state: TextFieldState,
    modifier: Modifier = Modifier,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    lineLimits: TextFieldLineLimits = TextFieldLineLimits.Default,
    scrollState: ScrollState = rememberScrollState(),
    label: String,
) {
    // At font scale 1.5 the minimum height becomes 24dp × 1.5 = 36dp; it is recomputed only when
    // the scale changes.
    val fontScale = LocalDensity.current.fontScale
    // Minimum height grows with the user's font scale
    val minHeight = remember(fontScale) { TEXT_FIELD_MIN_HEIGHT * fontScale }
    // The cursor uses the same colour as the text.
    val cursorColor = AppThemes.colors.calendarDetail.commonTextBody
    val textStyle = AppThemes.typography.paragraph.reg.lg.copy(color = AppThemes.colors.calendarDetail.commonTextBody)

    BasicTextField(
        state = state,
        modifier = modifier,
        readOnly = false,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        lineLimits = lineLimits,
        cursorBrush = SolidColor(cursorColor),
        decorator = TextFieldDecorator { innerTextField ->
            Box(
                modifier = Modifier.heightIn(min = minHeight),
                contentAlignment = Alignment.CenterStart,
            ) {
                // The label acts as a placeholder while the field is empty
                if (state.text.isEmpty()) {
                    // The placeholder uses default Text styling rather than `textStyle`.
                    Text(text = label)
                }
                // Drawn after the placeholder in the same Box, so typed text and cursor sit over
                // it at the start edge.
                innerTextField()
            }
        },
        scrollState = scrollState,
    )
}

/**
 * A themed Material3 Button used as a tappable value chip, with 12dp horizontal and 8dp vertical
 * padding.
 */
@Composable
fun ColoredCard(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // RoundedCornerShape(6) takes an integer, so corners are 6 percent of the button's size rather
    // than a fixed dp.
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(6),
        colors = ButtonColors(
            containerColor = AppThemes.colors.calendarDetail.modalBgInput,
            contentColor = AppThemes.colors.calendarDetail.commonTextBody,
            disabledContainerColor = Color.Unspecified,
            disabledContentColor = Color.Unspecified,
        ),
        contentPadding = PaddingValues(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 8.dp),
    ) {
        content()
    }
}

/**
 * Puts content next to a trailing chevron, with a 32dp minimum height and 7dp between the two.
 */
@Composable
fun IconTitleRow(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Row(
        modifier = modifier.heightIn(min = 32.dp),
        horizontalArrangement = Arrangement.spacedBy(7.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight lets the content take all width not used by the chevron and the spacing, so
        // the chevron stays at the end.
        Box(modifier = Modifier.weight(1f)) {
            content()
        }
        // Trailing indicator icon
        Icon(
            painter = painterResource(R.drawable.chevron_right_small),
            contentDescription = null,
            modifier = modifier.size(26.dp),
            tint = AppThemes.colors.calendarDetail.modalIconArrow,
        )
    }
}
