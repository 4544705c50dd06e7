/*
 * Renders one day's schedule panel: a date header with previous and next arrows, then a loading
 * skeleton, an empty message with an action button, or the day's listed items followed by a
 * collapsible events section. ScheduleCalendar splits the day's visible items from its folded
 * official events, reports official events for impressions, and owns the expanded flag that
 * EventSection only reads and asks to change. ScheduleList and LoadingPlaceholder both pad out to
 * three rows with ItemPlaceholder, so the card keeps a steady minimum height whether it is loading
 * or holds few items. ScheduleItem and EventItem both wrap ScheduleItemContent in
 * ScheduleItemContainer, and EventItem passes fewer callbacks.
 */
package app.calendar7

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.calendar.navigation.CalendarState
import app.calendar8.CalendarScheduleUiData
import app.nintendo.model.ServerTime
import app.notification.format.DateFormatUtils
import app.theme2.AppTheme
import app.ui.components.SwitchActionFunction
import app.ui2.safeClickable
import schedule.DailyScheduleCollection
import schedule.Schedule
import schedule.ScheduleNotificationSetting
import schedule.ScheduleSamples
import schedule.header.ScheduleListHeaderUiData
import schedule.item.ScheduleItemContainer
import schedule.item.ScheduleItemContent
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import com.jaldavan.aquavast.R

/**
 * Eight fixed day collections built from ScheduleSamples, all on one date. Together they cover
 * zero, one, two, three, four and six items, a null holiday label and a set one, a disabled
 * notification setting, and a user event. They also cover all-day and timed items, one timed item
 * that starts the day before and ends the day after, and two open-ended items starting at 00:00
 * and 10:00 UTC. None of the composables in this file read this list.
 */
val sampleDays: List<DailyScheduleCollection> = listOf(
    DailyScheduleCollection(LocalDate.of(2024, 4, 19), emptyList(), null),
    DailyScheduleCollection(
        LocalDate.of(2024, 4, 19),
        listOf(ScheduleSamples.officialEvent.copy(name = "長い長い長い長い長い長い長い長い長い長い長い長い長いイベント")),
        "祝日"
    ),
    DailyScheduleCollection(
        LocalDate.of(2024, 4, 19),
        listOf(
            ScheduleSamples.officialEvent.copy(name = "長い長い長い長い長い長い長い長い長い長い長い長い長いイベント"),
            ScheduleSamples.officialEvent.copy(name = "長い長い長い長い長い長い長い長い長い長い長い長い長いイベント")
        ),
        "祝日"
    ),
    DailyScheduleCollection(
        LocalDate.of(2024, 4, 19),
        listOf(
            ScheduleSamples.officialEvent.copy(name = "長い長い長い長い長い長い長い長い長い長い長い長い長いイベント"),
            ScheduleSamples.officialEvent.copy(
                name = "長い長い長い長い長い長い長い長い長い長い長い長い長いイベント",
                notificationSetting = ScheduleNotificationSetting(false, null)
            ),
            ScheduleSamples.userEvent.copy(name = "長い長い長い長い長い長い長い長い長い長い長い長い長いイベント")
        ),
        "長い長い長い長い長い長い長い長い長い名前の祝日"
    ),
    DailyScheduleCollection(
        LocalDate.of(2024, 4, 19),
        listOf(
            ScheduleSamples.officialEvent.copy(name = "長い長い長い長い長い長い長い長い長い長い長い長い長いイベント"),
            ScheduleSamples.officialEvent.copy(name = "長い長い長い長い長い長い長い長い長い長い長い長い長いイベント"),
            ScheduleSamples.officialEvent.copy(name = "長い長い長い長い長い長い長い長い長い長い長い長い長いイベント"),
            ScheduleSamples.officialEvent.copy(name = "長い長い長い長い長い長い長い長い長い長い長い長い長いイベント")
        ),
        "長い長い長い長い長い長い長い長い長い名前の祝日"
    ),
    DailyScheduleCollection(
        LocalDate.of(2024, 4, 19),
        listOf(
            ScheduleSamples.officialEvent.copy(isAllDay = true, name = "終日イベント"),
            ScheduleSamples.officialEvent.copy(
                isAllDay = true,
                name = "終日イベントでカテゴリーが発売日",
                categoryLabel = "ReleaseDate"
            ),
            ScheduleSamples.officialEvent.copy(isAllDay = false, name = "時間指定イベント"),
            ScheduleSamples.officialEvent.copy(
                startedAt = ZonedDateTime.of(2024, 4, 18, 1, 0, 0, 0, ZoneOffset.UTC).toInstant(),
                endedAt = ZonedDateTime.of(2024, 4, 20, 1, 0, 0, 0, ZoneOffset.UTC).toInstant(),
                isAllDay = false,
                name = "時間指定イベントでなか日"
            ),
            ScheduleSamples.officialEventOpenEnded.copy(
                startedAt = ZonedDateTime.of(2024, 4, 19, 0, 0, 0, 0, ZoneOffset.UTC).toInstant(),
                name = "時間指定イベントで終了日が未指定で0時開始"
            ),
            ScheduleSamples.officialEventOpenEnded.copy(
                startedAt = ZonedDateTime.of(2024, 4, 19, 10, 0, 0, 0, ZoneOffset.UTC).toInstant(),
                name = "時間指定イベントで終了日が未指定で10時開始"
            )
        ),
        "長い長い長い長い長い長い長い長い長い名前の祝日"
    ),
    DailyScheduleCollection(
        LocalDate.of(2024, 4, 19),
        listOf(
            ScheduleSamples.officialEvent.copy(name = "長い長い長い長い長い長い長い長い長い長い長い長い長いイベント"),
            ScheduleSamples.officialEvent.copy(name = "長い長い長い長い長い長い長い長い長い長い長い長い長いイベント")
        ),
        null
    ),
    DailyScheduleCollection(
        LocalDate.of(2024, 4, 19),
        listOf(
            ScheduleSamples.officialEvent.copy(name = "長い長い長い長い長い長い長い長い長い長い長い長い長いイベント"),
            ScheduleSamples.officialEvent.copy(name = "長い長い長い長い長い長い長い長い長い長い長い長い長いイベント")
        ),
        null
    )
)

/**
 * When uiData is null nothing is drawn, not even the header. The caller's modifier and its padding
 * only apply when there is data. Click and notification callbacks are handed unchanged to the
 * header, the list rows and the items.
 */
@Composable
fun ScheduleCalendar(
    uiData: CalendarScheduleUiData?,
    isHighlighted: Boolean,
    isPastDate: Boolean,
    isLoading: Boolean,
    modifier: Modifier = Modifier,
    onClickPreviousDate: () -> Unit,
    onClickNextDate: () -> Unit,
    switchAction: SwitchActionFunction? = null,
    onScheduleClick: ((Schedule) -> Unit)? = null,
    calendarState: CalendarState? = null,
    onClickUneditableNotificationSetting: () -> Unit,
    onOfficialEventsImpression: (List<Schedule>) -> Unit
) {
    // Saved across recreation and not keyed on the date, so an expanded events section stays
    // expanded when the user moves to another date. EventSection never holds its own copy and only
    // reports the wanted value through its onClick.
    var areOfficialEventsExpanded by rememberSaveable {
        mutableStateOf(false)
    }

    // The expansion state above is read before this check, so it is remembered at the same
    // position whether or not data is present.
    if (uiData != null) {
        // The day model holds the day's items; those that are not "other" events are listed,
        // the "other" official events (its schedules) fold under the events section.
        val daySchedules = uiData.dailyScheduleCollection.visibleItems.filterNot { it.isOtherOn(uiData.date, uiData.zoneId) }
        // The effect restarts only when the date or either list changes by equality, so a
        // recomposition with equal lists does not report again. Official events from both groups
        // are joined in order. For example, two listed official events plus three folded ones give
        // one call with five items.
        LaunchedEffect(uiData.date, daySchedules, uiData.schedules) {
            onOfficialEventsImpression((daySchedules + uiData.schedules).filterIsInstance<Schedule.OfficialEvent>())
        }

        // The padding is chained after the caller's modifier, so any size or background the caller
        // set sits outside this 18 by 16 dp inset.
        Column(modifier = modifier.padding(horizontal = 18.dp, vertical = 16.dp)) {
            // The header gets the calendar grid header data, not uiData.date. Its arrows follow
            // the two flags passed in here.
            DateHeader(
                date = uiData.calendarGrid,
                isHighlighted = isHighlighted,
                isPastDate = isPastDate,
                onClickPreviousDate = onClickPreviousDate,
                onClickNextDate = onClickNextDate
            )

            Spacer(modifier = Modifier.height(10.dp))

            // Loading wins over data: while isLoading is true the three-row skeleton shows even if
            // the day has items. The empty state is chosen only when both the listed and folded
            // groups are empty.
            if (isLoading) {
                LoadingPlaceholder()
            } else if (daySchedules.isEmpty() && uiData.schedules.isEmpty()) {
                // Handle empty state.
                EmptyState(onClick = calendarState)
            } else {
                // Guarded so the list, which always pads up to three rows, does not show a blank
                // card when only folded events exist.
                if (daySchedules.isNotEmpty()) {
                    ScheduleList(
                        schedules = daySchedules,
                        zoneId = uiData.zoneId,
                        date = uiData.date,
                        serverBasedDateTime = uiData.serverBasedDateTime,
                        switchAction = switchAction,
                        onClick = onScheduleClick,
                        onClickUneditableNotificationSetting = onClickUneditableNotificationSetting
                    )
                }

                if (uiData.schedules.isNotEmpty()) {
                    // The 8 dp gap is added only when both cards are present. A lone events card
                    // sits directly under the header spacer.
                    if (daySchedules.isNotEmpty()) {
                        Spacer(modifier = Modifier.height(8.dp))
                    }

                    // The events section gets no item-click or uneditable-notification handlers.
                    // Its onClick carries the requested expanded value, and that value is written
                    // straight into the saved flag.
                    EventSection(
                        schedules = uiData.schedules,
                        isExpanded = areOfficialEventsExpanded,
                        zoneId = uiData.zoneId,
                        date = uiData.date,
                        serverBasedDateTime = uiData.serverBasedDateTime,
                        switchAction = switchAction,
                        onClick = { areOfficialEventsExpanded = it }
                    )
                }
            }
        }
    }
}

/**
 * When checked is false, content is not composed and no click handler is attached, so the slot
 * neither draws nor responds. The reserved 32 dp keeps the space taken on that side.
 */
@Composable
fun ToggleableRow(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
    checked: Boolean
) {
    if (checked) {
        // The ripple radius is 12 dp, and the caller's modifier comes first, so any size it sets
        // bounds the tap area.
        Box(
            modifier = modifier.safeClickable(
                interactionState = null,
                indication = ripple(radius = 12.dp),
                onClick = onClick
            ),
            contentAlignment = Alignment.Center
        ) {
            content()
        }
    } else {
        // Keeps the button's width when it is hidden.
        Box(modifier = modifier.width(32.dp))
    }
}

@Composable
fun LoadingPlaceholder(modifier: Modifier = Modifier) {
    // The skeleton is one rounded card with the same background as the real list, so swapping to
    // data does not change the card's look.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(AppTheme.colors.surface.background)
    ) {
        repeat(3) { index ->
            ItemPlaceholder()
            // With three rows, index < 2 puts dividers after rows 0 and 1 only, giving row,
            // divider, row, divider, row.
            if (index < 2) {
                HorizontalDivider(color = AppTheme.colors.surface.divider)
            }
        }
    }
}

@Composable
fun EmptyState(onClick: (() -> Unit)?) {
    // The card is at least 278 dp tall with its text and button centred. If onClick is null the
    // button still takes taps, but the safe call makes them do nothing.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(AppTheme.colors.surface.background)
            .heightIn(min = 278.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.event_list_empty),
                color = AppTheme.colors.content.emptyMessageText,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.regular.body.medium
            )
            // The button is a padded rounded box rather than a platform button, so its size comes
            // from the 34 by 4 dp padding around the label.
            Box(
                modifier = Modifier
                    .safeClickable(onClick = { onClick?.invoke() })
                    .clip(RoundedCornerShape(12.dp))
                    .background(AppTheme.colors.content.buttonBackground)
                    .padding(horizontal = 34.dp, vertical = 4.dp)
            ) {
                Text(
                    text = stringResource(R.string.event_list_empty_action),
                    color = AppTheme.colors.content.buttonText,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.bold.body.small
                )
            }
        }
    }
}

/**
 * The previous arrow shows only when isHighlighted is true, and the next arrow only when
 * isPastDate is true. A hidden arrow leaves its reserved gap, so the title stays in the same
 * place.
 */
@Composable
fun DateHeader(
    date: ScheduleListHeaderUiData,
    isHighlighted: Boolean,
    isPastDate: Boolean,
    onClickPreviousDate: () -> Unit,
    onClickNextDate: () -> Unit
) {
    // The context is read once and used for both text lines, so the date and the title are
    // formatted with the same resources and locale.
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ToggleableRow(
            onClick = onClickPreviousDate,
            content = {
                Icon(imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft, contentDescription = null)
            },
            checked = isHighlighted
        )

        // weight(1f) gives the title column all the width left between the two arrow slots, and
        // both lines fill that width to centre their text.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(2.dp)
        ) {
            Text(
                text = DateFormatUtils.formatDate(date.date, context),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.content.dateHeaderText,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.bold.body.large
            )
            Text(
                text = date.formatTitle(context),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.content.dateHeaderText,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.bold.body.small
            )
        }

        ToggleableRow(
            onClick = onClickNextDate,
            content = {
                Icon(imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
            },
            checked = isPastDate
        )
    }
}

/**
 * The same schedule and server time go to both the container and the content. onUneditableClick is
 * forwarded under the content's longer parameter name. The modifier parameter is accepted here but
 * not applied to the container.
 */
@Composable
fun ScheduleItem(
    schedule: Schedule,
    zoneId: ZoneId,
    date: LocalDate,
    serverBasedDateTime: ServerTime,
    modifier: Modifier = Modifier,
    switchAction: SwitchActionFunction?,
    onClick: ((Schedule) -> Unit)?,
    onUneditableClick: () -> Unit
) {
    ScheduleItemContainer(schedule = schedule, serverBasedDateTime = serverBasedDateTime) {
        ScheduleItemContent(
            schedule = schedule,
            zoneId = zoneId,
            date = date,
            serverBasedDateTime = serverBasedDateTime,
            switchAction = switchAction,
            onClick = onClick,
            onClickUneditableNotificationSetting = onUneditableClick
        )
    }
}

/**
 * One rounded card holding every given schedule in order. It is followed by blank rows until at
 * least three rows are shown, so the card's height does not shrink for light days.
 */
@Composable
fun ScheduleList(
    schedules: List<Schedule>,
    zoneId: ZoneId,
    date: LocalDate,
    serverBasedDateTime: ServerTime,
    modifier: Modifier = Modifier,
    switchAction: SwitchActionFunction?,
    onClick: ((Schedule) -> Unit)?,
    onClickUneditableNotificationSetting: () -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(AppTheme.colors.surface.background)
    ) {
        schedules.forEachIndexed { index, schedule ->
            ScheduleItem(
                schedule = schedule,
                zoneId = zoneId,
                date = date,
                serverBasedDateTime = serverBasedDateTime,
                switchAction = switchAction,
                onClick = onClick,
                onUneditableClick = onClickUneditableNotificationSetting
            )
            // Dividers go only between real rows. Any divider after the last row comes from the
            // padding block below.
            if (index != schedules.lastIndex) {
                HorizontalDivider(color = AppTheme.colors.surface.divider)
            }
        }

        // Fills the list up to three rows with placeholders.
        if (schedules.size < 3) {
            // This divider separates the last real row from the first placeholder. With zero
            // schedules it would sit at the very top, though ScheduleCalendar only calls this list
            // when the day has items.
            HorizontalDivider(color = AppTheme.colors.surface.divider)
            val count = schedules.size
            // With one schedule this repeats twice. Index 0 < 1 adds a divider and index 1 does
            // not, giving item, divider, placeholder, divider, placeholder. With two schedules
            // there is one placeholder and no trailing divider.
            repeat(3 - count) { index ->
                ItemPlaceholder()
                if (index < 2 - count) {
                    HorizontalDivider(color = AppTheme.colors.surface.divider)
                }
            }
        }
    }
}

/**
 * Like ScheduleItem, but passes no click or uneditable-notification callbacks, so
 * ScheduleItemContent falls back to whatever defaults it declares for them.
 */
@Composable
fun EventItem(
    schedule: Schedule,
    zoneId: ZoneId,
    date: LocalDate,
    serverBasedDateTime: ServerTime,
    modifier: Modifier = Modifier,
    switchAction: SwitchActionFunction?
) {
    ScheduleItemContainer(schedule = schedule, serverBasedDateTime = serverBasedDateTime) {
        ScheduleItemContent(
            schedule = schedule,
            zoneId = zoneId,
            date = date,
            serverBasedDateTime = serverBasedDateTime,
            switchAction = switchAction
        )
    }
}

/**
 * animateContentSize animates the card's height when the items below the header appear or
 * disappear. The parent decides the new state, so a toggle only takes effect once isExpanded comes
 * back changed.
 */
@Composable
fun EventSection(
    schedules: List<Schedule>,
    isExpanded: Boolean,
    zoneId: ZoneId,
    date: LocalDate,
    serverBasedDateTime: ServerTime,
    modifier: Modifier = Modifier,
    switchAction: SwitchActionFunction?,
    onClick: (Boolean) -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(AppTheme.colors.surface.background)
            .animateContentSize()
    ) {
        // safeClickable comes before padding, so the whole padded header row is the tap target. It
        // asks for the opposite of the current state.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .safeClickable(onClick = { onClick(!isExpanded) })
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.event_list_section_title),
                color = AppTheme.colors.content.sectionTitleText,
                style = AppTheme.typography.bold.body.medium
            )
            // The arrow points up while expanded and down while collapsed, tinted with the theme
            // icon colour.
            Image(
                painter = painterResource(if (isExpanded) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down),
                contentDescription = null,
                modifier = Modifier.size(26.dp),
                colorFilter = ColorFilter.tint(AppTheme.colors.surface.icon)
            )
        }

        // Items are composed only while expanded. When collapsed, only the title row shows,
        // however many schedules there are.
        if (isExpanded) {
            HorizontalDivider(color = AppTheme.colors.surface.divider)
            Column(modifier = Modifier.padding(vertical = 12.dp)) {
                schedules.forEachIndexed { index, schedule ->
                    EventItem(
                        schedule = schedule,
                        zoneId = zoneId,
                        date = date,
                        serverBasedDateTime = serverBasedDateTime,
                        switchAction = switchAction
                    )
                    // Items get 8 dp gaps between them and none after the last. The surrounding
                    // column adds 12 dp above and below the whole group.
                    if (index != schedules.lastIndex) {
                        Spacer(modifier = Modifier.height(8.dp))
                    }
                }
            }
        }
    }
}

/**
 * A blank 104 dp row shared by the loading skeleton and the list padding, so both sit at the same
 * row height.
 */
@Composable
fun ItemPlaceholder(modifier: Modifier = Modifier) {
    Spacer(modifier = modifier.fillMaxWidth().height(104.dp))
}
