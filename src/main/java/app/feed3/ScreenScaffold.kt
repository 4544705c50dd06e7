/*
 * Takes the scaffold's inner padding and, each time its body runs, packs it together with the
 * stored UI state and every callback into a new ScreenContent. It then hands that ScreenContent to
 * ScreenCenterContentBox through l0.e_2.c, keyed by 160154105.
 */
package app.feed3

import E.O_2
import android.content.Context
import app.components.ScreenCenterContentBox
import app.content2.ContentData
import androidx.compose.runtime.MutableState

class ScreenScaffold(
    val uiState: NewsFeedViewModel.UiState,
    val visibleState: MutableState<Boolean>,
    val onRetry: Ab.a_2<lb.B_2>,
    val onFabClick: Ab.a_2<lb.B_2>,
    val onToggle: Ab.l_2<Boolean, lb.B_2>,
    val onEnabledChange: Ab.l_2<Boolean, lb.B_2>,
    val onLoadMore: Ab.a_2<lb.B_2>,
    val context: Context,
    val onAction: Ab.p_2<ContentData, List<String>, lb.B_2>,
    val onSubmit: Ab.p_2<String, Boolean, lb.B_2>,
    val onSettings: Ab.a_2<lb.B_2>,
) : Ab.q_2<Any?, Any?, Any?, Any?> {

    override fun f(paddingArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val innerPadding = paddingArg as O_2
        val composer = composerArg as d0.j_2
        val changed = (changedArg as Number).toInt()
        // Flags are handled as in ScreenContent: missing low bits are filled with 4 or 2 from
        // composer.K(innerPadding), and only a value matching 18 under 0x13 reaches composer.s().
        val flags = if ((changed and 6) == 0) changed or (if (composer.K(innerPadding)) 4 else 2) else changed
        if ((flags and 0x13) == 18 && composer.s()) {
            composer.x()
        } else {
            val content = ScreenContent(
                uiState, innerPadding, visibleState, onRetry, onFabClick, onToggle,
                onEnabledChange, onLoadMore, context, onAction, onSubmit, onSettings
            )
            ScreenCenterContentBox(null, l0.e_2.c(160154105, content, composer), composer, 48)
        }
        return lb.B_2.a
    }
}
