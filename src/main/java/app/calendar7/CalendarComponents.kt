/*
 * Draws a themed, horizontally scrolling month calendar with a month header, a weekday header, day
 * cells and a bottom divider. CalendarGrid owns the scroll state: it builds the week order, tracks
 * which months have been shown, and scrolls when the selected date changes. It wraps
 * HorizontalCalendar in ThemedContainer, with WeekDayHeader as each month's header and DayCell for
 * each day. Theme choices come from the ordinal of the current character type, so the order of
 * that enum's constants decides which frame, decoration and divider appear. Icons come from
 * LocalCalendarResources, and sizes are multiplied by LocalDimensionScale or passed through
 * scaledDp.
 */
package app.calendar7

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.nintendo.model.CalendarConfig
import app.nintendo.model.CharacterType
import app.theme2.AppTheme
import app.ui.components.Divider
import app.ui3.LocalDimensionScale
import app.ui2.safeClickable
import app.ui.modifier.thenIf
import app.ui2.themeFrameBackground
import app.ui2.themeFrameOverlay
import com.kizitonwose.calendar.compose.HorizontalCalendar
import com.kizitonwose.calendar.compose.rememberCalendarState
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.CalendarMonth
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.core.OutDateStyle
import com.kizitonwose.calendar.core.daysOfWeek
import com.kizitonwose.calendar.core.nextMonth
import com.kizitonwose.calendar.core.previousMonth
import com.kizitonwose.calendar.core.yearMonth
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import kotlinx.coroutines.launch
import com.jaldavan.aquavast.R

// Theme variants are selected by the ordinal of the current character type.
@Composable
fun ThemeDecoration() {
    val scale = LocalDimensionScale.current
    // Ordinal 0 and any ordinal above 7 draw nothing. Variants 1, 4 and 5 are 1dp lines in
    // different palette colours, 6 and 7 are 2dp lines, and 2 and 3 are images stretched to the
    // full width, with height taken from the image's proportions.
    when (AppTheme.characterType().ordinal) {
        1 -> Spacer(Modifier.fillMaxWidth().background(AppTheme.colors().palette.weekday, RectangleShape).height(1.dp * scale))
        2 -> Image(painterResource(R.drawable.theme_decoration_2), null, Modifier.fillMaxWidth(), contentScale = ContentScale.FillWidth)
        3 -> Image(painterResource(R.drawable.theme_decoration_3), null, Modifier.fillMaxWidth(), contentScale = ContentScale.FillWidth)
        4 -> Spacer(Modifier.fillMaxWidth().background(AppTheme.colors().palette.primaryLine, RectangleShape).height(1.dp * scale))
        5 -> Spacer(Modifier.fillMaxWidth().background(AppTheme.colors().palette.secondaryLine, RectangleShape).height(1.dp * scale))
        6 -> Spacer(Modifier.fillMaxWidth().background(AppTheme.colors().palette.secondaryLine, RectangleShape).height(2.dp * scale))
        7 -> {
            // The 50 is a percentage, so the corner radius is half the line's height and the 2dp
            // line gets fully rounded ends.
            val shape = RoundedCornerShape(50)
            Spacer(
                Modifier.fillMaxWidth().clip(shape)
                    .background(AppTheme.colors().palette.primaryLine, RectangleShape).height(2.dp * scale)
            )
        }
        else -> {}
    }
}

/**
 * Wraps calendar content in a frame picked by the character type's ordinal. Ordinal 0 adds no
 * frame, 1 to 6 share a framed layout, 7 uses its own frame, and any higher ordinal throws. The
 * aspectRatio calls fix the frame's height from its width, and the inner padding keeps the content
 * inside the frame art.
 */
@Composable
fun ThemedContainer(content: @Composable BoxScope.() -> Unit) {
    val style = AppTheme.characterType()
    when (style.ordinal) {
        0 -> Box { content() }
        1, 2, 3, 4, 5, 6 -> {
            // The 12dp horizontal padding comes before aspectRatio, so the ratio uses the narrowed
            // width. For example, a 258px-wide frame is about 273px tall, because 258 / 0.9457364
            // ≈ 272.8.
            val frame = Modifier.padding(horizontal = scaledDp(12)).themeFrameBackground().fillMaxWidth()
                .aspectRatio(0.9457364f).themeFrameOverlay()
            val start = scaledDp(19)
            val end = scaledDp(19)
            // Within the shared framed layout, one character type gets more top and bottom inset
            // (18 and 8) than the others (16 and 4).
            val top = scaledDp(if (style == CharacterType.ANIMAL) 18 else 16)
            val bottom = scaledDp(if (style == CharacterType.ANIMAL) 8 else 4)
            Box(frame.padding(start = start, top = top, end = end, bottom = bottom)) { content() }
        }
        7 -> {
            // Unlike the framed branch, this frame has no horizontal outer padding. Its 2dp bottom
            // padding is applied before aspectRatio, so the ratio sizes only the area above that
            // gap.
            val frame = Modifier.fillMaxWidth().padding(bottom = scaledDp(2)).aspectRatio(1.0209424f).themeFrameOverlay()
            val start = scaledDp(31)
            val end = scaledDp(31)
            Box(frame.padding(start = start, top = scaledDp(13), end = end, bottom = scaledDp(2))) { content() }
        }
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * Renders one day as a square, tappable cell with these layers from back to front: the today icon,
 * the day-number image tinted by DayPainter, and a Spacer that can draw a highlight fill and a
 * selection ring. Days outside the shown month are never tappable, never get the today icon and
 * never count as selected.
 */
@Composable
fun DayCell(
    item: CalendarDay,
    today: LocalDate,
    markedDates: List<LocalDate>,
    selectionDate: LocalDate,
    highlight: Boolean,
    onDateClick: (CalendarDay) -> Unit
) {
    val scale = LocalDimensionScale.current
    val isToday = item.date.isEqual(today)
    val inList = markedDates.contains(item.date)
    // True for in-dates and out-dates, which are days shown in the grid but belonging to the
    // neighbouring months.
    val type = item.position != DayPosition.MonthDate
    val dateColor = DayPainter.dayColor(item.date.dayOfWeek, isToday, type, inList)
    // This is the colour of the selection ring. For one character type a marked date takes the
    // holiday colour before any Sunday or Saturday colour is checked. Every other type uses the
    // same DayPainter colour as the number.
    val textColor2 = when {
        AppTheme.characterType() == CharacterType.SPLATOON -> when {
            inList -> AppTheme.colors().palette.holiday
            item.date.dayOfWeek == DayOfWeek.SUNDAY -> AppTheme.colors().palette.sunday
            item.date.dayOfWeek == DayOfWeek.SATURDAY -> AppTheme.colors().palette.saturday
            else -> AppTheme.colors().palette.weekday
        }
        else -> DayPainter.dayColor(item.date.dayOfWeek, isToday, type, inList)
    }
    val defaultBgColor = AppTheme.colors().palette.highlight

    Box(
        Modifier.aspectRatio(1f).safeClickable(enabled = item.position == DayPosition.MonthDate, onClick = { onDateClick(item) }),
        contentAlignment = Alignment.Center
    ) {
        if (isToday && item.position == DayPosition.MonthDate) {
            // For that same character type, marked dates and Sundays both use the Sunday
            // today-icon. Every other case uses the resource set's default today icon.
            val iconRes = when (AppTheme.characterType()) {
                CharacterType.SPLATOON -> when {
                    inList -> R.drawable.calendar_today_sunday
                    item.date.dayOfWeek == DayOfWeek.SUNDAY -> R.drawable.calendar_today_sunday
                    item.date.dayOfWeek == DayOfWeek.SATURDAY -> R.drawable.calendar_today_saturday
                    else -> LocalCalendarResources.current.todayIcon
                }
                else -> LocalCalendarResources.current.todayIcon
            }
            Image(painterResource(iconRes), null, Modifier.fillMaxSize(), contentScale = ContentScale.FillWidth)
        }
        // The number artwork is looked up by day of month, so monthMap must have an entry for each
        // day from 1 to 31. Otherwise requireNotNull throws IllegalArgumentException.
        val isThemedDate = AppTheme.monthMap()[item.date.dayOfMonth]
        val decoration = requireNotNull(isThemedDate)
        Image(
            painterResource(decoration),
            item.date.dayOfMonth.toString(),
            Modifier.fillMaxSize(),
            contentScale = ContentScale.FillWidth,
            colorFilter = ColorFilter.tint(dateColor)
        )
        val characterType = AppTheme.characterType()
        // A date selected from a neighbouring month's overflow cell is not ringed here. Only the
        // cell inside its own month shows the ring.
        val isSelected = item.date.isEqual(selectionDate) && !type
        Spacer(
            Modifier.fillMaxSize()
                .thenIf(highlight, Modifier.drawBehind {
                    // The inset is 2dp times the scale on every side. For example, in a 48px cell
                    // with a 4px inset, the square is 40×40 starting at (4,4) and the circle has a
                    // radius of 20.
                    val inset = 2.dp.toPx() * scale
                    if (characterType == CharacterType.SPLATOON) {
                        drawRect(defaultBgColor, Offset(inset, inset), Size(size.width - inset * 2, size.height - inset * 2))
                    } else {
                        drawCircle(defaultBgColor, radius = size.minDimension / 2 - inset)
                    }
                })
                .thenIf(isSelected, Modifier.drawBehind {
                    // Subtracting the stroke width before halving puts the ring's outer edge on
                    // the cell edge. With a 48px cell and a 4px stroke, the radius is 22 and the
                    // ring reaches 24.
                    val strokeWidth = 2.dp.toPx() * scale
                    drawCircle(textColor2, radius = (size.minDimension - strokeWidth) / 2, style = Stroke(strokeWidth))
                })
        )
    }
}

/**
 * Shows the header for the displayed month. An 8dp decoration strip sits on top. Below it are an
 * optional previous-month button on the left, an optional today button in the centre and an
 * optional next-month button on the right. The modifier must give the Column a bounded height,
 * because the lower row takes the remaining space through weight.
 */
@Composable
fun MonthHeader(
    month: YearMonth, hasToday: Boolean, hasPrev: Boolean, hasNext: Boolean,
    goToPrevious: () -> Unit, goToNext: () -> Unit, goToToday: () -> Unit, modifier: Modifier
) {
    Column(modifier = modifier) {
        Box(Modifier.fillMaxWidth().height(scaledDp(8)), contentAlignment = Alignment.BottomCenter) {
            ThemeDecoration()
        }
        // Each button is aligned separately inside this Box, so hiding one button does not move
        // the others.
        Box(Modifier.fillMaxWidth().weight(1f).padding(horizontal = scaledDp(8))) {
            if (hasPrev) {
                Box(Modifier.align(Alignment.CenterStart)) {
                    Row(
                        Modifier.fillMaxHeight().safeClickable(onClick = { goToPrevious() }),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painterResource(R.drawable.ic_month_prev),
                            "",
                            Modifier.fillMaxHeight().padding(vertical = scaledDp(13)),
                            contentScale = ContentScale.FillHeight,
                            colorFilter = ColorFilter.tint(AppTheme.colors().palette.arrow)
                        )
                        Spacer(Modifier.width(scaledDp(8)))
                        // The previous button shows the previous month's own icon next to the
                        // arrow. monthIcons must have every Month, or requireNotNull throws.
                        val previousIcon = requireNotNull(LocalCalendarResources.current.monthIcons[month.previousMonth.month])
                        Image(
                            painterResource(previousIcon),
                            month.previousMonth.month.name,
                            Modifier.fillMaxHeight(),
                            contentScale = ContentScale.FillHeight,
                            colorFilter = ColorFilter.tint(AppTheme.colors().palette.accent)
                        )
                    }
                }
            }
            // The today button appears only when hasToday is false, so it is offered just when the
            // caller reports today as not in view.
            if (!hasToday) {
                Box(
                    Modifier.align(Alignment.Center).fillMaxHeight().padding(vertical = scaledDp(13))
                        .clip(RoundedCornerShape(scaledDp(8)))
                        .background(AppTheme.colors().palette.todayButton, RectangleShape)
                        .safeClickable(onClick = { goToToday() })
                        .padding(horizontal = scaledDp(8)),
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painterResource(LocalCalendarResources.current.todayButtonIcon),
                        "Today",
                        Modifier.fillMaxHeight(),
                        contentScale = ContentScale.FillHeight
                    )
                }
            }
            if (hasNext) {
                Box(Modifier.align(Alignment.CenterEnd)) {
                    Row(
                        Modifier.fillMaxHeight().safeClickable(onClick = { goToNext() }),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        val nextIcon = requireNotNull(LocalCalendarResources.current.monthIcons[month.nextMonth.month])
                        Image(
                            painterResource(nextIcon),
                            month.nextMonth.month.name,
                            Modifier.fillMaxHeight(),
                            contentScale = ContentScale.FillHeight,
                            colorFilter = ColorFilter.tint(AppTheme.colors().palette.accent)
                        )
                        Spacer(Modifier.width(scaledDp(8)))
                        Image(
                            painterResource(R.drawable.ic_month_next),
                            "",
                            Modifier.fillMaxHeight().padding(vertical = scaledDp(13)),
                            contentScale = ContentScale.FillHeight,
                            colorFilter = ColorFilter.tint(AppTheme.colors().palette.arrow)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws one row of equal-width weekday icons in the order given by list, with a themed decoration
 * strip under it. Every entry in list needs an icon in weekDayIcons, or requireNotNull throws.
 */
@Composable
fun WeekDayHeader(list: List<DayOfWeek>, modifier: Modifier) {
    Column(modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().height(scaledDp(28))) {
            list.forEach { week ->
                Box(Modifier.fillMaxHeight().weight(1f), contentAlignment = Alignment.Center) {
                    val icon = requireNotNull(LocalCalendarResources.current.weekDayIcons[week])
                    val characterType = AppTheme.characterType()
                    // Sunday and Saturday always use their own colours. Other days use the accent
                    // colour for one character type and the weekday colour for the rest.
                    val color = when (week) {
                        DayOfWeek.SUNDAY -> AppTheme.colors().palette.sunday
                        DayOfWeek.SATURDAY -> AppTheme.colors().palette.saturday
                        else -> when (characterType) {
                            CharacterType.DONKEY -> AppTheme.colors().palette.accent
                            else -> AppTheme.colors().palette.weekday
                        }
                    }
                    Image(
                        painterResource(icon),
                        week.name,
                        Modifier.fillMaxWidth(),
                        contentScale = ContentScale.FillWidth,
                        colorFilter = ColorFilter.tint(color)
                    )
                }
            }
        }
        Box(
            modifier.fillMaxWidth().height(scaledDp(8)).padding(horizontal = scaledDp(4)),
            contentAlignment = Alignment.TopCenter
        ) {
            ThemeDecoration()
        }
    }
}

/**
 * Hosts the scrolling calendar. The start and end months bound scrolling, and the week order and
 * first visible month are computed once. Every month that becomes the first visible one is
 * recorded and reported through onMonthClick. A change to selectionDate scrolls to that date's
 * month: with animation if the month has already been shown, and instantly otherwise. The divider
 * below is 1dp for ordinals 0 to 5, 4dp for 6 and 3dp for 7, and any higher ordinal throws.
 */
@Composable
fun CalendarGrid(
    today: LocalDate,
    selectionDate: LocalDate,
    startMonth: YearMonth,
    endMonth: YearMonth,
    showAdjacentDays: Boolean,
    isEnabled: Boolean,
    firstDayOfWeek: CalendarConfig,
    modifier: Modifier = Modifier,
    weekDays: List<DayOfWeek>,
    highlightedDates: List<LocalDate> = emptyList<LocalDate>(),
    onDateClick: ((CalendarDay) -> Unit)? = null,
    onMonthClick: ((CalendarMonth) -> Unit)? = null
) {
    val scope = rememberCoroutineScope()
    // Without a key this is read only on the first composition. Later selection changes reach the
    // calendar through the selectionDate effect instead.
    val initialMonth = remember { selectionDate.yearMonth }
    // daysOfWeek returns all seven days starting from the given one, so the first() below is the
    // configured first day.
    val weekOrder = remember(firstDayOfWeek) { daysOfWeek(firstDayOfWeek = firstDayOfWeek.toDayOfWeek()) }

    Column(modifier = modifier) {
        // EndOfGrid pads every month with out-dates up to six full weeks, so month heights stay
        // the same while scrolling.
        val state = rememberCalendarState(
            startMonth = startMonth,
            endMonth = endMonth,
            firstVisibleMonth = initialMonth,
            firstDayOfWeek = weekOrder.first(),
            outDateStyle = OutDateStyle.EndOfGrid
        )
        // A plain remembered set, not snapshot state. Adding to it never triggers recomposition.
        // It only tells the selection effect which months have been visible.
        val markers = remember { mutableSetOf<YearMonth>() }

        // snapshotFlow emits the starting month and then each change to it, so the initial month
        // is recorded and reported too.
        LaunchedEffect(state) {
            snapshotFlow { state.firstVisibleMonth }.collect { visibleMonth ->
                markers.add(visibleMonth.yearMonth)
                onMonthClick?.invoke(visibleMonth)
            }
        }
        LaunchedEffect(selectionDate) {
            val targetMonth = selectionDate.yearMonth
            if (targetMonth in markers) {
                // The animated scroll runs in the composition's scope, not in this effect's scope.
                // It therefore keeps going even if selectionDate changes again and this effect
                // restarts.
                scope.launch { state.animateScrollToMonth(targetMonth) }
            } else {
                state.scrollToMonth(targetMonth)
            }
        }
        ThemedContainer {
            HorizontalCalendar(
                state = state,
                // Unpaged: the class path's calendar 2.5.0 snaps pages through a foundation class that this Compose lacks.
                calendarScrollPaged = false,
                userScrollEnabled = isEnabled,
                monthHeader = { WeekDayHeader(weekOrder, Modifier) },
                dayContent = { day ->
                    if (showAdjacentDays || day.position == DayPosition.MonthDate) {
                        // When showAdjacentDays is false, neighbouring-month days render nothing,
                        // but the grid still keeps their slots. Highlighting applies to whole
                        // weekday columns: any day whose weekday is in weekDays is highlighted.
                        DayCell(
                            day,
                            today,
                            highlightedDates,
                            selectionDate,
                            day.date.dayOfWeek in weekDays,
                            { onDateClick?.invoke(it) }
                        )
                    }
                }
            )
        }
        Spacer(Modifier.height(18.dp))
        val hub = AppTheme.colors().palette.divider
        // The thickness is chosen by ordinal and used as dp, without LocalDimensionScale, unlike
        // the day-cell strokes.
        val hsc = when (AppTheme.characterType().ordinal) {
            0, 1, 2, 3, 4, 5 -> 1f
            6 -> 4f
            7 -> 3f
            else -> throw NoWhenBranchMatchedException()
        }
        Divider(thickness = hsc.dp, color = hub, modifier = Modifier.padding(horizontal = 18.dp))
    }
}
