/*
 * Provides a ready-made dayContent slot for a month layout that forwards each day's content into
 * DayContentComposable.
 */
package app.calendar7

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import calendar.model.MonthData

object DayContentComposables {

    /**
     * 月ごとに日付部分を配置するスロット。
     * 月の情報は使わず、渡された日付部分をそのまま表示する。
     */
    val dayContent: @Composable ColumnScope.(MonthData, @Composable () -> Unit) -> Unit =
        { _, dayContents ->
            DayContentComposable(
                scope = this,
                dayContents = dayContents,
            )
        }
}
