/*
 * Starts a fetch for the selected month in viewModelScope, records it as fetchJob, and keeps
 * isFetchingSchedules true until it ends.
 */
package app.calendar7

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SelectMonthJob(
    private val viewModel: CalendarViewModel,
) {
    /**
     * 選択中の月のスケジュール取得を開始し、完了するまで待つ。
     * すでに進行していた月取得ジョブがあれば中断してから新しい月を読み込む。
     */
    suspend operator fun invoke() {
        viewModel.uiState.update {
            it.copy(
                isFetchingSchedules = true
            )
        }
        var job: Job? = null
        try {
            val month = viewModel.uiState.value.calendarSelectionYearMonth
            // The earlier fetch is cancelled before the new one starts, so two fetches do not keep
            // running side by side.
            viewModel.fetchJob?.cancel()
            job = viewModel.viewModelScope
                .launch {
                    FetchMonthScheduleJob(viewModel, month).invoke()
                }
            viewModel.fetchJob = job
            // The job lives in viewModelScope, so cancelling this caller stops only the wait and
            // not the fetch.
            job.join()
        } finally {
            // The flag is cleared only if no newer call has replaced fetchJob, so an older call
            // ending late does not hide a newer fetch's loading state; job is null if an exception
            // occurred before the launch.
            if (job == null || viewModel.fetchJob === job) {
                viewModel.uiState.update {
                    it.copy(
                        isFetchingSchedules = false
                    )
                }
            }
        }
    }

}
