/*
 * Renders one lazy-list entry: a clickable label that runs the supplied callback when tapped,
 * followed by a fixed 32dp gap.
 */
package app.calendar6

import com.jaldavan.aquavast.R
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.support.AppUtils
import androidx.compose.ui.unit.dp
import app.ui.lambdas.clickableLabelItem

class ActionItem(
    private val onClick: () -> Unit
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        clickableLabelItem(
            AppUtils.getString2(R.string.saved_calendar_search_label),
            onClick
        )
        // The spacer comes after the label, so the gap sits below this entry in the list.
        Spacer(Modifier.height(32.dp))
    }
}
