/*
 * Turns the month state's first visible month into a snapshot flow and passes each change that
 * falls in the watched set to VisibleMonthCollector; collecting suspends until the calling
 * coroutine is cancelled.
 */
package app.calendar7

import androidx.compose.runtime.snapshotFlow
import calendar.MonthState
import java.time.YearMonth
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

class CollectVisibleMonthsJob(
    private val viewModel: MonthState,
    private val visibleMonths: Set<YearMonth>,
    private val onMonthVisible: ((YearMonth) -> Unit)?,
) {
    /**
     * 最初に表示されている月が観測対象の月に含まれていれば、
     * その月をコールバックに渡す。
     * また連続する重複は除外する
     */
    suspend fun invoke() {
        snapshotFlow {
            // A month outside the set becomes null and is filtered out before
            // distinctUntilChanged, so leaving the set and coming back to the same month does not
            // notify again.
            viewModel.firstVisibleMonth?.takeIf { it.month in visibleMonths }
        }
            .filterNotNull()
            .distinctUntilChanged()
            .collect(VisibleMonthCollector(onMonthVisible))
    }
}
