/*
 * Rebuilds one month of per-day schedule collections by merging freshly synced user events with
 * the official events and holiday already held in the given schedules, then writes the result into
 * the view model's UI state. User events are fetched once for the start–end window and then
 * filtered per date. Days outside that window get no user events. Only official events carry over
 * from the incoming collections, and any other item types there are dropped.
 */
package app.calendar7

import app.calendar10.EventSyncJob
import app.calendar8.CalendarScheduleUiData
import app.calendar8.CalendarUiState
import app.calendar8.CalendarUiUpdater
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update
import schedule.DailyScheduleCollection
import schedule.Schedule

class BuildMonthDaysJob(
    private val viewModel: CalendarViewModel,
    private val start: ZonedDateTime,
    private val end: ZonedDateTime,
    private val month: YearMonth,
    private val schedules: List<CalendarScheduleUiData>,
    private val zone: ZoneId,
) {
    /**
     * EventRepository から最新のユーザー予定を取り込んで
     * 1か月分の DailyScheduleCollection を組み立て、UI 状態に反映する処理。
     */
    suspend operator fun invoke() {
        // 指定した start から end の範囲にあるスケジュールをカレンダーから取り込む
        val userEvents = coroutineScope { EventSyncJob(viewModel.syncContext, start, end).run() }
        val transform = mutableListOf<DailyScheduleCollection>()
        // One date per day of the month, e.g. February 2024 gives 29 dates, from the 1st to the
        // 29th.
        val dateList = (1..month.lengthOfMonth()).map {
            LocalDate.of(month.year, month.month, it)
        }
        dateList.forEach { date ->
            val daySchedule = schedules.firstOrNull {
                it.date == date
            }?.dailyScheduleCollection
            val officialEvents = daySchedule?.items?.filterIsInstance<Schedule.OfficialEvent>().orEmpty()
            //ユーザーが登録したカレンダー予定のイベントリスト
            val userEventList = userEvents.filter { it.occursOn(date, zone) }
            // Items are ordered with user events first, followed by official events.
            val collection = DailyScheduleCollection(
                date = date,
                items = userEventList + officialEvents,
                holiday = daySchedule?.holiday
            )
            transform.add(collection)
        }
        viewModel.uiState.update { currentState: CalendarUiState ->
            CalendarUiUpdater.withSchedules(
                current = currentState,
                schedules = transform,
                zoneId = viewModel.dateTimeProvider.zoneId,
                serverBasedDateTime = viewModel.dateTimeProvider.applicationDateTime()
            )
        }
    }
}
