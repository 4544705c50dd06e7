package app.about

import app.callbacks.ScannerActionNoop
import app.restart.ActionButtonRecompose
import app.ui.components.ButtonsKt

import androidx.compose.runtime.Composer
import d0.n1_2

fun InfoText(
    text: String,
    backgroundColor: Long,
    modifier: androidx.compose.ui.d_2,
    composer: Composer,
    changed: Int
) {
    val composer2 = composer.o(2099249825)
    // Each parameter adds 4, 32 or 256 when it differs and 2, 16 or 128 when it does not. The
    // caller's changed bits are merged in unchanged.
    val i = changed or
            (if (composer2.K(text)) 4 else 2) or
            (if (composer2.i(backgroundColor)) 32 else 16) or
            (if (composer2.K(modifier)) 256 else 128)
    // Nothing changed: skip this composition
    if (i and 147 == 146 && composer2.s()) {
        composer2.x()
    } else {
        val bottomInset = A6.i_2.n(E.j0_2.a_2.c(composer2).k, composer2).b()
        val alignment = p0.c_2.a_2.h
        val shape = w0.M_2.a
        val r17 = androidx.compose.foundation.layout.g_2.c(
            androidx.compose.foundation.layout.f_2.h(
                androidx.compose.foundation.a_2.b(
                    J8.g_2.b(modifier, shape, 0L, 4f, -1, 0.0f, 114),
                    backgroundColor,
                    shape
                ),
                32f,
                0.0f,
                2
            ),
            1.0f
        )
        val fl = 16f
        // The bottom padding grows with the inset, so an inset of 24 gives 16 + 24 = 40.
        val androidPadding = fl + bottomInset
        val func03 = androidx.compose.foundation.layout.f_2.j(
            r17,
            0.0f,
            fl,
            0.0f,
            androidPadding,
            5
        )
        val boxComposable = E.g_2.d(alignment, false)
        val compositionLocalMap = composer2.P
        val modifier3 = composer2.Q()
        val materializedModifier = androidx.compose.ui.c_2.c(func03, composer2)
        val constructor = N0.g_2.a_2.b_5
        composer2.r()
        if (composer2.O) {
            composer2.t(constructor)
        } else {
            composer2.B()
        }
        n1_2.b(N0.g_2.a_2.e, composer2, boxComposable)
        n1_2.b(N0.g_2.a_2.d_4, composer2, modifier3)
        val composeNodeSetter2 = N0.g_2.a_2.f
        if (composer2.O || composer2.f() != compositionLocalMap) {
            B1.b_2.e(compositionLocalMap, composer2, compositionLocalMap, composeNodeSetter2)
        }
        n1_2.b(N0.g_2.a_2.c_6, composer2, materializedModifier)
        composer2.L(1496366327)
        var z2 = composer2.f()
        // The action is made once and reused, so SecondaryButton receives the same instance on
        // every composition.
        if (z2 === Composer.a_2.a) {
            z2 = ScannerActionNoop(8)
            composer2.E(z2)
        }
        val noopAction = z2 as () -> Unit
        composer2.U(false)
        // Only text's change bits (mask 14) are passed on. 432 sets fixed bits for the other
        // slots.
        ButtonsKt.SecondaryButton(
            (i and 14) or 432,
            noopAction,
            U6.b_2.k(
                androidx.compose.foundation.layout.g_2.c(
                    androidx.compose.foundation.layout.g_2.s(androidx.compose.ui.d_2.a_2.g, 0.0f, 326f, 1),
                    1.0f
                ),
                0.4f
            ),
            composer2,
            text
        )
        composer2.U(true)
    }
    val endRestartGroup = composer2.W()
    if (endRestartGroup != null) {
        endRestartGroup.d = TextContentLambda(
            text,
            backgroundColor,
            modifier,
            changed
        )
    }
}

fun ActionButton(
    changed: Int,
    defaults: Int,
    backgroundColor: Long,
    onClickButton: () -> Unit,
    modifier: androidx.compose.ui.d_2?,
    composer: Composer,
    text: String
) {
    val composer2 = composer.o(-768188018)
    var i = changed or
            (if (composer2.K(text)) 4 else 2) or
            (if (composer2.i(backgroundColor)) 32 else 16) or
            (if (composer2.k(onClickButton)) 256 else 128)
    // Bit 8 of defaults: modifier was not supplied
    val i2 = defaults and 8
    var resolvedModifier = modifier
    if (i2 != 0) {
        // 3072 also sets 1024, so a defaulted modifier counts as unchanged in the skip check (3072
        // and 1171 = 1024).
        i = i or 3072
    } else {
        i = i or if (composer2.K(modifier)) 2048 else 1024
    }
    // Nothing changed: skip this composition
    if (i and 1171 == 1170 && composer2.s()) {
        composer2.x()
    } else {
        val func0 = androidx.compose.ui.d_2.a_2.g
        // The default replaces the modifier only when this branch runs. On a skip, the restart
        // lambda receives the caller's value and the same defaults.
        if (i2 != 0) {
            resolvedModifier = func0
        }
        // Uses the same bottom padding rule as InfoText: 16 plus the inset.
        val bottomInset = A6.i_2.n(E.j0_2.a_2.c(composer2).k, composer2).b()
        val alignment = p0.c_2.a_2.h
        val shape = w0.M_2.a
        val r18 = androidx.compose.foundation.layout.g_2.c(
            androidx.compose.foundation.layout.f_2.h(
                androidx.compose.foundation.a_2.b(
                    J8.g_2.b(resolvedModifier, shape, 0L, 4f, -1, 0.0f, 114),
                    backgroundColor,
                    shape
                ),
                32f,
                0.0f,
                2
            ),
            1.0f
        )
        val fl = 16f
        val androidPadding = fl + bottomInset
        val func04 = androidx.compose.foundation.layout.f_2.j(
            r18,
            0.0f,
            fl,
            0.0f,
            androidPadding,
            5
        )
        val boxComposable = E.g_2.d(alignment, false)
        val compositionLocalMap = composer2.P
        val modifier3 = composer2.Q()
        val materializedModifier = androidx.compose.ui.c_2.c(func04, composer2)
        val constructor = N0.g_2.a_2.b_5
        composer2.r()
        if (composer2.O) {
            composer2.t(constructor)
        } else {
            composer2.B()
        }
        n1_2.b(N0.g_2.a_2.e, composer2, boxComposable)
        n1_2.b(N0.g_2.a_2.d_4, composer2, modifier3)
        val composeNodeSetter2 = N0.g_2.a_2.f
        if (composer2.O || composer2.f() != compositionLocalMap) {
            B1.b_2.e(compositionLocalMap, composer2, compositionLocalMap, composeNodeSetter2)
        }
        n1_2.b(N0.g_2.a_2.c_6, composer2, materializedModifier)
        ButtonsKt.PrimaryButton(
            text,
            onClickButton,
            androidx.compose.foundation.layout.g_2.c(
                androidx.compose.foundation.layout.g_2.s(
                    func0,
                    0.0f,
                    326f,
                    1
                ),
                1.0f
            ),
            false,
            null,
            null,
            false,
            false,
            null,
            0L,
            composer2,
            (i and 14) or 384 or ((i shr 3) and 112),
            8184
        )
        composer2.U(true)
    }
    val endRestartGroup = composer2.W()
    if (endRestartGroup != null) {
        // Captures the original changed and defaults, not i, so a restart compares every parameter
        // again.
        val function2 = ActionButtonRecompose(changed, defaults, backgroundColor, onClickButton, resolvedModifier, text)
        endRestartGroup.d = function2
    }
}
