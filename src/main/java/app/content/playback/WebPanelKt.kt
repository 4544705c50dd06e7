/*
 * Shows a web page in a dialog. WebPanel records change bits for its thirteen parameters in dirty
 * and dirty1 and skips the body when every slot holds the unchanged value. Otherwise it reads
 * insets, runs an effect that reports them through onRetrieveSafeAreaInset, derives a height from
 * a quarter of a Rect's height, and calls AlertDialogKt.AlertDialog with a WebPanelContent built
 * from the same values. A lambda that calls WebPanel again is stored when W() returns a scope.
 */
package app.content.playback

import android.content.Context
import android.graphics.Rect
import android.webkit.WebView
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import navigation.BrowserOpenAction
import app.ui.components.AlertDialogKt
import insets.SafeAreaInsetsKt
import safearea.SafeAreaInset

fun WebPanel(
    onDismiss: () -> Unit,
    modifier: androidx.compose.ui.d_2,
    panelUrl: String,
    showProgress: Boolean,
    addJavascriptInterface: (WebView) -> Unit,
    removeJavascriptInterface: (WebView) -> Unit,
    observeJSBridgeCallbackEvent: (WebView, Mb.B_2) -> Unit,
    stopJsBridgeEventCollection: () -> Unit,
    startJsBridgeEventCollection: () -> Unit,
    onRetrieveSafeAreaInset: (SafeAreaInset) -> Unit,
    onReceivedError: (PlaybackError, () -> Unit) -> Unit,
    consumeNeedReloadWebUrl: () -> Unit,
    onRequestOpenWeb: (BrowserOpenAction) -> Unit,
    composer: d0.j_2,
    changed: Int,
    changed1: Int
) {
    val restartComposer = composer.o(192281936)

    // Each of the first ten parameters owns three bits of dirty, starting at bit 1. If the caller
    // left a slot zero, the lower bit is added when k, K or c returns false and the next bit up
    // when it returns true: 2 or 4 for onDismiss, 16 or 32 for modifier.
    var dirty = changed
    if ((changed and 6) == 0) {
        dirty =
            dirty or (if (restartComposer.k(onDismiss)) 4 else 2)
    }

    if ((changed and 48) == 0) {
        dirty =
            (if (restartComposer.K(modifier)) 32
            else 16) or dirty
    }

    if ((changed and 384) == 0) {
        dirty =
            dirty or (if (restartComposer.K(panelUrl)) 256 else 128)
    }

    if ((changed and 3072) == 0) {
        dirty =
            (if (restartComposer.c(showProgress)) 2048
            else 1024) or dirty
    }

    if ((changed and 24576) == 0) {
        dirty =
            (if (restartComposer.k(addJavascriptInterface)) 16384
            else 8192) or dirty
    }

    if ((changed and 196608) == 0) {
        dirty =
            (if (restartComposer.k(removeJavascriptInterface)) 131072
            else 65536) or dirty
    }

    if ((changed and 1572864) == 0) {
        dirty =
            (if (restartComposer.k(observeJSBridgeCallbackEvent)) 1048576
            else 524288) or dirty
    }

    if ((changed and 12582912) == 0) {
        dirty =
            (if (restartComposer.k(stopJsBridgeEventCollection)) 8388608
            else 4194304) or dirty
    }

    if ((changed and 100663296) == 0) {
        dirty =
            (if (restartComposer.k(startJsBridgeEventCollection)) 67108864
            else 33554432) or dirty
    }

    if ((changed and 805306368) == 0) {
        dirty =
            (if (restartComposer.k(onRetrieveSafeAreaInset)) 536870912
            else 268435456) or dirty
    }

    // The last three parameters use dirty1 the same way, with slots starting again at bit 1.
    var dirty1 = changed1
    if ((changed1 and 6) == 0) {
        dirty1 =
            dirty1 or (if (restartComposer.k(onReceivedError)) 4 else 2)
    }

    if ((changed1 and 48) == 0) {
        // The condition is negated, but true from k still adds 32 and false adds 16, as in the
        // other slots.
        dirty1 =
            dirty1 or (if (!restartComposer.k(consumeNeedReloadWebUrl)) 16 else 32)
    }

    if ((changed1 and 384) == 0) {
        dirty1 =
            dirty1 or (if (restartComposer.k(onRequestOpenWeb)) 256 else 128)
    }

    // 306783379 covers bit 0 plus the lower bit of all ten slots, and 147 does the same for three
    // slots. Equality with 306783378 and 146 needs bit 0 clear and every lower bit set, which are
    // the values written when each check above returned false.
    if ((dirty and 306783379) == 306783378 && (dirty1 and 147) == 146 && restartComposer.s()) {
        restartComposer.x()
    } else {
        // Safe area insets
        val safeDrawing = E.j0_2.a_2.c(restartComposer).k
        val safeAreaInsetState = SafeAreaInsetsKt.rememberSafeAreaInset(safeDrawing, restartComposer)
        val safeAreaInset = safeAreaInsetState.value as SafeAreaInset
        restartComposer.L(1224175274)
        // 0x70000000 covers bits 28 to 30, onRetrieveSafeAreaInset's slot; the masked value equals
        // 536870912 only when bit 29 alone is set, the value added when k returned true for that
        // callback.
        val insetEffectInvalid =
            ((dirty and 0x70000000) == 536870912) or restartComposer.K(safeAreaInsetState)
        var insetEffect = restartComposer.f()
        val empty = d0.j_2.a_2.a
        if (insetEffectInvalid || insetEffect === empty) {
            // The effect reads safeAreaInsetState.value at the time it runs, not the safeAreaInset
            // captured above.
            val effect: suspend Mb.B_2.() -> Unit = {
                onRetrieveSafeAreaInset(safeAreaInsetState.value as SafeAreaInset)
            }
            insetEffect = effect
            restartComposer.E(insetEffect)
        }
        restartComposer.U(false)
        d0.L_2.d(insetEffect as suspend Mb.B_2.() -> Unit, restartComposer, safeAreaInset)

        val density = restartComposer.M(
            O0.r0_2.h_3
        ) as m1.c_2
        val metrics: Rect = k4.b_2.a_2.a().a(
            restartComposer.M(AndroidCompositionLocals_androidKt.b_5) as Context
        ).a()
        restartComposer.L(1224190940)
        // The height is recomputed only when K(metrics) is true or the slot holds the empty
        // marker; otherwise the stored value is used.
        val metricsChanged = restartComposer.K(metrics)
        var webViewHeightDp =
            restartComposer.f()
        if (metricsChanged || webViewHeightDp === empty) {
            // A quarter of the current window height
            webViewHeightDp = Db.a_2.b(
                (metrics.height() * 0.25f)
            )
            restartComposer.E(webViewHeightDp)
        }
        // The stored value is read as a Number and truncated to Int; for example, a Rect 2400 tall
        // passes 600.0f to Db.a_2.b.
        val heightDp = (webViewHeightDp as Number).toInt()
        restartComposer.U(false)
        // In the AlertDialog call, (dirty shl 3) and 112 moves onDismiss's bits 1 to 3 to bits 4
        // to 6, its slot as the dialog's second argument, and modifier's bits are dropped.
        // WebPanelContent takes startJsBridgeEventCollection before stopJsBridgeEventCollection,
        // the reverse of WebPanel's own parameter order, and arguments are matched by position.
        val insetSides = 0x10 or E.q0_2.e

        // Main content
        AlertDialogKt.AlertDialog(
            androidx.compose.foundation.layout.f_2.e(
                modifier,
                A6.i_2.n(E.K_2(safeDrawing, insetSides), restartComposer)
            ),
            onDismiss,
            null,
            0L,
            l0.e_2.c(
                -818192599,
                WebPanelContent(
                    density,
                    heightDp,
                    panelUrl,
                    showProgress,
                    addJavascriptInterface,
                    removeJavascriptInterface,
                    observeJSBridgeCallbackEvent,
                    startJsBridgeEventCollection,
                    stopJsBridgeEventCollection,
                    consumeNeedReloadWebUrl,
                    onReceivedError,
                    onRequestOpenWeb
                ),
                restartComposer
            ),
            restartComposer,
            (dirty shl 3) and 112 or 24576,
            12
        )
    }

    val endRestartGroup = restartComposer.W()
    if (endRestartGroup != null) {
        // changed or 1 sets bit 0, so the mask test above fails and the rerun always executes the
        // body; changed1 is passed unchanged.
        endRestartGroup.d =
            { restartedComposer, _ ->
                WebPanel(
                    onDismiss,
                    modifier,
                    panelUrl,
                    showProgress,
                    addJavascriptInterface,
                    removeJavascriptInterface,
                    observeJSBridgeCallbackEvent,
                    stopJsBridgeEventCollection,
                    startJsBridgeEventCollection,
                    onRetrieveSafeAreaInset,
                    onReceivedError,
                    consumeNeedReloadWebUrl,
                    onRequestOpenWeb,
                    restartedComposer as d0.j_2,
                    changed or 1,
                    changed1
                )
            }
    }
}
