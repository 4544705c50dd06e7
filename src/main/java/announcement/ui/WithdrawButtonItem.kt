/*
 * Renders the withdraw button as a lazy list item, a TextButton with the withdraw label at a fixed
 * 180 dp width that passes clicks to the caller's handler; the LazyItemScope receiver limits calls
 * to item content.
 */
package announcement.ui

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jaldavan.aquavast.R
import app.support.AppUtils
import app.ui.components.TextButton

@Composable
internal fun LazyItemScope.WithdrawButtonItem(
    onClick: () -> Unit,
) {
    val label = AppUtils.getString2(R.string.support_action_withdraw)
    val modifier = Modifier.width(width = 180.dp)

    TextButton(
        onClick = onClick,
        text = label,
        modifier = modifier,
    )
}
