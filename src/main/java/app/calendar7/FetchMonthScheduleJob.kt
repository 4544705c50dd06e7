/*
 * Loads one month's schedules, merges them into the view model's UI state and records the sync
 * time. On failure it reports an error whose retry reloads the same month. It runs inside the job
 * SelectMonthJob launches and tracks as fetchJob.
 */
package app.calendar7

import app.calendar10.MonthScheduleLoader
import app.calendar8.CalendarUiUpdater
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
            coroutineScope { MonthScheduleLoader(viewModel.scheduleDependencies, month).load() }
        } catch (e: Throwable) {
            // Cancellation is rethrown, so a fetch cancelled by a newer month selection ends
            // without showing an error.
            if (e is CancellationException) throw e
            viewModel.errorStateHolder.reportErrorMessage(
                "FetchMonthlySchedules",
                e,
                onRetry = { viewModel.loadMonth(month) },
            )
            // Returning here leaves both the UI state and lastSyncTime unchanged.
            return
        }
        viewModel.uiState.update { currentState ->
            CalendarUiUpdater.withSchedules(
                current = currentState,
                schedules = schedules,
                zoneId = viewModel.dateTimeProvider.zoneId,
                serverBasedDateTime = viewModel.dateTimeProvider.applicationDateTime()
            )
        }
        val now = viewModel.dateTimeProvider.now()
        // Set only after a successful update; RefreshSchedulesJob compares it with now to decide
        // whether to reload.
        viewModel.lastSyncTime = now
    }
}
