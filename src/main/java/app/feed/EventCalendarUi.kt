/*
 * Draws a home-screen card that summarizes one day's schedules. EventCard adds outer padding and
 * delegates to EventCardBody, which puts a clickable date header on a rounded surface and then
 * branches on showsEmptyState. In the empty case it shows a character illustration picked from the
 * current theme IP's character list. Otherwise, ExpandableItems shows a flat list with a
 * hidden-count badge and then an expandable column, whose expanded flag is saved across
 * recreation. Clicks go outward through the navigator, the character actions and
 * ScheduleClickListener. ScheduleEntry wraps one ScheduleRow in the schedule's menu container.
 */
package app.feed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.R
import app.character.CharacterActions
import app.format.DateTextFormatter
import app.home.ui.HomeScheduleUiData
import app.model.ScheduleSettings
import app.navigation.ScheduleNavigator
import app.schedule.ScheduleMenuContainer
import app.schedule.ui.titleText
import app.theme.themeColors
import app.theme.themeTypography
import app.theme2.AppThemes
import app.ui.components.ExpandableColumn
import app.ui.components.rememberExpandableColumnState
import app.ui2.safeClickable
import app.nintendo.model.CharacterType
import schedule.DailyScheduleCollection
import schedule.Schedule
import schedule.ScheduleSamples
import schedule.header.ScheduleListHeaderUiData
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime

/**
 * Seven fixture collections that all share one date. The first has no items and a null holiday;
 * the others hold 1, 4, 3, 5, 6 and 4 items with long repeated names and a long holiday name. The
 * six-item day mixes a null categoryLabel with a long one. The last day holds timed official
 * events: one runs from 01:00 UTC the day before to 01:00 UTC the day after, and two open-ended
 * ones start at 00:00 and 10:00 UTC.
 */
val sampleEvents = listOf(
    DailyScheduleCollection(date = LocalDate.of(2024, 4, 19), items = listOf(), holiday = null),
    DailyScheduleCollection(
        date = LocalDate.of(2024, 4, 19),
        items = listOf(ScheduleSamples.userEvent.copy(name = "長い長い長い長い長い長い長い長い長い長い長い長い長いイベント")),
        holiday = "祝日",
    ),
    DailyScheduleCollection(
        date = LocalDate.of(2024, 4, 19),
        items = listOf(
            ScheduleSamples.userEvent.copy(name = "長い長い長い長い長い長い長い長い長い長い長い長い長いイベント"),
            ScheduleSamples.userEvent.copy(name = "長い長い長い長い長い長い長い長い長い長い長い長い長いイベント"),
            ScheduleSamples.userEvent.copy(name = "長い長い長い長い長い長い長い長い長い長い長い長い長いイベント"),
            ScheduleSamples.userEvent.copy(name = "長い長い長い長い長い長い長い長い長い長い長い長い長いイベント"),
        ),
        holiday = "長い長い長い長い長い長い長い長い長い名前の祝日",
    ),
    DailyScheduleCollection(
        date = LocalDate.of(2024, 4, 19),
        items = listOf(
            ScheduleSamples.anotherUserEvent.copy(name = "長い長い長い長い長い長い長い長い長い長い長い長い長いイベント"),
            ScheduleSamples.anotherUserEvent.copy(name = "長い長い長い長い長い長い長い長い長い長い長い長い長いイベント"),
            ScheduleSamples.anotherUserEvent.copy(name = "長い長い長い長い長い長い長い長い長い長い長い長い長いイベント"),
        ),
        holiday = "長い長い長い長い長い長い長い長い長い名前の祝日",
    ),
    DailyScheduleCollection(
        date = LocalDate.of(2024, 4, 19),
        items = listOf(
            ScheduleSamples.anotherUserEvent.copy(name = "長い長い長い長い長い長い長い長い長い長い長い長い長いイベント"),
            ScheduleSamples.anotherUserEvent.copy(name = "長い長い長い長い長い長い長い長い長い長い長い長い長いイベント"),
            ScheduleSamples.anotherUserEvent.copy(name = "長い長い長い長い長い長い長い長い長い長い長い長い長いイベント"),
            ScheduleSamples.anotherUserEvent.copy(name = "長い長い長い長い長い長い長い長い長い長い長い長い長いイベント"),
            ScheduleSamples.anotherUserEvent.copy(name = "長い長い長い長い長い長い長い長い長い長い長い長い長いイベント"),
        ),
        holiday = "長い長い長い長い長い長い長い長い長い名前の祝日",
    ),
    DailyScheduleCollection(
        date = LocalDate.of(2024, 4, 19),
        items = listOf(
            ScheduleSamples.userEvent.copy(name = "長い長い長い長い長い長い長い長い長い長い長い長い長いイベント"),
            ScheduleSamples.userEvent.copy(
                name = "長い長い長い長い長い長い長い長い長い長い長い長い長いイベント",
                categoryLabel = null,
            ),
            ScheduleSamples.userEvent.copy(name = "長い長い長い長い長い長い長い長い長い長い長い長い長いイベント"),
            ScheduleSamples.anotherUserEvent.copy(name = "長い長い長い長い長い長い長い長い長い長い長い長い長いイベント"),
            ScheduleSamples.anotherUserEvent.copy(
                name = "長い長い長い長い長い長い長い長い長い長い長い長い長いイベント",
                categoryLabel = "カテゴリ表記カテゴリ表記カテゴリ表記カテゴリ表記カテゴリ表記",
            ),
            ScheduleSamples.anotherUserEvent.copy(name = "長い長い長い長い長い長い長い長い長い長い長い長い長いイベント"),
        ),
        holiday = "長い長い長い長い長い長い長い長い長い名前の祝日",
    ),
    DailyScheduleCollection(
        date = LocalDate.of(2024, 4, 19),
        items = listOf(
            ScheduleSamples.officialEvent.copy(isAllDay = false, name = "時間指定イベント"),
            ScheduleSamples.officialEvent.copy(
                startedAt = ZonedDateTime.of(2024, 4, 18, 1, 0, 0, 0, ZoneOffset.UTC).toInstant(),
                endedAt = ZonedDateTime.of(2024, 4, 20, 1, 0, 0, 0, ZoneOffset.UTC).toInstant(),
                isAllDay = false,
                name = "時間指定イベントでなか日",
            ),
            ScheduleSamples.officialEventOpenEnded.copy(
                startedAt = ZonedDateTime.of(2024, 4, 19, 0, 0, 0, 0, ZoneOffset.UTC).toInstant(),
                name = "時間指定イベントで終了日が未指定で0時開始",
            ),
            ScheduleSamples.officialEventOpenEnded.copy(
                startedAt = ZonedDateTime.of(2024, 4, 19, 10, 0, 0, 0, ZoneOffset.UTC).toInstant(),
                name = "時間指定イベントで終了日が未指定で10時開始",
            )
        ),
        holiday = "長い長い長い長い長い長い長い長い長い名前の祝日",
    ),
)

/**
 * Lays out every schedule in uiData as an accent bar next to an optional category line and a
 * one-line title. The hidden-count badge sits at the top end of the outer Row, because Row aligns
 * children to the top by default.
 */
@Composable
fun EventListSection(
    uiData: HomeScheduleUiData,
    onClickMore: () -> Unit,
    scheduleClickListener: ScheduleClickListener,
) {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 12.dp, bottom = 12.dp, top = 12.dp)
    ) {
        Column(Modifier.weight(1f)) {
            uiData.schedules.forEachIndexed { index, schedule ->
                Row(Modifier.height(IntrinsicSize.Max)) {
                    VerticalDivider(
                        modifier = Modifier.fillMaxHeight(),
                        thickness = 4.dp,
                        color = themeColors().semantic.accent,
                    )
                    Spacer(Modifier.width(6.dp))

                    // Only the text column takes clicks, not the accent bar or spacer. Each click
                    // passes this row's schedule to the listener.
                    Column(
                        verticalArrangement = Arrangement.spacedBy(2.dp),
                        modifier = Modifier
                            .weight(1f)
                            .safeClickable { scheduleClickListener.onClick(schedule) }
                    ) {
                        // When categoryLabel is null, no caption is emitted and the title moves
                        // up, so that row is one line shorter.
                        schedule.categoryLabel?.let {
                            Text(
                                text = it,
                                color = themeColors().semantic.onSurfaceVariant,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = themeTypography().normal.text.caption,
                            )
                        }

                        Text(
                            text = schedule.titleText().resolve(LocalContext.current),
                            color = themeColors().semantic.onSurface,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = themeTypography().normal.text.body,
                        )
                    }
                }

                // Adds spacing only between rows: with three schedules, spacers follow index 0 and
                // 1 but not 2.
                if (index != uiData.schedules.lastIndex) {
                    Spacer(Modifier.height(8.dp))
                }
            }
        }

        val hiddenCount = uiData.hiddenCount
        // Any non-zero value shows the badge, so a negative count would show it too; zero removes
        // both the badge and its 12dp gap.
        if (hiddenCount != 0) {
            Spacer(Modifier.width(12.dp))

            // Clip comes before background, so the badge fill takes the 20dp rounded shape; the
            // minimum size keeps short counts at 54 by 22dp.
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .defaultMinSize(minWidth = 54.dp, minHeight = 22.dp)
                    .clip(RoundedCornerShape(20.dp))
                    .background(AppThemes.colors.semantic.badge)
                    .padding(horizontal = 8.dp)
                    .safeClickable { onClickMore() }
            ) {
                // hiddenCount is passed as the format argument of the plural-free string resource.
                Text(
                    text = stringResource(R.string.expanded_item_hidden_items, hiddenCount),
                    color = AppThemes.colors.semantic.onSurface,
                    style = AppThemes.typography.normal.text.small,
                )
            }
        }
    }
}

/**
 * Emits nothing at all when uiData is null. Otherwise the caller's modifier gets 16dp side padding
 * and 24dp bottom padding, with no top padding.
 */
@Composable
fun EventCard(
    uiData: HomeScheduleUiData?,
    navigator: ScheduleNavigator,
    characterActions: CharacterActions,
    scheduleClickListener: ScheduleClickListener,
    onClickCollapse: () -> Unit,
    modifier: Modifier = Modifier,
    progress: Float,
) {
    if (uiData != null) {
        Column(modifier = modifier.padding(start = 16.dp, end = 16.dp, bottom = 24.dp)) {
            EventCardBody(
                uiData = uiData,
                navigator = navigator,
                characterActions = characterActions,
                scheduleClickListener = scheduleClickListener,
                onClickCollapse = onClickCollapse,
                progress = progress,
            )
        }
    }
}

/**
 * Always shows the header row first, then exactly one of the empty-state illustration or the
 * schedule list, depending on showsEmptyState.
 */
@Composable
fun EventCardBody(
    uiData: HomeScheduleUiData,
    navigator: ScheduleNavigator,
    characterActions: CharacterActions,
    scheduleClickListener: ScheduleClickListener,
    onClickCollapse: () -> Unit,
    progress: Float,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(AppThemes.colors.semantic.surface)
    ) {
        // The header click hands the whole uiData to the navigator rather than just the header.
        EventListAction(
            header = uiData.header,
            onClick = { navigator.onClickHeader(uiData) },
        )

        if (uiData.showsEmptyState) {
            val ip = AppThemes.ip
            val characterType = uiData.characterType
            // Looks up the characters for the current theme IP; if that IP has no entry,
            // characters is null and no illustration is chosen.
            val characters = CharacterType.charactersByIp[ip]
            // Illustration per character; none when the character is not listed for the current IP
            val iconRes: Int? = if (characters != null && characters.contains(characterType)) {
                // Keyed on ordinal, so the chosen value depends on CharacterType's declaration
                // order, and inserting or reordering entries changes which value each character
                // gets. Ordinal 0 yields null even when listed, and any ordinal above 21 throws
                // NoWhenBranchMatchedException.
                when (characterType.ordinal) {
                    0 -> null
                    1 -> 2131232088
                    2 -> 2131232089
                    3 -> 2131232090
                    4 -> 2131232097
                    5 -> 2131232098
                    6 -> 2131232099
                    7 -> 2131232079
                    8 -> 2131232080
                    9 -> 2131232081
                    10 -> 2131232091
                    11 -> 2131232092
                    12 -> 2131232093
                    13 -> 2131232094
                    14 -> 2131232095
                    15 -> 2131232096
                    16 -> 2131232085
                    17 -> 2131232086
                    18 -> 2131232087
                    19 -> 2131232082
                    20 -> 2131232083
                    21 -> 2131232084
                    else -> throw NoWhenBranchMatchedException()
                }
            } else {
                null
            }

            // Called even when iconRes is null; then only the link text shows, and the area still
            // forwards clicks with uiData.
            CategoryIcon(
                imageId = iconRes,
                onClick = { characterActions.onClickCharacter(uiData) },
                progress = progress,
            )
        } else {
            // Shown only when the empty state is off; the "more" click passes uiData to the
            // navigator.
            ExpandableItems(
                uiData = uiData,
                onClickMore = { navigator.onClickMore(uiData) },
                scheduleClickListener = scheduleClickListener,
                onClickCollapse = onClickCollapse,
            )
        }
    }
}

/**
 * Header row with an expand icon, the formatted date, and the header's own display text, all taken
 * from the same context.
 */
@Composable
private fun EventListAction(
    header: ScheduleListHeaderUiData,
    onClick: () -> Unit
) {
    val context = LocalContext.current

    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        modifier = Modifier
            .fillMaxWidth()
            .safeClickable { onClick() }
            .padding(start = 10.dp, top = 10.dp, end = 16.dp, bottom = 8.dp)
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_expand_more),
            contentDescription = null,
            modifier = Modifier.size(28.dp),
            tint = themeColors().semantic.onSurface,
        )

        Text(
            text = DateTextFormatter.format(header.date, context),
            color = themeColors().semantic.onSurface,
            style = themeTypography().normal.text.body,
        )

        // Unweighted children are measured first, so the date keeps its natural width. This
        // weighted text gets the rest, is right-aligned, and is cut to one line with an ellipsis.
        Text(
            text = header.toDisplayText(context),
            modifier = Modifier.weight(1f),
            color = themeColors().semantic.onSurface,
            textAlign = TextAlign.End,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = themeTypography().normal.text.small,
        )
    }
}

/**
 * Builds the expandable column state from totalCount, the expanded flag and maxVisibleCount. The
 * same expanded flag also goes to the body, so both must be fed from one source, as
 * ExpandableItems does.
 */
@Composable
private fun ExpandableEvent(
    uiData: HomeScheduleUiData,
    expanded: Boolean,
    scheduleClickListener: ScheduleClickListener,
    onExpandedChange: (Boolean) -> Unit,
    onClickMore: () -> Unit,
    onClickCollapse: () -> Unit,
    modifier: Modifier = Modifier,
) {
    ExpandableColumn(
        state = rememberExpandableColumnState(uiData.totalCount, expanded, uiData.maxVisibleCount),
        modifier = modifier.fillMaxWidth(),
        lead = {
            ScheduleListHeader(uiData = uiData, scheduleClickListener = scheduleClickListener)
        },
        expandable = {
            ScheduleListBody(
                uiData = uiData,
                expanded = expanded,
                onExpandedChange = onExpandedChange,
                onClickCollapse = onClickCollapse,
                onClickMore = onClickMore,
            )
        },
    )
}

/**
 * A divider, then a fixed 108dp tappable strip, with the image anchored bottom-end and a link
 * label centred at the start.
 */
@Composable
private fun CategoryIcon(
    imageId: Int?,
    onClick: () -> Unit,
    progress: Float,
) {
    HorizontalDivider(color = AppThemes.colors.semantic.divider)

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(108.dp)
            .safeClickable { onClick() }
            .padding(start = 16.dp)
    ) {
        if (imageId != null) {
            // progress is passed through unchanged from EventCard, so the caller drives the
            // character animation.
            AnimatedCharacterIcon(
                progress = progress,
                modifier = Modifier.align(Alignment.BottomEnd),
            ) {
                Image(painter = painterResource(id = imageId), contentDescription = null)
            }
        }

        // The 106dp end padding reserves room at the end, so the label does not run under the
        // image area.
        Column(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(end = 106.dp)
        ) {
            Text(
                text = stringResource(R.string.see_details),
                color = AppThemes.colors.semantic.link,
                style = AppThemes.typography.normal.text.label,
            )
        }
    }
}

/**
 * Reads the composition's context once and passes it into ScheduleRow, so the row's text and time
 * formatting use the same context. Taps pass the schedule to the listener.
 */
@Composable
fun ScheduleEntry(
    date: LocalDate,
    schedule: Schedule,
    settings: ScheduleSettings,
    zoneId: ZoneId,
    modifier: Modifier,
    scheduleClickListener: ScheduleClickListener,
) {
    val context = LocalContext.current

    ScheduleMenuContainer(schedule, settings) {
        ScheduleRow(
            date = date,
            schedule = schedule,
            zoneId = zoneId,
            context = context,
            onClick = { scheduleClickListener.onClick(schedule) },
            modifier = modifier,
        )
    }
}

/**
 * The list section and its divider appear only when schedules is non-empty. ExpandableEvent is
 * composed in every case, including an empty list.
 */
@Composable
private fun ExpandableItems(
    uiData: HomeScheduleUiData,
    onClickMore: () -> Unit,
    scheduleClickListener: ScheduleClickListener,
    onClickCollapse: () -> Unit,
) {
    if (uiData.schedules.isNotEmpty()) {
        HorizontalDivider(color = AppThemes.colors.semantic.divider)
        EventListSection(uiData, onClickMore, scheduleClickListener)
    }

    // The expanded flag starts false and is kept through rememberSaveable, so it survives
    // configuration changes. It is keyed to this call site, not to uiData, so new data keeps the
    // previous expanded state.
    var expanded by rememberSaveable { mutableStateOf(false) }

    ExpandableEvent(
        uiData = uiData,
        expanded = expanded,
        scheduleClickListener = scheduleClickListener,
        onExpandedChange = { expanded = it },
        onClickMore = onClickMore,
        onClickCollapse = onClickCollapse,
    )
}
