/*
 * Forwards the YearMonth of each emitted month to the optional callback; with a null callback,
 * values are consumed with no effect.
 */
package app.calendar7

import calendar.model.MonthData
import java.time.YearMonth
import kotlinx.coroutines.flow.FlowCollector

class VisibleMonthCollector(
    private val onMonthVisible: ((YearMonth) -> Unit)?,
) : FlowCollector<MonthData> {
    /**
     * 表示月が切り替わったときに呼ばれ、月の通知先を実行する。
     */
    override suspend fun emit(value: MonthData) {
        onMonthVisible?.invoke(value.month)
    }
}
