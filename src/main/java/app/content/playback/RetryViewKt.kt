/*
 * Shows a message and a retry button. RetryView adds a change bit for onClickRetry, then either
 * calls x() or builds two nested layout nodes, an outer one and a column inside it, using the same
 * setup order for each. In the column it places a themed text and an ActionButton wired to
 * onClickRetry. Afterwards, if W() returns a scope, it stores a lambda in it that calls RetryView
 * again.
 */
package app.content.playback

import app.ui.components.ButtonsKt
import app.theme2.AppColors
import theme.AppColorsKt
import app.theme2.AppTypography
import theme.AppTypographyKt

fun RetryView(onClickRetry: () -> Unit, composer: d0.j_2, changed: Int) {
    val restartComposer = composer.o(849224680)
    // The onClickRetry bit (4 when k returns true, else 2) is ORed in even when changed already
    // carries bits; for example, changed 0 with k false gives dirty 2.
    val dirty = (if (restartComposer.k(onClickRetry)) 4 else 2) or changed
    // (dirty and 3) == 2 needs bit 0 clear and bit 1 set, so the restart below, which passes
    // changed or 1, always runs the body.
    if ((dirty and 3) == 2 && restartComposer.s()) {
        restartComposer.x()
    } else {
        val modifierCompanion = androidx.compose.ui.d_2.a_2.g
        val fillMaxSize = androidx.compose.foundation.layout.g_2.c
        val boxPolicy = E.g_2.d(p0.c_2.a_2.a, false)
        val boxKeyHash = restartComposer.P
        val boxLocals = restartComposer.Q()
        val boxModifier = androidx.compose.ui.c_2.c(fillMaxSize, restartComposer)
        val nodeFactory = N0.g_2.a_2.b_5
        // The outer node opens with r(), then t(nodeFactory) when O is true or B() otherwise. The
        // setters below apply the policy, locals and modifier, and the key hash setter runs only
        // when O is true or f() differs from boxKeyHash.
        restartComposer.r()
        if (restartComposer.O) {
            restartComposer.t(nodeFactory)
        } else {
            restartComposer.B()
        }
        val setMeasurePolicy = N0.g_2.a_2.e
        d0.n1_2.b(setMeasurePolicy, restartComposer, boxPolicy)
        val setLocals = N0.g_2.a_2.d_4
        d0.n1_2.b(setLocals, restartComposer, boxLocals)
        val setCompositeKeyHash = N0.g_2.a_2.f
        if (restartComposer.O || restartComposer.f() != boxKeyHash) {
            B1.b_2.e(boxKeyHash, restartComposer, boxKeyHash, setCompositeKeyHash)
        }
        val setModifier = N0.g_2.a_2.c_6
        d0.n1_2.b(setModifier, restartComposer, boxModifier)

        // Centered column with the message and the retry button
        val columnModifier = androidx.compose.foundation.layout.g_2.c(
            androidx.compose.foundation.layout.b_2.a.h(modifierCompanion, p0.c_2.a_2.e),
            1.0f
        )
        val centerHorizontally = p0.c_2.a_2.n
        // The column's policy is built from E.b_2.g(20f) and centerHorizontally with flag 54, and
        // its node setup repeats the outer node's order step for step.
        val columnPolicy = E.o_2.a(E.b_2.g(20f), centerHorizontally, restartComposer, 54)
        val columnKeyHash = restartComposer.P
        val columnLocals = restartComposer.Q()
        val materializedColumn = androidx.compose.ui.c_2.c(columnModifier, restartComposer)
        restartComposer.r()
        if (restartComposer.O) {
            restartComposer.t(nodeFactory)
        } else {
            restartComposer.B()
        }
        d0.n1_2.b(setMeasurePolicy, restartComposer, columnPolicy)
        d0.n1_2.b(setLocals, restartComposer, columnLocals)
        if (restartComposer.O || restartComposer.f() != columnKeyHash) {
            B1.b_2.e(columnKeyHash, restartComposer, columnKeyHash, setCompositeKeyHash)
        }
        d0.n1_2.b(setModifier, restartComposer, materializedColumn)

        // The message comes from A6.h_2.z with a resource id. Color and typography are each read
        // through M inside their own L and U(false) pair, which yields textSecondary and
        // body.medium.
        val message = A6.h_2.z(2131820982, restartComposer)
        restartComposer.L(1280104547)
        val theme = restartComposer.M(AppColorsKt.LocalAppColors) as AppColors
        restartComposer.U(false)
        val messageColor = theme.scheme.textSecondary
        restartComposer.L(-690515164)
        val typography = restartComposer.M(AppTypographyKt.LocalAppTypography) as AppTypography
        restartComposer.U(false)
        a0.c4_2.b(
            message, null, messageColor, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
            typography.styles.body.medium, restartComposer, 0, 0, 65530
        )
        val buttonModifier = androidx.compose.foundation.layout.g_2.e(modifierCompanion, 32f)
        // (dirty shl 3) and 112 moves onClickRetry's bits 1 to 3 to bits 4 to 6, its slot as
        // ActionButton's second argument; 384 sets both bits of the third slot, buttonModifier's.
        ButtonsKt.ActionButton(
            A6.h_2.z(2131820984, restartComposer), onClickRetry, buttonModifier, false, 0L, 0L, null, 0L,
            restartComposer, (dirty shl 3) and 112 or 384, 504
        )
        // There is one U(true) for each node opened above, the column's first and then the outer
        // one's.
        restartComposer.U(true)
        restartComposer.U(true)
    }
    val endRestartGroup = restartComposer.W()
    if (endRestartGroup != null) {
        endRestartGroup.d =
            { restartedComposer, _ -> RetryView(onClickRetry, restartedComposer as d0.j_2, changed or 1) }
    }
}
