/*
 * Brings the calendar screen up to date in a fixed order. It updates the zone, then either fully
 * reloads or just redisplays the selected month, and finally stores the editable-calendar check
 * and the first day of the week.
 */
package app.calendar7

import app.calendar10.CalendarFilter
import java.time.Duration
import kotlin.time.toKotlinDuration
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

class RefreshSchedulesJob(
    private val viewModel: CalendarViewModel,
) {

    /**
     * 最終同期時刻がアプリケーションの「現在時刻」から ONE_HOUR 以上経過しているなら、
     * ViewModel 側の loadMonth() でロードし直し、そうでなければ選択中の月を表示し直す。
     *
     * その後、編集可能なカレンダーの有無と週の最初の曜日を UI 状態に反映する。
     */
    suspend operator fun invoke() {
        viewModel.zoneUpdater.updateZone()
        val now = viewModel.dateTimeProvider.now()
        // Example: with the last sync at 10:00 and now at 11:00 the gap is exactly one hour, which
        // counts as stale because the check uses >=; at 10:59 the month is only redisplayed.
        val shouldRefresh = Duration.between(
            viewModel.lastSyncTime, now
        ).toKotlinDuration() >= CalendarViewModel.ONE_HOUR
        if (shouldRefresh) {
            viewModel.loadMonth(viewModel.uiState.value.calendarSelectionYearMonth)
        } else {
            viewModel.refreshSelectedMonth()
        }
        //編集可能なカレンダーが存在するか
        val editableCalendarExists = coroutineScope { CalendarFilter(viewModel.calendarRepo, true)() }
            .isNotEmpty()
        viewModel.uiState.update { uiState ->
            //カレンダーの最初の曜日を取得
            val firstDayOfWeek =
                viewModel.dataStore.getTimeFormatTypeFlow().first()
            uiState.copy(
                //ローカルカレンダーから取り込んだ編集可能なカレンダーが存在するか
                existsEditableCalendar = editableCalendarExists,
                firstDayOfWeek = firstDayOfWeek
            )
        }
    }
}
