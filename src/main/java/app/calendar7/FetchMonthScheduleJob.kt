package app.calendar7

import app.calendar10.MonthScheduleLoader
import app.calendar8.CalendarUiUpdater
import app.feed.ProviderFactory
import app.schedule.ClickAction
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update
import java.time.YearMonth

class FetchMonthScheduleJob(
    private val viewModel: CalendarViewModel,
    private val month: YearMonth,
) {
    suspend operator fun invoke() {
        //指定した月のスケジュールを取得する。失敗時はエラーを通知して終了する。
        val schedules = try {
            coroutineScope { MonthScheduleLoader(viewModel.scheduleDependencies, month).invoke() }
        } catch (e: Throwable) {
            // Cancellation is rethrown, so a superseded fetch stops without showing a retry error.
            if (e is CancellationException) throw e
            // Any other failure offers a retry for the same month and leaves uiState and
            // lastSyncTime untouched.
            viewModel.errorStateHolder.reportErrorMessage(
                key = "FetchMonthlySchedules",
                throwable = e,
                action = ClickAction.RetryFetchMonthlySchedules(viewModel, month),
                actionLabel = ProviderFactory.RETRY_SYNC_CALENDAR
            )
            return
        }
        viewModel.uiState.update { currentState ->
            CalendarUiUpdater.withSchedules(
                state = currentState,
                calendarSchedules = schedules,
                zoneId = viewModel.dateTimeProvider.getZoneId(),
                now = viewModel.dateTimeProvider.applicationDateTime()
            )
        }
        // lastSyncTime moves only after a successful update, so the one-hour staleness check
        // counts from the last success.
        val now = viewModel.dateTimeProvider.now2()
        viewModel.lastSyncTime = now
    }
}
