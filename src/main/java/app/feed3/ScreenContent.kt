/*
 * Builds the feed screen body inside a ScreenCenterContentBox scope. When state.showOverlay is
 * set, FeedOverlay is emitted first. A box padded by the scaffold padding then holds one of four
 * contents: RetryView on error, LoadingView while loading, nothing when there are no items, or a
 * column with FeedHeader above either a LoadingRow or the LoadMoreList of FeedItems.
 * FloatingButton is emitted last in that box whenever the body runs. Callbacks built from
 * visibleState, and the FeedItems content, are stored with composer.E and reused on later runs.
 */
package app.feed3

import E.O_2
import android.content.Context
import app.actions.StateActions
import app.components.FloatingButton
import app.ui.components.LoadMoreList
import app.components.ScreenCenterContentBoxScope
import app.handlers.StateHandlers
import app.content2.ContentData
import app.states.LoadingRow
import app.states.LoadingView
import app.content.playback.RetryView
import androidx.compose.runtime.MutableState
import d0.n1_2

class ScreenContent(
    val state: NewsFeedViewModel.UiState,
    val padding: O_2,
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

    override fun f(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val scope = scopeArg as ScreenCenterContentBoxScope
        val composer = composerArg as d0.j_2
        val changed = (changedArg as Number).toInt()
        // If changed already has bits under 6 set, they are kept; otherwise 4 or 2 is or-ed in
        // from composer.K(scope). For example, changed 0 becomes 2 or 4, which never matches 18 in
        // the next test, so the body runs.
        val flags = if ((changed and 6) == 0) changed or (if (composer.K(scope)) 4 else 2) else changed
        // Only flags whose bits under 0x13 equal 18, such as 18 itself, let composer.s() choose
        // composer.x() instead of emitting content.
        if ((flags and 0x13) == 18 && composer.s()) {
            composer.x()
        } else {
            // Each composer.L(key) below is closed by exactly one composer.D() on every path, and
            // any new branch must keep that pairing.
            composer.L(-792155474)
            val state = this.state
            val showOverlay = state.showOverlay
            val empty = d0.j_2.a_2.a
            if (showOverlay) {
                composer.L(-792150622)
                // The StateActions callback is built only once: composer.f() is compared with the
                // empty marker, and only on a match is a new one made and passed to composer.E.
                var remembered = composer.f()
                if (remembered == empty) {
                    remembered = StateActions(3, visibleState)
                    composer.E(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val onDismiss = remembered as Ab.a_2<lb.B_2>
                composer.D()
                // The overlay is emitted outside the padded box, placed with
                // scope.contentModifier(padding) and given the current selection.
                FeedOverlay(48, onDismiss, scope.contentModifier(padding), composer, state.currentSelection)
            }
            composer.D()
            val modifier = androidx.compose.ui.d_2.a_2.g
            // The scaffold padding is applied before fillMaxSize, so the box fills only the space
            // inside that padding.
            val paddedModifier = androidx.compose.foundation.layout.f_2.e(modifier, padding)
            val fillMaxSize = androidx.compose.foundation.layout.g_2.c
            val boxModifier = paddedModifier.K(fillMaxSize)
            val boxPolicy = E.g_2.d(p0.c_2.a_2.a, false)
            val boxKey = composer.F()
            val boxLocals = composer.A()
            val boxMaterialized = androidx.compose.ui.c_2.c(boxModifier, composer)
            val nodeFactory = N0.g_2.a_2.b_5
            // When composer.v() is null, n1_2.a() runs and a NullPointerException is thrown, so no
            // box is started.
            if (composer.v() == null) {
                n1_2.a()
                throw NullPointerException()
            }
            // This composer.r() is matched by the composer.J() after FloatingButton; the column
            // opened later has its own r and J pair.
            composer.r()
            if (composer.l()) {
                composer.t(nodeFactory)
            } else {
                composer.B()
            }
            val setMeasurePolicy = N0.g_2.a_2.e
            n1_2.b(setMeasurePolicy, composer, boxPolicy)
            val setLocals = N0.g_2.a_2.d_4
            n1_2.b(setLocals, composer, boxLocals)
            val setKeyHash = N0.g_2.a_2.f
            if (composer.l() || composer.f() != boxKey) {
                Bb.m_2.i(boxKey, composer, boxKey, setKeyHash)
            }
            val setModifier = N0.g_2.a_2.c_6
            n1_2.b(setModifier, composer, boxMaterialized)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            // Error takes priority over loading: if isError and isLoading are both true, only
            // RetryView is shown.
            if (state.isError) {
                composer.L(1389775763)
                RetryView(onRetry, composer, 0)
                composer.D()
            } else if (state.isLoading) {
                composer.L(1389937366)
                LoadingView(
                    androidx.compose.foundation.layout.f_2.h(
                        androidx.compose.foundation.layout.g_2.c(modifier, 1.0f),
                        18.0f, 0.0f, 2
                    ),
                    composer, 6
                )
                composer.D()
            } else {
                val result = state.result
                // Content appears only when result and its items are non-null; an empty but
                // non-null items collection still builds the header and the list.
                if ((result?.items) != null) {
                    composer.L(1390394771)
                    val columnPolicy = E.o_2.a(E.b_2.c, p0.c_2.a_2.m, composer, 0)
                    val columnKey = composer.F()
                    val columnLocals = composer.A()
                    val columnModifier = androidx.compose.ui.c_2.c(modifier, composer)
                    if (composer.v() == null) {
                        n1_2.a()
                        throw NullPointerException()
                    }
                    composer.r()
                    if (composer.l()) {
                        composer.t(nodeFactory)
                    } else {
                        composer.B()
                    }
                    n1_2.b(setMeasurePolicy, composer, columnPolicy)
                    n1_2.b(setLocals, composer, columnLocals)
                    if (composer.l() || composer.f() != columnKey) {
                        Bb.m_2.i(columnKey, composer, columnKey, setKeyHash)
                    }
                    n1_2.b(setModifier, composer, columnModifier)
                    composer.L(-727725376)
                    var remembered = composer.f()
                    if (remembered == empty) {
                        remembered = StateHandlers(4, visibleState)
                        composer.E(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onHeaderClick = remembered as Ab.a_2<lb.B_2>
                    composer.D()
                    FeedHeader(
                        state.firstOption, state.secondOption, state.currentSelection,
                        onToggle, onEnabledChange, onHeaderClick, null, composer, 196608
                    )
                    // Inside the column, refreshing shows LoadingRow in place of the list, and a
                    // visible overlay leaves the area under the header empty.
                    if (state.isRefreshing) {
                        composer.L(-1084523601)
                        LoadingRow(6, 0, androidx.compose.foundation.layout.f_2.h(modifier, 18.0f, 0.0f, 2), composer)
                        composer.D()
                    } else if (!state.showOverlay) {
                        composer.L(-1084170759)
                        // Only the fourth value, 82f, is non-zero, so the list gets bottom padding
                        // and no padding on its other sides.
                        val contentPadding = androidx.compose.foundation.layout.f_2.b(0.0f, 0.0f, 0.0f, 82.0f, 7)
                        composer.L(-727694875)
                        // The five checks are or-ed together; if any is true, or nothing has been
                        // stored yet, a new FeedItems is built and stored. Otherwise the previous
                        // instance goes to LoadMoreList unchanged.
                        val stateChanged = composer.k(state)
                        val contextChanged = stateChanged or composer.k(context)
                        val actionChanged = contextChanged or composer.K(onAction)
                        val submitChanged = actionChanged or composer.K(onSubmit)
                        val anyChanged = submitChanged or composer.K(onSettings)
                        var listContent = composer.f()
                        if (anyChanged || listContent == empty) {
                            val items = FeedItems(state, context, onSubmit, onAction, onSettings)
                            composer.E(items)
                            listContent = items
                        }
                        val content = listContent as Ab.l_2<*, *>
                        composer.D()
                        LoadMoreList(
                            fillMaxSize, null, contentPadding, null, null, null, false,
                            onLoadMore, content, composer, 390
                        )
                        composer.D()
                    } else {
                        composer.L(-1081520321)
                        composer.D()
                    }
                    composer.J()
                    composer.D()
                } else {
                    // With no items, the box holds only the FloatingButton.
                    composer.L(1393990430)
                    composer.D()
                }
            }
            val buttonModifier = androidx.compose.foundation.layout.f_2.j(
                boxScope.h(modifier, p0.c_2.a_2.i), 0.0f, 0.0f,
                4f, 4.0f, 3
            )
            // It comes after whichever branch ran, so the button appears in the error, loading and
            // content states alike.
            FloatingButton(0, 0, onFabClick, buttonModifier, composer)
            composer.J()
        }
        return lb.B_2.a
    }
}
