/*
 * Wraps day content in a Box that takes a weighted share of its parent Column, for use by the
 * dayContent slot.
 */
package app.calendar7

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object DayContentComposable {
    /**
     * 日付部分を、列の残りの高さいっぱいに広げた Box の中に表示する。
     */
    @Composable
    operator fun invoke(
        scope: ColumnScope,
        dayContents: @Composable () -> Unit
    ) {
        Box(
            modifier = with(scope) { Modifier.weight(1f) },
            content = { dayContents() }
        )
    }
}
