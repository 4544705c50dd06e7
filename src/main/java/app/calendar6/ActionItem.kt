package app.calendar6

import com.jaldavan.aquavast.R
import androidx.compose.foundation.layout.g_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.d_2
import app.support.AppUtils
import app.support.ComposeUtils
import app.ui.lambdas.clickableLabelItem
import kotlin.jvm.functions.Function3

/**
 * Lazy list item that shows a clickable saved calendar search label, then a spacer; clicks go
 * straight to onClick.
 */
class ActionItem(
    private val onClick: () -> Unit
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: Composer, flags: Int) {
        clickableLabelItem(
            AppUtils.resourceString(R.string.saved_calendar_search_label),
            onClick
        )
        ComposeUtils.spacer(g_2.e(d_2.a_2.g, 32f))
    }
}
