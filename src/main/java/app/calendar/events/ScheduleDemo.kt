/*
 * Provides eight sample schedules that cover date-range display cases, and a composable that
 * renders one schedule as a centered title above its formatted date range. Each sample copies a
 * shared all-day or timed template and overrides only the name, start and end, plus the
 * undefined-end flag where it is needed. A caller pairs a sample with a zone and a locale and
 * passes them to DisplaySchedule, which reads its text styles and colors from composition locals.
 */
package app.calendar.events

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.schedule.iconText
import app.theme2.AppThemes
import app.theme2.LocalPageSpacing
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.Locale
import schedule.Schedule
import schedule.ScheduleSamples

/**
 * All-day samples start and end at midnight UTC; timed samples start at midnight and end at 23:00
 * UTC. The patterns appear in the order 1, 2, 3, 8, then 4 to 7. The undefined-end cases still
 * carry a far-future end instant alongside isUndefinedEndedAt = true.
 */
val sampleCases = listOf(

    // 終日イベント系は時間は00時が前提
    ScheduleSamples.allDayOfficialEvent.copy(
        name = "パターン1: 終日イベントで開始日と終了日が同じ",
        startedAt = ZonedDateTime.of(2024, 4, 19, 0, 0 ,0 ,0 , ZoneOffset.UTC).toInstant(),
        endedAt = ZonedDateTime.of(2024, 4, 19, 0, 0 ,0 ,0 , ZoneOffset.UTC).toInstant(),
    ),
    ScheduleSamples.allDayOfficialEvent.copy(
        name = " パターン2: 終日イベントで、開始日と終了日が異なり、年が同じ場合",
        startedAt = ZonedDateTime.of(2024, 4, 19, 0, 0, 0 ,0 , ZoneOffset.UTC).toInstant(),
        endedAt = ZonedDateTime.of(2024, 4, 30, 0, 0, 0 ,0 , ZoneOffset.UTC).toInstant(),
    ),
    ScheduleSamples.allDayOfficialEvent.copy(
        name = " パターン3: 終日イベントで、開始日と終了日が異なり、年が異なる場合",
        startedAt = ZonedDateTime.of(2024, 4, 19, 0, 0, 0 ,0 , ZoneOffset.UTC).toInstant(),
        endedAt = ZonedDateTime.of(2025, 4, 19, 0, 0, 0 ,0 , ZoneOffset.UTC).toInstant(),
    ),

    ScheduleSamples.allDayOfficialEvent.copy(
        name = " パターン8: 終日イベントで、終了時間が未定義",
        startedAt = ZonedDateTime.of(2024, 4, 19, 0, 0, 0 ,0 , ZoneOffset.UTC).toInstant(),
        endedAt = ZonedDateTime.of(9999, 12, 31, 0, 0 ,0 ,0 , ZoneOffset.UTC).toInstant(),
        isUndefinedEndedAt = true,
    ),

    ScheduleSamples.officialEvent.copy(
        name = "パターン4: 時間指定イベントで開始日と終了日が同じ",
        startedAt = ZonedDateTime.of(2024, 4, 19, 0, 0, 0 ,0 , ZoneOffset.UTC).toInstant(),
        endedAt = ZonedDateTime.of(2024, 4, 19, 23, 0, 0 ,0 , ZoneOffset.UTC).toInstant(),
    ),
    ScheduleSamples.officialEvent.copy(
        name = "パターン5: 時間指定イベントで開始日と終了日が違うが年は同じ",
        startedAt = ZonedDateTime.of(2024, 4, 19, 0, 0, 0 ,0 , ZoneOffset.UTC).toInstant(),
        endedAt = ZonedDateTime.of(2024, 4, 30, 23, 0, 0 ,0 , ZoneOffset.UTC).toInstant(),
    ),
    ScheduleSamples.officialEvent.copy(
        name = "パターン6: 時間指定イベントで開始日と終了日が違い年も違う",
        startedAt = ZonedDateTime.of(2024, 4, 19, 0, 0, 0 ,0 , ZoneOffset.UTC).toInstant(),
        endedAt = ZonedDateTime.of(2025, 4, 19, 23, 0, 0 ,0 , ZoneOffset.UTC).toInstant(),
    ),
    ScheduleSamples.officialEvent.copy(
        name = "パターン7: 時間指定イベントで終了時間が未定義",
        startedAt = ZonedDateTime.of(2024, 4, 19, 0, 0, 0 ,0 , ZoneOffset.UTC).toInstant(),
        endedAt = ZonedDateTime.of(9999, 12, 31, 0, 0 ,0 ,0 , ZoneOffset.UTC).toInstant(),
        isUndefinedEndedAt = true,
    ),
)

/**
 * 各パターン共通の表示ロジックを表現するComposable。
 */
@Composable
fun DisplaySchedule(schedule: Schedule, timeZone: ZoneId, locale: Locale, modifier: Modifier = Modifier) {

    // Fills the available width and centers both texts horizontally; the caller's modifier is
    // applied before fillMaxWidth.
    Column(
        modifier = modifier
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The label comes from iconText and is resolved to a string with the current Android
        // context, then drawn in the bold large headline style.
        Text(
            text = schedule.iconText().getString(LocalContext.current),
            style = LocalPageSpacing.current.headline.bold.lg,
            color = AppThemes.themeLocal.current.calendarDetail.commonTextBody,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(6.dp))
        // The instants are UTC but are formatted in timeZone: a timed end at 23:00 UTC falls at
        // 08:00 the next day in a UTC+9 zone, so day boundaries in the output can differ from the
        // sample names.
        Text(
            app.format.AppHelpers.formatDateRangeDefault(schedule, LocalContext.current, timeZone, locale = locale),
            style = LocalPageSpacing.current.paragraph.reg.md.copy(textAlign = TextAlign.Center),
            color = AppThemes.themeLocal.current.calendarDetail.commonTextBody,
        )
    }
}
