/*
 * Draws the content inside WebPanel's dialog. An instance holds the values WebPanel passes, and
 * when invoked it builds one layout node, whose modifier uses density.r(heightDp), holding
 * WebPanelComposables.WebContent. A state created as true drives LoadingViews.LoadingIndicator,
 * and a remembered callback given to WebContent sets that state to false, so the indicator shows
 * from the first run until that callback fires. Every constructor callback is handed to WebContent
 * unchanged.
 */
package app.content.playback

import android.webkit.WebView
import navigation.BrowserOpenAction
import app.ui.components.LoadingViews

class WebPanelContent(
    val density: m1.c_2,
    val heightDp: Int,
    val url: String,
    val showProgress: Boolean,
    val onAddJavascriptInterface: (WebView) -> Unit,
    val onRemoveJavascriptInterface: (WebView) -> Unit,
    val onObserveJsBridgeCallbackEvent: (WebView, Mb.B_2) -> Unit,
    val onStartJsBridgeEventCollection: () -> Unit,
    val onStopJsBridgeEventCollection: () -> Unit,
    val onConsumeNeedReloadWebUrl: () -> Unit,
    val onReceivedError: (PlaybackError, () -> Unit) -> Unit,
    val onRequestOpenWeb: (BrowserOpenAction) -> Unit,
) : (d0.j_2, Int) -> Unit {
    override fun invoke(
        composer: d0.j_2,
        changed: Int
    ) {
        // Here the skip path returns early, so none of the node setup runs and J() is not called.
        if ((changed and 3) == 2 && composer.s()) {
            composer.x()
            return
        }
        val modifierCompanion = androidx.compose.ui.d_2.a_2.g
        val modifier = androidx.compose.animation.e_2.a(
            androidx.compose.foundation.layout.g_2.g(
                androidx.compose.foundation.layout.g_2.c(modifierCompanion, 1.0f), density.r(heightDp), 0f, 2
            )
        )
        val box = E.g_2.d(p0.c_2.a_2.e, false)
        val compositeKeyHash = composer.F()
        val localMap = composer.A()
        val materializedModifier = androidx.compose.ui.c_2.c(modifier, composer)
        val nodeFactory = N0.g_2.a_2.b_5
        // When composer.v() returns null, d0.n1_2.a() is called and a NullPointerException is
        // thrown before any node is opened.
        if (composer.v() == null) {
            d0.n1_2.a()
            throw NullPointerException()
        }
        composer.r()
        if (composer.l()) {
            composer.t(nodeFactory)
        } else {
            composer.B()
        }
        d0.n1_2.b(N0.g_2.a_2.e, composer, box)
        d0.n1_2.b(N0.g_2.a_2.d_4, composer, localMap)
        val setCompositeKeyHash = N0.g_2.a_2.f
        if (composer.l() || composer.f() != compositeKeyHash) {
            Bb.m_2.i(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        d0.n1_2.b(N0.g_2.a_2.c_6, composer, materializedModifier)
        val boxScope = androidx.compose.foundation.layout.b_2.a
        composer.L(-1930369317)
        var mutableState = composer.f()
        val empty = d0.j_2.a_2.a
        // A new state is made by D1.b_2.I(true) and handed to E only when f() returns the marker
        // d0.j_2.a_2.a; otherwise the value f() returned is cast and used.
        if (mutableState === empty) {
            mutableState = D1.b_2.I(true)
            composer.E(mutableState)
        }
        val state = mutableState as d0.h0_2
        composer.D()
        val webModifier = boxScope.h(modifierCompanion, p0.c_2.a_2.h)
        composer.L(-1930338177)
        var pageFinished = composer.f()
        if (pageFinished === empty) {
            // The callback ignores its argument and writes false into the state instance that was
            // current when the callback was first built.
            pageFinished = { _: Any? ->
                state.value = false
            }
            composer.E(pageFinished)
        }
        val onPageFinished = pageFinished as (Any?) -> Unit
        composer.D()
        WebPanelComposables.WebContent(
            url,
            showProgress,
            onAddJavascriptInterface,
            onRemoveJavascriptInterface,
            onObserveJsBridgeCallbackEvent,
            onStartJsBridgeEventCollection,
            onStopJsBridgeEventCollection,
            onConsumeNeedReloadWebUrl,
            onReceivedError,
            onRequestOpenWeb,
            webModifier,
            false,
            null,
            null,
            null,
            onPageFinished,
            null,
            composer,
            0,
            196608,
            96256
        )
        composer.L(-1930333345)
        // state.value is read on every run, and the indicator call sits in its own L and D pair.
        if (state.value as Boolean) {
            LoadingViews.LoadingIndicator(null, composer, 0)
        }
        composer.D()
        composer.J()
    }
}
