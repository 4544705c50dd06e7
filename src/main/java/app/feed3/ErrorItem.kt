/*
 * Emits a single error entry: the A6.g_2.g call sized with 12f, followed by ErrorRetryRow showing
 * state.errorMessage and wired to onRetry.
 */
package app.feed3

import app.components.ErrorRetryRow

class ErrorItem(
    val state: NewsFeedViewModel.UiState,
    val onRetry: Ab.a_2<lb.B_2>
) : Ab.q_2<Any?, Any?, Any?, Any?> {

    override fun f(item: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as d0.j_2
        val flags = (changedArg as Number).toInt()
        // With flags 16, (16 and 0x11) equals 16, so composer.s() decides the branch; flags 0 or
        // 17 always take the else branch.
        if ((flags and 0x11) == 16 && composer.s()) {
            composer.x()
        } else {
            A6.g_2.g(androidx.compose.foundation.layout.g_2.e(androidx.compose.ui.d_2.a_2.g, 12f), composer)
            ErrorRetryRow(null, state.errorMessage, onRetry, composer, 0)
        }
        return lb.B_2.a
    }
}
